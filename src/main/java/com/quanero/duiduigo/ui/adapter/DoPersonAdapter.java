/*
 * Shows receivers by name, each row with a close icon, and reports a tap on that icon through the
 * ReceiverAdapter.OnClick set with setOnClick. The tap sends the receiver's id and its current
 * position. Removal takes two steps: the adapter only reports the tap, and the caller then calls
 * removeData to drop the item and animate the row out. The constructor stores the caller's list
 * reference itself, so removeData also changes the list the caller holds.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RecevierBean;
import com.quanero.duiduigo.ui.activity.AddTaskActivity;

import java.util.List;

public class DoPersonAdapter extends RecyclerView.Adapter<DoPersonAdapter.ViewHolder> {

    private final List<RecevierBean> data;
    private final AddTaskActivity content;
    /**
     * Public and typed as ReceiverAdapter.OnClick, so callers may also assign it directly instead
     * of through setOnClick.
     */
    public ReceiverAdapter.OnClick mOnClick;

    public DoPersonAdapter(AddTaskActivity content, List<RecevierBean> data) {
        this.content = content;
        this.data = data;
    }


    @NonNull
    @Override
    public DoPersonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(content, R.layout.item_look_person, null);
        return new DoPersonAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DoPersonAdapter.ViewHolder viewHolder, final int i) {
        // Only the name is shown; the id is read later, when the close icon is tapped.
        viewHolder.mTextView.setText(data.get(i).getName());
        viewHolder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnClick must be set before a row is tapped, because it is not null-checked
                // here. The position is read from the holder at click time.
                int pos = viewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnClick.del(data.get(pos).getId(), pos);
            }
        });
    }

    /**
     * The caller removes a row after del is reported. Rows after it report their current
     * position when tapped.
     */
    public void removeData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnClick(ReceiverAdapter.OnClick onClick) {
        mOnClick = onClick;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;
        private ImageView close;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.name);
            close = itemView.findViewById(R.id.close);
        }
    }
    /**
     * Callback shape for a delete request: the receiver's id and its adapter position.
     */
    public interface OnClick {
        /**
         * 点击事件
         */
        public void del(int id,int position);
    }
}
