/*
 * Shows each search label string as plain text, in a row whose layout id the caller supplies and
 * which must contain labelTv.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;

import java.util.List;

public class SearchLabelAdapter extends CommonAdapter<String> {
    public SearchLabelAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, String label, int i) {
        viewHolder.setText(R.id.labelTv, label);
    }
}
