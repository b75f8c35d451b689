/*
 * Feeds an ExpandableListView with shops as groups and each shop's goods as children. setData
 * swaps in the list of shops and refreshes the view. Group rows show the shop name and cover.
 * Child rows show one goods item with its SKU details, plus the shop's item count and subtotal.
 * Views are reused through holders kept in each row's tag. Ids are plain positions, so they are
 * not stable across data changes.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.OrderGoodsInfo;

import java.util.List;

public class ShoppingCarAdapter1 extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Held by reference, not copied; it stays null until setData is called, and getGroupCount
     * reports that as no groups.
     */
    private List<OrderGoodsInfo.DataBean> data;
    private double total_price; // 总价
    private OnDeleteListener mDeleteListener;
    private OnChangeCountListener mChangeCountListener;
    private boolean isSelectAll = false;   // 是否全选

    public ShoppingCarAdapter1(Context context) {
        this.context = context;
    }

    /**
     * Refreshes the list after each swap, so passing null empties it.
     */
    public void setData(List<OrderGoodsInfo.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A shop whose goods list is null or empty has no children.
        if (data.get(groupPosition).getGoodsList() != null) {
            if (data.get(groupPosition).getGoodsList() != null && data.get(groupPosition).getGoodsList().size() > 0) {
                return data.get(groupPosition).getGoodsList().size();
            } else {
                return 0;
            }

        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Positions must lie within the counts above, because no bounds checks are made here.
        return data.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position is used as the id, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated and its holder stored in the tag only when there is no view to
        // reuse. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_orderforgoods_car_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        OrderGoodsInfo.DataBean dataBean = data.get(groupPosition);
        dataBean.getCompany_id();
        String shops_name = dataBean.getShops_name();
        // A null name writes an empty string, so a reused row never shows the previous shop's
        // name.
        if (shops_name!=null){
            holder.tvStoreName.setText(shops_name);
        } else {
            holder.tvStoreName.setText("");
        }
        // The cover is loaded only when it is present, but the icon is made visible in both cases.
        if (dataBean.getCompany_cover()!=null){
            Glide.with(context).load(dataBean.getCompany_cover()).into(holder.iv_ziying);
        }

        holder.iv_ziying.setVisibility(View.VISIBLE);
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.item_orderforgoods_car_child, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        List<OrderGoodsInfo.DataBean.GoodsBean> goodsList = data.get(groupPosition).getGoodsList();
        goodsList.get(childPosition).getId();
        goodsList.get(childPosition).getName();
        String cover = goodsList.get(childPosition).getCover();
        String name1 = goodsList.get(childPosition).getName();

        // The SKU list must not be null, because the loop below reads its size directly.
        final List<OrderGoodsInfo.DataBean.GoodsBean.SkuBean> sku = goodsList.get(childPosition).getSku();

        // The count and the subtotal come from the shop, not from this item, so every child of a
        // shop shows the same values. For example, a count of 3 reads "共3件".
        holder.total.setText("共" + data.get(groupPosition).getCount_num() + "件");

        // The subtotal is written only when both amounts are non-zero, as "¥", the RMB amount,
        // "+", the Q贝 amount and "Q贝". Otherwise this text is not touched in this call.
        if (data.get(groupPosition).getQb_amount() != 0 && data.get(groupPosition).getRmb_amount() != 0) {
            holder.tv_Xiaoji.setText("¥" + data.get(groupPosition).getRmb_amount() + "+"+data.get(groupPosition).getQb_amount()+"Q贝") ;
        }

        // Each pass writes the same three views, so with several SKUs the last one's values are
        // the ones left on screen. An empty SKU list leaves these views untouched.
        for (int i = 0; i < sku.size(); i++) {
            String attr = sku.get(i).getAttr();
            String number = sku.get(i).getNumber();
            String qb_price = sku.get(i).getQb_price();
            String rmb_price = sku.get(i).getRmb_price();

            if (attr!=null){
                holder.tv_price.setText("" + attr);
            } else {
                holder.tv_price.setText("");
            }
            if (number!=null){
                holder.tv_numbar.setText("x" + number);
            } else {
                holder.tv_numbar.setText("");
            }
            // The unit price needs both parts; for example, RMB "9.9" and Q贝 "20" give "¥9.9+20".
            // If either part is missing, the text is cleared.
            if (qb_price!=null&&rmb_price!=null){
                holder.tvPriceValue.setText("¥" + rmb_price + "+"+qb_price) ;
            }else {
                holder.tvPriceValue.setText("");
            }


        }


        Glide.with(context).load(cover).into(holder.ivPhoto);

        if (name1!=null){
            holder.tvName.setText(name1);
        } else {
            holder.tvName.setText("");
        }

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Log.e("xzczxczx", "getChildView: "+childPosition+" "+data.get(groupPosition).getGoodsList().size() );
        // Only the last child of a shop shows ll_view. For example, with 3 goods child 2 shows it,
        // while children 0 and 1 hide it. Rows are reused, so both branches have to set the
        // visibility.
        if (childPosition==(data.get(groupPosition).getGoodsList().size()-1)){
            holder.ll_view.setVisibility(View.VISIBLE);
        } else {
            holder.ll_view.setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported as not selectable, so the list treats child rows as disabled for
        // clicks and selection.
        return false;
    }

    public void setOnDeleteListener(OnDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    public void setOnChangeCountListener(OnChangeCountListener mChangeCountListener) {
        this.mChangeCountListener = mChangeCountListener;
    }

    static class GroupViewHolder {
        @BindView(R.id.iv_ziying)
        ImageView iv_ziying;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.ll)
        LinearLayout ll;


        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_numbar)
        TextView tv_numbar;
        @BindView(R.id.Xiaoji)
        TextView tv_Xiaoji;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.iv_edit_subtract)
        ImageView ivEditSubtract;
        @BindView(R.id.tv_edit_buy_number)
        TextView tvEditBuyNumber;
        @BindView(R.id.iv_edit_add)
        ImageView ivEditAdd;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ll_view)
        LinearLayout ll_view;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OnDeleteListener {
        void onDelete();
    }

    public interface OnChangeCountListener {
        void onChangeCount(String count);
    }

}
