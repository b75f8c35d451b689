package com.ralvonia.ui.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.ralvonia.ui.widget.recyclerview.listener.OnItemClickListener;
import com.ralvonia.ui.widget.recyclerview.listener.OnItemLongClickListener;

import java.util.List;

/**
 * RecyclerView adapter over a list of items that all use one item layout. Subclasses bind a row in
 * convert; a click or long click on a row goes to the listeners with the row's item. A null list
 * shows no rows.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * Held by reference; changes made to this list elsewhere show only after a notify call.
     */
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;
    private final int mLayoutId;
    private OnItemLongClickListener mOnItemLongClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // Listeners are set once per holder and read the position at click time, because the
        // holder is rebound to other rows.
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION, while a row is being removed or the data is changing, ignores the
            // click.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(parent, v, holder, position, mDatas.get(position));
            }
        });
        itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                // The listener's result decides whether the long click is consumed; with no
                // listener it is not.
                return mOnItemLongClickListener.onItemLongClick(parent, v, holder, position, mDatas.get(position));
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No null check is needed here, since a null list reports zero rows and none are bound.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * The adapter shows the given list itself (not a copy) from now on.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        // Any change is treated as a full refresh.
        notifyDataSetChanged();
    }

    /**
     * The list the adapter shows (not a copy), or null when it shows none.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }
}
