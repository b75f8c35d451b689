package com.ralvonia.ui.widget.recyclerview.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Long click on an adapter row; returns true when the click is consumed.
 */
public interface OnItemLongClickListener {
    /**
     * Returning false leaves the long click unconsumed.
     */
    boolean onItemLongClick(View parent, View view, RecyclerView.ViewHolder viewHolder, int position, Object item);
}
