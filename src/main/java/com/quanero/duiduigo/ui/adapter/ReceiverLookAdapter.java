/*
 * Shows the receivers of a duty record as rows with an avatar and a name, each with a close icon
 * whose tap is handed to a callback. The callback type is ReceiverAdapter.OnClick, shared with the
 * other receiver adapters. It gets the receiver's id and live position, and removeData then
 * removes that index from the list passed to the constructor. A callback must be set before any
 * close icon is tapped.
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
import com.quanero.duiduigo.ui.activity.DutyActivity;

import java.util.List;

public class ReceiverLookAdapter extends RecyclerView.Adapter<ReceiverLookAdapter.ViewHolder> {

    private final DutyActivity content;
    private final List<RecevierBean> data;
    /**
     * Read only from the close icon's click handler; assign it directly or through setOnClick.
     */
    public ReceiverAdapter.OnClick mOnClick;

    public ReceiverLookAdapter(DutyActivity content, List<RecevierBean> data) {
        this.content = content;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the row's root layout_ attributes are not applied; the layout manager
        // gives the row default params.
        View view = View.inflate(content, R.layout.item_receier, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The avatar is decoded to 300x300 and rounded by 5px; the load follows the DutyActivity's
        // lifecycle.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(300, 300);
        Glide.with(content).load(data.get(position).getAvator()).apply(options).into(holder.mImageView);
        holder.mTextView.setText(data.get(position).getName());
        // Position is read from the holder at tap time, so removals above this row are respected.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: with three rows, removing index 1 shifts the last row to index 1, and a
                // tap on it then passes 1 and that receiver's id.
                mOnClick.del(data.get(pos).getId(), pos);
            }
        });
    }

    /**
     * Mutates the caller's list and notifies a single removal; an index outside the list throws
     * from List.remove.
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
