/*
 * Lists the receivers chosen for a monthly log, each with an avatar and a name, and forwards
 * close-icon taps through a ReceiverAdapter.OnClick callback. The callback receives the receiver
 * id and the row's current position. removeData then removes that entry from the list shared with
 * the activity and animates the change. The callback has to be set before the first tap on a close
 * icon.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RecevierBean;
import com.quanero.duiduigo.ui.activity.MonthLogActivity;

import java.util.List;

public class ReceiverMonthAdapter extends RecyclerView.Adapter<ReceiverMonthAdapter.ViewHolder> {

    private final MonthLogActivity content;
    private final List<RecevierBean> data;
    /**
     * The callback invoked by close-icon taps; it can be assigned directly or through setOnClick.
     */
    public ReceiverAdapter.OnClick mOnClick;

    public ReceiverMonthAdapter(MonthLogActivity content, List<RecevierBean> data) {
        this.content = content;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout manager's default layout params replace the
        // root's layout_ attributes.
        View view = View.inflate(content, R.layout.item_receier, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each bind builds the same options: 5px rounded corners and a 300x300 decode size, with
        // the load scoped to the MonthLogActivity.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(300, 300);
        Glide.with(content).load(data.get(position).getAvator()).apply(options).into(holder.mImageView);
        holder.mTextView.setText(data.get(position).getName());
        // The current adapter position is read at click time, since rows shift after a removal.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: after index 0 is removed from four rows, the old last row answers 2
                // rather than 3, so data.get returns the receiver actually shown.
                mOnClick.del(data.get(current).getId(), current);
            }
        });
    }

    /**
     * Expects an index inside data; removing from the list and notifying the removal together keep
     * adapter positions matching list indices.
     */
    public void removeData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnClick {
        void del(int id, int position);
    }

    public void setOnClick(ReceiverAdapter.OnClick onClick) {
        mOnClick = onClick;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;
        private ImageView close;

        public ViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.image);
            mTextView = view.findViewById(R.id.text);
            close = view.findViewById(R.id.close);
        }
    }

}
