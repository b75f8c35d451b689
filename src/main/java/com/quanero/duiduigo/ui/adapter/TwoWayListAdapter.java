/*
 * Backs a ListView of main category titles from Bean.DataBean and recycles each row's TextView
 * through the view tag. Unlike MenuAdapter, it starts with no row selected. The selection is held
 * only as a position, so the index has to be updated if the list changes order.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Bean;

import java.util.List;

/**
 * Main categories of the two-level category popup; the selected row is marked by a white
 * background and gold text.
 */
public class TwoWayListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Bean.DataBean> datas;
    /**
     * -1 matches no position, so every row starts in the unselected colours.
     */
    private int selectItem = -1;

    public TwoWayListAdapter(Context context, List<Bean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Stores the index only; the new colours appear once the list redraws, such as after
     * notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv_name;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_menu, null);
            tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(tv_name);
        } else {
            tv_name = (TextView) convertView.getTag();
        }
        tv_name.setText(datas.get(position).getTitle());
        boolean selected = position == selectItem;
        // Background and text colour are both reset on every call because recycled rows can carry
        // the selected look of another position.
        convertView.setBackgroundColor(selected ? 0xffffffff : context.getResources().getColor(R.color.app_color_bg));
        tv_name.setTextColor(selected ? context.getResources().getColor(R.color.color_jinse) : 0xff333333);
        return convertView;
    }
}
