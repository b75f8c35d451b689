package com.ralvonia.ui.widget.recyclerview.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click on an adapter row: the list that holds the row, the clicked view, its holder, its position
 * and its item.
 */
public interface OnItemClickListener {
    /**
     * The item is untyped, so a listener casts it to the adapter's row type.
     */
    void onItemClick(View parent, View view, RecyclerView.ViewHolder viewHolder, int position, Object item);
}
