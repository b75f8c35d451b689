/*
 * Collects a project's name, description, start and end dates and an interval, checks them, and
 * posts them as a map to projectAdd. Opening the screen shows an info dialog, sets the title and
 * builds one date picker that both date fields share. The chooseType field is set by the tapped
 * date field just before the picker opens, and it decides which TextView and Date receive the
 * picked value. Publishing runs the checks in commit in order and stops at the first failure with
 * a toast. Only when all pass does submit send the request; a response code other than 1 opens
 * ChooseProPersonActivity with the returned pid and closes this screen.
 */
package com.quanero.duiduigo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CreateProgramm;
import com.quanero.duiduigo.model.MediaInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ImageListAdapter;
import com.quanero.duiduigo.utils.ProgressUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CreateProgrammActivity extends BaseActivity {

    // 当前选择是什么
    private static final int TYPE_START = 1;
    private static final int TYPE_END = 2;

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleCv)
    CardView titleCv;
    @BindView(R.id.proNameTv)
    EditText proNameTv;
    @BindView(R.id.beizhuEt)
    EditText beizhuEt;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    @BindView(R.id.jiangeEt)
    EditText jiangeEt;

    // 当前选择按钮
    private int chooseType;

    // 图片列表
    private ArrayList<MediaInfo> imageList;
    // 图片适配器
    private ImageListAdapter imageListAdapter;
    // 当前位置
    private int currentPosition;

    private static final int MESSAGE_UPLOAD_CONTINUE = 0x1;

    // 图片路径集合
    private List<String> imgList = new ArrayList<String>();
    /**
     * Form values copied by commit() and read by submit(); they change only when commit runs, so
     * submit must follow a successful commit.
     */
    private String proName;
    private String desc;
    private String endTme;
    private String jiange;
    /**
     * Written by the picker callback and compared in commit; startDate stays null until a start
     * date is picked, which turns off the order check.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Built once in initViews and reused for both date fields.
     */
    private TimePickerView pvTime;


    /**
     * Starts this screen with no extras; everything it needs is entered on the screen itself.
     */
    public static void startCreateProgrammActivity(Context context) {
        Intent intent = new Intent(context, CreateProgrammActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_programm;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The info dialog is shown first, and the picker is built before any click can reach
        // pvTime.show().
        showDialoga();
        initTitleBar();
        initTimePicker();
    }

    // 初始化标题栏
    private void initTitleBar() {
        titleTV.setText("创建项目");
        mSession.getBaseConfig();
    }


    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The callback reads chooseType when a date is confirmed, not when the picker was built,
        // so one picker serves both fields; if chooseType is still 0 neither branch runs and
        // nothing changes. setType turns on only the year, month and day columns, which matches
        // the yyyy-MM-dd text from getTime.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            switch (chooseType) {
                case TYPE_START:
                    startDate = date;
                    startTimeTv.setText(getTime(date));
                    break;
                case TYPE_END:
                    endTimeTv.setText(getTime(date));
                    endDate = date;
                    break;
            }
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .build();

        // In dialog mode the picker supplies a Dialog; the container is stretched to full width
        // with no side margins and pinned to the bottom, and the window gets a slide animation and
        // a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置背景暗度
            }
        }
    }


    /**
     * Builds a new SimpleDateFormat on each call using the default locale and time zone, so a
     * picked day shows as a four-digit year, two-digit month and two-digit day joined by hyphens;
     * the millis are only logged.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    /**
     * Both date fields open the same picker, so chooseType must be set before show() for the
     * callback to write to the right field; publishBtn goes through commit's checks, never
     * straight to submit.
     */
    @OnClick({R.id.backIV, R.id.startTimeTv, R.id.endTimeTv, R.id.publishBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.startTimeTv:
                chooseType = TYPE_START;
                pvTime.show();
                break;
            case R.id.endTimeTv:
                chooseType = TYPE_END;
                pvTime.show();
                break;
            case R.id.publishBtn:
                commit();
                break;
        }
    }


    // 说明弹窗
    private void showDialoga() {
        // The window background is set to a transparent ColorDrawable so only the dialog_jiange
        // layout's own background shows; both the close icon and the OK button just dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(0));

        View v = View.inflate(this, R.layout.dialog_jiange, null);
        dialog.setView(v);
        dialog.show();

        v.findViewById(R.id.image_del_dialog)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
        v.findViewById(R.id.btn_ok)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Checks run in this order: name, description, end-date text, end not before start, then
     * interval; the first failure shows its toast and returns without sending anything. A start
     * date is not required here.
     */
    private void commit() {
        proName = proNameTv.getText()
                .toString();
        if (TextUtils.isEmpty(proName)) {
            ShowMessage.showToast(this, "请输入您的项目名称");
            return;
        }

        desc = beizhuEt.getText()
                .toString();
        if (TextUtils.isEmpty(desc)) {
            ShowMessage.showToast(this, "请填写详细项目描述");
            return;
        }
        endTme = endTimeTv.getText()
                .toString();
        if (TextUtils.isEmpty(endTme)) {
            ShowMessage.showToast(this, "请选择结束时间");
            return;
        }

        // compareTo below 0 means the end is strictly earlier, so equal dates pass; with no start
        // date picked the check is skipped.
        if (startDate != null && endDate.compareTo(startDate) < 0) {
            ShowMessage.showToast(this, "结束时间不能小于开始时间");
            return;
        }

        jiange = jiangeEt.getText()
                .toString();
        if (TextUtils.isEmpty(jiange)) {
            ShowMessage.showToast(this, "请输入进度间隔时间");
            return;
        }

        submit();
    }

    /**
     * Builds the request body: type is always 0, interval is sent as the raw text typed,
     * begin_time is whatever startTimeTv currently shows, and image_path is the first entry of
     * imgList or an empty string when the list is empty.
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("project_name", proName);
        params.put("digest", desc);
        params.put("type", 0);
        params.put("interval", jiange);
        params.put("begin_time", startTimeTv.getText().toString());
        params.put("end_time", endTme);
        params.put("image_path", imgList.size() > 0 ? imgList.get(0) : "");

        // onError dismisses the progress indicator and shows a generic failure toast; onCompleted
        // does nothing.
        ApiClient.getApi().projectAdd(params).subscribe(new Subscriber<BaseResponse<CreateProgramm>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(CreateProgrammActivity.this, "项目创建失败，请稍后重试");
            }

            @Override
            public void onNext(BaseResponse<CreateProgramm> response) {

                int code = response.getCode();
                CreateProgramm createProgramm = response.getData();

                // A code of 1 shows the server's message and keeps the user on this screen; any
                // other code is treated as success and uses the pid from the returned data.
                if (code == 1) {
                    ShowMessage.showToast(CreateProgrammActivity.this, response.getMsg());
                } else {
                    ProgressUtils.dismiss();
                    ChooseProPersonActivity.startChooseProPersionActivity(CreateProgrammActivity.this,createProgramm.getPid());
                    CreateProgrammActivity.this.finish();
                }

            }
        });


    }

}
