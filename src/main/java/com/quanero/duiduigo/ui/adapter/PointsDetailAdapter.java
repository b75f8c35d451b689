/*
 * Wraps a list of PointsDetail items in a CommonAdapter that inflates the given layout for each
 * row.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.model.PointsDetail;

import java.util.List;

public class PointsDetailAdapter extends CommonAdapter<PointsDetail> {
    public PointsDetailAdapter(Context mContext, int mLayoutResId, List<PointsDetail> mData) {
        super(mContext, mLayoutResId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, PointsDetail item, int position) {
    }
}
