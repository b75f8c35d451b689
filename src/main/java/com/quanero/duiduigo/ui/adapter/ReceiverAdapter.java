/*
 * Shows a removable list of receivers, each with an avatar and a name, for the log-writing screen,
 * and reports taps on each row's close icon to a listener. The adapter keeps the caller's list by
 * reference. del receives the tapped receiver's id and current position, and removeData drops that
 * index from the same list and animates the row out. setOnClick must be called before any close
 * icon can be tapped.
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
import com.quanero.duiduigo.ui.activity.WriteLogActivity;

import java.util.List;

public class ReceiverAdapter extends RecyclerView.Adapter<ReceiverAdapter.ViewHolder> {

    private final WriteLogActivity content;
    private final List<RecevierBean> data;
    /**
     * Public, and also set through setOnClick; it is read only when a close icon is clicked.
     */
    public OnClick mOnClick;

    public ReceiverAdapter(WriteLogActivity content, List<RecevierBean> data) {
        this.content = content;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_ attributes, so the RecyclerView's
        // layout manager supplies default layout params for the row.
        View view = View.inflate(content, R.layout.item_receier, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Avatars are decoded at 300x300 with 5px rounded corners; Glide.with on the activity ties
        // each request to that activity's lifecycle.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(300, 300);
        Glide.with(content).load(data.get(position).getAvator()).apply(options).into(holder.mImageView);
        holder.mTextView.setText(data.get(position).getName());
        // The listener reads the holder's current adapter position at tap time, so rows that were
        // not rebound after removeData still report their current index.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: with rows A, B and C, closing A and removing index 0 leaves C's holder
                // unbound, yet a tap on C now reports 1, its index in data.
                mOnClick.del(data.get(current).getId(), current);
            }
        });
    }

    /**
     * position must be a valid index of data; the list and the RecyclerView are updated together
     * so that later adapter positions stay in step.
     */
    public void removeData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnClick {
        void del(int id, int position);
    }

    public void setOnClick(OnClick onClick) {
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
