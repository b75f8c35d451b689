package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;

import java.util.List;

/**
 * Names of a task's executors, one per row of the task detail screen's horizontal list.
 */
public class TextAdapter extends CommonAdapter<String> {
    public TextAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_text, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String name, int position) {
        // One row per name, in list order. Duplicates and empty names each get a row of their own.
        holder.setText(R.id.tv_name, name);
    }
}
