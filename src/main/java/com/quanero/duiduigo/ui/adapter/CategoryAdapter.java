/*
 * Binds a category name row whose selected state shows as a different text color plus a visible
 * marker view.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AllCateItemBean;

import java.util.List;

/**
 * 分类
 */
public class CategoryAdapter extends CommonAdapter<AllCateItemBean> {

    public CategoryAdapter(Context context, List<AllCateItemBean> datas) {
        super(context, R.layout.item_category, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AllCateItemBean data, int position) {
        holder.setText(R.id.categoryNameTV, data.getName());
        int selectedColor = mContext.getResources().getColor(R.color.color_cate_selected);
        int unselectedColor = mContext.getResources().getColor(R.color.font_gray);
        // Both color and visibility are set on every bind from isSelected, so recycled rows always
        // reflect the current item's state. GONE also removes the marker's space from the layout
        // for unselected rows.
        holder.setTextColor(R.id.categoryNameTV, data.isSelected() ? selectedColor : unselectedColor);
        holder.getView(R.id.labelView).setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
    }
}
