/*
 * Sizes each goods range item to one third of the screen width, after the base adapter has bound
 * it.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import cn.ralvonia.api.utils.DensityUtil;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.model.GoodsRange;

import java.util.List;

public class RangeAdapter extends CommonAdapter<GoodsRange> {

    public RangeAdapter(Context pContext, int pLayoutId, List pDatas) {
        super(pContext, pLayoutId, pDatas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsRange rangeBean, int position) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The width is written into the existing layout params after super has bound the row. On a
        // 1080px-wide screen each item is 360px; integer division drops any remainder, so 1081px
        // also gives 360.
        holder.itemView.getLayoutParams().width = DensityUtil.getScreenPixel(mContext)[0] / 3;
    }
}
