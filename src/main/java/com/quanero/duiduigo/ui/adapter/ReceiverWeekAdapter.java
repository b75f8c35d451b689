/*
 * Shows the receivers picked for a weekly log with an avatar and a name per row, and passes
 * close-icon taps to a ReceiverAdapter.OnClick callback. The callback receives the tapped
 * receiver's id and current position. removeData removes that index from the list the activity
 * supplied and animates the removal. setOnClick, or a direct assignment, has to happen before any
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
import com.quanero.duiduigo.ui.activity.WeekLogActivity;

import java.util.List;

public class ReceiverWeekAdapter extends RecyclerView.Adapter<ReceiverWeekAdapter.ViewHolder> {

    private final WeekLogActivity content;
    private final List<RecevierBean> data;
    /**
     * Set by the owning screen; consulted only inside the close icon's click handler.
     */
    public ReceiverAdapter.OnClick mOnClick;

    public ReceiverWeekAdapter(WeekLogActivity content, List<RecevierBean> data) {
        this.content = content;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The null parent means the root's layout_ attributes are ignored and the layout manager's
        // default row params are used.
        View view = View.inflate(content, R.layout.item_receier, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Avatars load at 300x300 with 5px rounded corners, tied to the WeekLogActivity lifecycle.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(300, 300);
        Glide.with(content).load(data.get(position).getAvator()).apply(options).into(holder.mImageView);
        holder.mTextView.setText(data.get(position).getName());
        // The current adapter position is read at tap time, so earlier removals are taken into
        // account.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: rows at 0, 1 and 2 become 0 and 1 once index 0 is removed, so a tap on
                // the former last row sends position 1 and that row's id.
                mOnClick.del(data.get(pos).getId(), pos);
            }
        });
    }

    /**
     * Removes the entry from the shared list first and then tells the RecyclerView, so the next
     * getItemCount call sees the smaller size.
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
