/*
 * Lists project people by name, each with a delete icon; a tap hands that row's ProPerson to the
 * registered OnDelBtnClickListener, which decides what to do with it.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProPerson;

import java.util.List;

public class ProPersonAdapter extends CommonAdapter<ProPerson> {
    private OnDelBtnClickListener onDelBtnClickListener;

    public ProPersonAdapter(Context mContext, int mLayoutResId, List<ProPerson> mData) {
        super(mContext, mLayoutResId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, ProPerson item, int position) {
        holder.setText(R.id.nameTv, item.getU_name());
        // A new click listener is set on each bind and captures this row's item, so a recycled row
        // reports the person it currently shows; with no listener registered the tap does nothing.
        holder.getView(R.id.delBtnIv).setOnClickListener(view -> {
            if (onDelBtnClickListener != null) {
                onDelBtnClickListener.onDelBtnClick(item);
            }
        });
    }

    public void setOnDelBtnClickListener(OnDelBtnClickListener onDelBtnClickListener) {
        this.onDelBtnClickListener = onDelBtnClickListener;
    }

    public interface OnDelBtnClickListener {
        void onDelBtnClick(ProPerson person);
    }
}
