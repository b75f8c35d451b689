/*
 * Builds one row per top-level category. The row shows the category title and a divider, both
 * tinted red when the item is selected and dark otherwise. Below them it fills a nested
 * three-column grid with the category's sub-categories. A tap on any grid cell is passed to the
 * listener registered on this adapter. The grid gets its spacing decoration only once per grid
 * view, marked through the view's tag, but a new inner adapter is built on every bind.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.ralvonia.api.utils.DensityUtil;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AllCateItemBean;
import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;

import java.util.List;

public class CateListAdapter extends CommonAdapter<AllCateItemBean> {

    public CateListAdapter(Context context, int layoutId, List<AllCateItemBean> datas) {
        super(context, layoutId, datas);
    }

    private boolean isfirst = true;

    @Override
    protected void convert(ViewHolder holder, AllCateItemBean stackData, int position) {
        boolean isSelected = stackData.isSelected();
        TextView titleTv = holder.getView(R.id.titleTv);
        // The colors and the divider background are set in both branches, so a recycled row never
        // keeps the selection look of the item it showed before.
        if (isSelected) {
            holder.getView(R.id.dividerView).setBackgroundResource(R.drawable.shape_cate_label);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.color_filter_red));
        }else{
            holder.getView(R.id.dividerView).setBackgroundResource(R.drawable.shape_cate_label_black);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.color_app_title));
        }
        holder.setText(R.id.titleTv, stackData.getName());
        List<RequirementCate> requirementCateList = stackData.getList();
        RecyclerView cateGridRlv = holder.getView(R.id.cateGridRlv);
        // A new GridLayoutManager replaces the old one on every bind, including rebinds of a
        // recycled row.
        cateGridRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        boolean isFirstAdd = true;
        try {
            // A fresh grid view has no tag, so getTag returns null and unboxing it to boolean
            // throws. The empty catch then leaves isFirstAdd true, and the decoration is added on
            // that first bind only.
            isFirstAdd = (boolean) cateGridRlv.getTag();
        } catch (Exception e) {
        }
        if (isFirstAdd) {
            cateGridRlv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(mContext, 0.5f), DensityUtil.dip2px(mContext, 0.5f), mContext.getResources().getColor(R.color.color_cc)));
            // Storing false marks this grid view as decorated, so later binds of the same recycled
            // view skip the addItemDecoration above.
            cateGridRlv.setTag(false);
        }
        AllRequirementCateAdapter allRequirementCateAdapter = new AllRequirementCateAdapter(mContext, requirementCateList);
        cateGridRlv.setAdapter(allRequirementCateAdapter);
        // The lambda reads the listener field at click time, so a listener set after binding still
        // receives clicks, and a null listener just drops the click.
        allRequirementCateAdapter.setOnItemClickListener((parentView, itemView, viewHolder1, pos, data) -> {
            RequirementCate clickCate = (RequirementCate) data;
            if(onCateItemCLickLIstener != null){
                onCateItemCLickLIstener.onCateItemCLick(clickCate);
            }
        });
    }

    /**
     * Pass null to stop forwarding clicks.
     */
    public void setOnCateItemCLickLIstener(OnCateItemCLickListener onCateItemCLickLIstener) {
        this.onCateItemCLickLIstener = onCateItemCLickLIstener;
    }

    private OnCateItemCLickListener onCateItemCLickLIstener;
    public interface OnCateItemCLickListener {
        void onCateItemCLick(RequirementCate clickCate);
    }
}
