/*
 * Base for two-level ExpandableListView adapters with string group titles and typed children
 * supplied by subclasses. Data comes in through addNewData as a list of group titles plus a
 * parallel list of child lists, where index i of each list refers to the same group. Group rows
 * are built here with an arrow showing the expanded state, child rows come from the abstract
 * MyChildView, and the expand and collapse callbacks are final so the view always refreshes.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanero.duiduigo.R;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseExpandableListAdapter {
    LayoutInflater mlayoutInflater;
    Context mcontext;
    private List<String> groups;
    private List<List<T>> childs;
    /**
     * The index into GROUP_STATE_SETS is a two-bit mask: bit 1 means expanded and bit 2 means the
     * group has no children. The trailing comments give each entry's index.
     */
    private static final int[] EMPTY_STATE_SET = {};
    private static final int[] GROUP_EXPANDED_STATE_SET = {android.R.attr.state_expanded};
    private static final int[] GROUP_EMPTY_STATE_SET = {android.R.attr.state_empty};
    private static final int[] GROUP_EXPANDED_EMPTY_STATE_SET = {android.R.attr.state_expanded, android.R.attr.state_empty};
    private static final int[][] GROUP_STATE_SETS = {
            EMPTY_STATE_SET, // 0
            GROUP_EXPANDED_STATE_SET, // 1
            GROUP_EMPTY_STATE_SET, // 2
            GROUP_EXPANDED_EMPTY_STATE_SET // 3
    };

    /**
     * Final, so subclasses react through onGroupCollapsedEx and cannot skip the
     * notifyDataSetChanged call that redraws the group arrow.
     */
    @Override
    public final void onGroupCollapsed(int groupPosition) {
        onGroupCollapsedEx(groupPosition);
        notifyDataSetChanged();
    }

    @Override
    public final void onGroupExpanded(int groupPosition) {
        onGroupExpandedEx(groupPosition);
        notifyDataSetChanged();
    }

    /**
     * Empty hooks that subclasses may override. They run before the data-set change is notified.
     */
    protected void onGroupCollapsedEx(int groupPosition) {

    }

    protected void onGroupExpandedEx(int groupPosition) {

    }

    protected void setIndicatorState(Drawable indicator, int groupPosition, boolean isExpanded) {
        // For example, an expanded group with no children gives 1 | 2 = 3 and the
        // expanded-and-empty state set. A collapsed group with children gives 0 and the empty
        // state set.
        int stateSetIndex =
                (isExpanded ? 1 : 0) | ((getChildrenCount(groupPosition) == 0 ? 2 : 0));
        Drawable drawable = indicator;
        drawable.setState(GROUP_STATE_SETS[stateSetIndex]);
    }


    public MyBaseAdapter(Context context) {
        mcontext = context;
        mlayoutInflater = LayoutInflater.from(mcontext);
    }

    /**
     * Both lists are stored by reference and no observer is notified here. The two lists must be
     * the same length, and data must be supplied before the list view asks for counts, because
     * groups and childs start out null.
     */
    public void addNewData(List<String> newgroups, List<List<T>> newchilds) {
        groups = newgroups;
        childs = newchilds;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return childs.get(i).size();
    }

    @Override
    public String getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public T getChild(int i, int i1) {
        return childs.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    /**
     * Child ids are just the index within their group, so the same id repeats across groups.
     * hasStableIds returning false matches this.
     */
    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        // Inflates a new group row on every call instead of reusing the passed-in view. The
        // boolean b is the expanded flag and chooses between the down arrow and the right arrow.
        View view_group=mlayoutInflater.inflate(R.layout.item_elv_group,null);
        TextView txt_group= (TextView) view_group.findViewById(R.id.txt_group);
        ImageView imageView = (ImageView) view_group.findViewById(R.id.indicator);
        txt_group.setText(getGroup(groupPosition));
        if (b){
            imageView.setImageDrawable(mcontext.getResources().getDrawable(R.mipmap.icon_arraw_down));
        }else {
            imageView.setImageDrawable(mcontext.getResources().getDrawable(R.mipmap.icon_arraw_right));
        }
        return view_group;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        // Child rows are fully delegated; the isLastChild flag b is not passed to subclasses.
        return MyChildView(groupPosition,childPosition,view,viewGroup);
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are never selectable, so child clicks are not reported by the list view's child
        // click handling.
        return false;
    }

    public abstract View MyChildView(int groupPosition, int childPosition, View view, ViewGroup viewGroup);
}
