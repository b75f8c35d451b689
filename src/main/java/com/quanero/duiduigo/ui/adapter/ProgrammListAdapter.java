/*
 * Binds each project record to one list row: image, name, digest with a collapsible "more"
 * control, a status label, the date range, and buttons whose labels and targets depend on
 * ownership, archive tag and pin state. Button taps are not handled here. They are forwarded to up
 * to three listener objects that the host sets through the setters at the bottom. Each callback
 * receives the row's entity, and pin and unpin also receive its position. Because rows are
 * recycled, every bind resets the visibilities and replaces each click listener, so the closures
 * refer to the current entity.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Programm;

import java.util.List;

public class ProgrammListAdapter extends CommonAdapter<Programm> {

    public ProgrammListAdapter(Context context, int layoutId, List<Programm> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, Programm entity, final int position) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop())
                .load(entity.getImage_path())
                .into(holder.getImageView(R.id.reqIv));
        holder.setText(R.id.nameTv, entity.getProject_name());

        final TextView descTv = holder.getView(R.id.descTv);//描述
        String digest = entity.getDigest();//描述内容
        holder.setText(R.id.descTv, digest);

        // The hidden-or-shown "more" row must be set on every bind, since a recycled row may still
        // show the state left by another project.
        final RelativeLayout moreRl = holder.getView(R.id.moreRl);//查看更多RL
        final TextView desTv = holder.getView(R.id.des);
        // desTv (R.id.des) gets the same digest so its line count can be measured. That count only
        // exists after layout, so the check is posted to run once the view has been laid out.
        // Example: a digest that wraps to 6 lines shows the "more" row. One that wraps to 3 lines
        // hides it and caps descTv at 3 lines, ending in an ellipsis.
        desTv.setText(entity.getDigest());
        desTv.post(() -> {
            if (desTv.getLineCount() > 4) {//描述的行数是否大于4
                moreRl.setVisibility(View.VISIBLE);//设置可以查看更多
            } else {//描述行数不大于4
                moreRl.setVisibility(View.GONE);//设置查看不了更多
                descTv.setMaxLines(3);//描述最大行数为3
                descTv.setEllipsize(TextUtils.TruncateAt.END);//超出内容的用省略
            }
        });
        // Tapping "more" lifts the line cap entirely. Hiding the row afterwards means it cannot be
        // tapped again until the row is bound anew.
        moreRl.setOnClickListener(view -> {//点开查看更多
            descTv.setMaxLines(Integer.MAX_VALUE);//解除最大显示行数的限制
            moreRl.setVisibility(View.GONE);//影藏查看更多(查看了之后无需在显示查看更多)
        });

        // Status 0, 1 and 2 map to not reviewed, in progress and ended. Any other value leaves the
        // label empty.
        String shenheText = "";
        int status = entity.getStatus();
        if (status == 0) {
            shenheText = "未审核";
        } else if (status == 1) {
            shenheText = "进行中";
        } else if (status == 2) {
            shenheText = "已结束";
        }
        holder.setText(R.id.shenheTv, shenheText);

        String beginTime = entity.getBegin_time();
        String endTime = entity.getEnd_time();
        // The two strings are joined with the Chinese word for "to" into one range. A null value
        // prints as the text "null" through string concatenation.
        holder.setText(R.id.endTimeTv, beginTime + " 至 " + endTime);

        // The project management button appears only when is_owner is 1. Any other value hides it.
        holder.getView(R.id.proManageTv).setVisibility(entity.getIs_owner() == 1 ? View.VISIBLE : View.GONE);
        // The same value picks the label here and the callback in the click handler below. 0 leads
        // to exiting the project, and any other value leads to ending it.
        int is_owner = entity.getIs_owner();//0是参与者  1是创建者
        TextView lookHtTv = holder.getView(R.id.lookHtTv);
        if (is_owner == 0) {
            lookHtTv.setText("退出项目");
        } else {
            lookHtTv.setText("结束项目");
        }

        String tag = entity.getTag();
        // Comparing the literal first means a null tag takes the else branch instead of throwing.
        // Tag "1" offers archiving, and anything else offers removal from the archive.
        if ("1".equals(tag)) {
            holder.setText(R.id.proSpeedLoockTv, "移至存档");
        } else {
            holder.setText(R.id.proSpeedLoockTv, "移除存档");
        }
        // Only the entity is forwarded, so the listener has to read the tag itself to know which
        // of the two actions the button showed.
        holder.getView(R.id.proSpeedLoockTv).setOnClickListener(v -> {
            if (onProgrammBtnClickListener != null) {
                onProgrammBtnClickListener.onProgrammBtnClick(entity);
            }
        });
        // is_owner is captured at bind time, so the callback matches the label set above. With no
        // listener set, a tap does nothing.
        holder.getView(R.id.lookHtTv).setOnClickListener(v -> {
            if (onLookHtBtnClickListener != null) {
                if (is_owner == 0) {
                    onLookHtBtnClickListener.onProgrammExitClick(entity);
                } else {
                    onLookHtBtnClickListener.onLookHtBtnClick(entity);
                }

            }
        });
        holder.getView(R.id.proManageTv).setOnClickListener(v -> {
            if (onProManageBtnClickListener != null) {
                onProManageBtnClickListener.onProManageBtnClick(entity);
            }
        });
        // Pin state 1 shows the unpin icon and 0 shows the pin icon. Other values leave both icons
        // as the recycled row last had them.
        if (entity.getTop() == 1) {
            holder.getView(R.id.img_ding).setVisibility(View.GONE);
            holder.getView(R.id.img_unding).setVisibility(View.VISIBLE);
        }else if (entity.getTop() == 0){
            holder.getView(R.id.img_ding).setVisibility(View.VISIBLE);
            holder.getView(R.id.img_unding).setVisibility(View.GONE);
        }
        // Pin and unpin pass the position captured when this row was bound, along with the entity.
        holder.getView(R.id.img_ding).setOnClickListener(v -> {
            onLookHtBtnClickListener.onDing(entity,position);
        });
        holder.getView(R.id.img_unding).setOnClickListener(v -> {
            onLookHtBtnClickListener.onCancelTop(entity,position);
        });

        // The new-progress hint shows only when has_new_speed is 1.
        holder.getView(R.id.speedHint).setVisibility(entity.getHas_new_speed() == 1 ? View.VISIBLE : View.GONE);
    }


    /**
     * Receives archive-button taps and is null until setOnProgrammBtnClickListener is called.
     */
    private OnProgrammBtnClickListener onProgrammBtnClickListener;

    public interface OnProgrammBtnClickListener {
        void onProgrammBtnClick(Programm programm);
    }

    public void setOnProgrammBtnClickListener(OnProgrammBtnClickListener onProrammBtnClickListener) {
        this.onProgrammBtnClickListener = onProrammBtnClickListener;
    }


    /**
     * One listener serves four actions: exiting, ending, pinning and unpinning.
     */
    private OnLookHtBtnClickListener onLookHtBtnClickListener;

    public interface OnLookHtBtnClickListener {

        void onProgrammExitClick(Programm programm);

        void onLookHtBtnClick(Programm programm);

        void onDing(Programm entity, int position);

        void onCancelTop(Programm entity, int position);
    }

    public void setOnLookHtBtnClickListener(OnLookHtBtnClickListener onLookHtBtnClickListener) {
        this.onLookHtBtnClickListener = onLookHtBtnClickListener;
    }

    /**
     * Receives taps on the management button, which is visible only to creators.
     */
    private OnProManageBtnClickListener onProManageBtnClickListener;

    public interface OnProManageBtnClickListener {
        void onProManageBtnClick(Programm programm);
    }

    public void setOnProManageBtnClickListener(OnProManageBtnClickListener onProManageBtnClickListener) {
        this.onProManageBtnClickListener = onProManageBtnClickListener;
    }
}
