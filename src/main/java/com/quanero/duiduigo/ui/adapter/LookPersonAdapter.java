/*
 * Shows team members by name, each with a close icon that reports the member's id and current
 * position to a listener. removeData drops the entry at a position from the shared list and
 * animates only that row away, which keeps the list and the screen in step after a deletion.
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
import com.quanero.duiduigo.ui.activity.DutyActivity;

import java.util.List;

/**
 * 查看人员列表的适配器
 *
 */

public class LookPersonAdapter extends RecyclerView.Adapter<LookPersonAdapter.ViewHolder> {

    /**
     * Receives del(id, position) for each close tap and has to be set through setOnClick before
     * any icon is tapped.
     */
    public ReceiverAdapter.OnClick mOnClick;
    /**
     * This is the list object passed to the constructor, so removeData also shrinks the caller's
     * list.
     */
    private final List<RecevierBean> data;
    private final DutyActivity content;

    //点击删除时,将组员的id和索引传递给DutyActivity
    public void setOnClick(ReceiverAdapter.OnClick onClick) {
        mOnClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout params are not resolved against
        // the RecyclerView.
        View inflate = View.inflate(content, R.layout.item_look_person, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //当前item的组员名字
        holder.mTextView.setText(data.get(position).getName());
        //点击删除组员
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将组员id和索引传递给DutyActivity
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnClick.del(data.get(currentPosition).getId(),currentPosition);
            }
        });
    }

    /**
     * 移除组员信息
     * @param adapterPosition
     */
    public void removeData(int adapterPosition) {
        // Must be a valid index; notifyItemRemoved animates just this row instead of redrawing the
        // whole list.
        data.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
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
            //组员名字
            mTextView = (TextView) itemView.findViewById(R.id.name);
            //右上角X
            close = (ImageView) itemView.findViewById(R.id.close);
        }
    }

    public LookPersonAdapter(DutyActivity content, List<RecevierBean> data) {
        this.content = content;
        this.data = data;
    }

    public interface OnClick{
        void del(int id, int position);
    }
}
