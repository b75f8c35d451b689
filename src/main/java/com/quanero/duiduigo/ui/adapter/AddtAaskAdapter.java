/*
 * Lists the selected receivers for AddTaskActivity, each with a rounded avatar, a name and a close
 * button. A tap on close hands the receiver's id and current position to the callback set through
 * setOnClick. removeData deletes an entry from the list the activity passed in and animates its
 * row away. The adapter and its caller share that list, so any change made to it elsewhere needs a
 * matching notify call.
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
import com.quanero.duiduigo.ui.activity.AddTaskActivity;

import java.util.List;

public class AddtAaskAdapter extends RecyclerView.Adapter<AddtAaskAdapter.ViewHolder> {

    public ReceiverAdapter.OnClick mOnClick;
    private final AddTaskActivity content;
    private final List<RecevierBean> data;

    public AddtAaskAdapter(AddTaskActivity content, List<RecevierBean> data) {
        this.content = content;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(content, R.layout.item_receier, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The corner radius is 5 pixels, and the image is sized to 300 by 300 pixels before
        // display.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(300, 300);
        Glide.with(content).load(data.get(i).getAvator()).apply(options).into(viewHolder.mImageView);
        viewHolder.mTextView.setText(data.get(i).getName());
        viewHolder.close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position and throws if no listener was
                // registered through setOnClick.
                int pos = viewHolder.getAdapterPosition();
                // A holder that was just removed, or is not yet laid out, has no position;
                // returning here avoids calling data.get(-1).
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnClick.del(data.get(pos).getId(), pos);
            }
        });
    }

    /**
     * Removes from the same list the caller passed in, then animates just that row; rows after it
     * report their current position when tapped.
     */
    public void removeData(int i) {
        // Throws IndexOutOfBoundsException when i is outside the list; the remove comes before the
        // notify so the item count already matches when the animation runs.
        data.remove(i);
        notifyItemRemoved(i);
    }

    public void setOnClick(ReceiverAdapter.OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick {
        void del(int id, int i);
    }

    @Override
    public int getItemCount() {
        // The list is never null-checked, so the constructor needs a non-null list.
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;
        private ImageView close;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.image);
            mTextView = (TextView) view.findViewById(R.id.text);
            close = view.findViewById(R.id.close);
        }
    }
}
