/*
 * Lists tasks with a completion switch and lets the user move a task between status "1" and status
 * "2" after confirming in a dialog. convert sets the switch to match the status and attaches a
 * listener: turning it off on a status "1" task opens changeFinishPopWindow, and turning it on on
 * a status "2" task opens changeUnFinishPopWindow. Both dialogs post the id and the target status
 * to finishTask. On a non-null reply the row is found by id, removed from the shared data list,
 * and the listener receives the remaining list; on error the switch is set back.
 * mOnChangeFinishClickListener must be set before any successful reply, because it is called
 * without a null check.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.ralvonia.api.utils.ShowMessage;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.model.TaskListBean;
import com.quanero.duiduigo.network.core.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * The rows are TaskListBean.DataBean items held in CommonAdapter's list, and both dialog callbacks
 * change that list through getDatas().
 */
public class TaskFinishAdapter extends CommonAdapter<TaskListBean.DataBean> {
    public TaskFinishAdapter(Context context, int layoutId, List<TaskListBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final TaskListBean.DataBean dataBean, final int position) {
        viewHolder.setText(R.id.task_name, dataBean.getTitle());
        viewHolder.setText(R.id.time, dataBean.getFinish_time());
        viewHolder.setText(R.id.name, dataBean.getUsername());
        // Concatenating with an empty string turns whatever getRest_time returns into text for
        // setText.
        viewHolder.setText(R.id.shengtime, "" + dataBean.getRest_time());
        // Status is compared as a string, so it must not be null; only "2" restyles the status
        // label.
        if (dataBean.getStatus().equals("2")) {
            viewHolder.getView(R.id.status).setBackgroundResource(R.drawable.bg_hot_requ);
            viewHolder.setText(R.id.status, "已完成");
            viewHolder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.font_gray2));
        }
        viewHolder.setText(R.id.time, dataBean.getFinish_time());
        viewHolder.setText(R.id.time_create, "创建于" + dataBean.getCreated_at());
        // Status "1" shows the switch on, and its listener reacts only to the switch being turned
        // off, which asks for the finished status.
        if (dataBean.getStatus().equals("1")) {
            final Switch aSwitch = (Switch) viewHolder.getView(R.id.btn);
            aSwitch.setChecked(true);
            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        aSwitch.setChecked(false);
                        // The holder is passed along so the dialog callbacks can reach this row's
                        // switch again to set it on error or success.
                        changeFinishPopWindow(dataBean.getId(), position, viewHolder);
                    }
                }
            });
        } else if (dataBean.getStatus().equals("2")) {
            final Switch aSwitch = (Switch) viewHolder.getView(R.id.btn);
            aSwitch.setChecked(false);
            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        changeUnFinishPopWindow(dataBean.getId(), position, aSwitch);
                    }
                }
            });
        }
    }

    /**
     * Callback for the hosting screen after a confirmed change; each method gets the adapter's
     * list with the changed row already removed.
     */
    public interface OnChangeFinishClickListener {
        void onChangeFinishClick(List<TaskListBean.DataBean> dataBeans);

        void onChangeUnFinishClick(List<TaskListBean.DataBean> dataBeans);
    }

    public OnChangeFinishClickListener mOnChangeFinishClickListener;

    public void setOnChangeFinishClickListener(OnChangeFinishClickListener onChangeFinishClickListener) {
        mOnChangeFinishClickListener = onChangeFinishClickListener;
    }

    /**
     * Linear search over the current list that returns the index of the first row whose id
     * matches, or -1 when none does; for example, ids [7, 9, 12] with id 9 give 1, and id 5 gives
     * -1.
     */
    private int indexOfId(int id) {
        List<TaskListBean.DataBean> datas = getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Confirmation dialog for moving a task back to status 1. It reuses dialog_change_finish with
     * its own question in text1, and only the OK button sends a request, while close and think
     * just dismiss.
     */
    private void changeUnFinishPopWindow(final int id, final int position, final Switch aSwitch) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // Colour 0 is fully transparent, so the inflated layout's own background shows instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = View.inflate(mContext, R.layout.dialog_change_finish, null);
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        text1.setText("确认要修改为未完成吗");

        // The custom view is set before show so the dialog window is built with it.
        dialog.setView(view);
        dialog.show();

        view.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        View btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> param = new HashMap<>();
                // Status 1 is the value convert treats as unfinished, so success takes this row
                // out of this adapter's list.
                param.put("id", id);
                param.put("status", 1);
                ApiClient.getApi()
                        .finishTask(param)
                        .subscribe(new Subscriber<DelReceiverBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ShowMessage.showToast(mContext, "修改失败");
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // On failure the switch goes back off, matching the task's
                                // unchanged status.
                                aSwitch.setChecked(false);
                            }

                            @Override
                            public void onNext(DelReceiverBean delReceiverBean) {

                                // A null reply is ignored: the dialog stays open and the row stays
                                // in the list.
                                if (delReceiverBean != null) {
                                    ShowMessage.showToast(mContext, delReceiverBean.getMsg());
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    // The row is looked up by id, since the bind-time position
                                    // goes stale once another row moves.
                                    int index = indexOfId(id);
                                    if (index >= 0) {
                                        getDatas().remove(index);
                                        notifyItemRemoved(index);
                                    }

                                    mOnChangeFinishClickListener.onChangeUnFinishClick(getDatas());

                                }
                            }
                        });
            }
        });
        View btnThink = view.findViewById(R.id.btn_think);
        btnThink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Confirmation dialog for moving a task to status 2; it keeps the layout's default text in
     * place of a custom question.
     */
    private void changeFinishPopWindow(final int id, final int position, final ViewHolder viewHolder) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = View.inflate(mContext, R.layout.dialog_change_finish, null);
        dialog.setView(view);
        dialog.show();

        view.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        View btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", id);
                param.put("status", 2);
                ApiClient.getApi()
                        .finishTask(param)
                        .subscribe(new Subscriber<DelReceiverBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ShowMessage.showToast(mContext, "修改失败");
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // The switch is fetched again from the holder captured at bind
                                // time and turned back on, since the task keeps status 1.
                                Switch aSwitch = (Switch) viewHolder.getView(R.id.btn);
                                aSwitch.setChecked(true);
                            }

                            @Override
                            public void onNext(DelReceiverBean delReceiverBean) {
                                if (delReceiverBean != null) {
                                    ShowMessage.showToast(mContext, delReceiverBean.getMsg());
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Switch aSwitch = (Switch) viewHolder.getView(R.id.btn);
                                    // The switch is turned off before the row is removed, to match
                                    // the new status.
                                    aSwitch.setChecked(false);
                                    int index = indexOfId(id);
                                    if (index >= 0) {
                                        getDatas().remove(index);
                                        notifyItemRemoved(index);
                                    }
                                    mOnChangeFinishClickListener.onChangeFinishClick(getDatas());

                                }
                            }
                        });
            }
        });
        View btnThink = view.findViewById(R.id.btn_think);
        btnThink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


}
