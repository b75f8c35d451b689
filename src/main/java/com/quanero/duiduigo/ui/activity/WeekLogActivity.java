/*
 * Collects three required text sections and an optional remark, attaches the receivers delivered
 * as a sticky EventBus list, and posts them with the log type from getLogType. A subclass can
 * override getLogTitle and getLogType to reuse the same form for another kind of log. showLogKinds
 * and switchLog are static so other log screens can share the kind-switching popup, and switching
 * starts the chosen screen and finishes this one. The receiver list is the sticky event's own
 * object, which is why onDestroy empties it.
 */
package com.quanero.duiduigo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.model.RecevierBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ReceiverAdapter;
import com.quanero.duiduigo.ui.adapter.ReceiverWeekAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 写周报: the weekly work report, sent through addWork with type 2 to the receivers picked in
 * AddLogReceiverActivity. Tapping the title switches to the other kinds of log.
 */
public class WeekLogActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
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
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;

    private RecyclerView headerRlv;
    private EditText Workfinishedit;
    private EditText UnfinisheditWork;
    private EditText TalkeditWork;
    private EditText Addedit;
    private List<RecevierBean> listBeans;
    /**
     * Latest popup opened from the title, kept so onDestroy can dismiss it.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_log;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Found before EventBus registration, because a pending sticky list is handed to getDatas
        // during register and getDatas uses this view.
        headerRlv = findViewById(R.id.headerRlv);
        Workfinishedit = findViewById(R.id.edit_workfinish);
        UnfinisheditWork = findViewById(R.id.edit_work_unfinish);
        TalkeditWork = findViewById(R.id.edit_work_talk);
        Addedit = findViewById(R.id.edit_add);
        // Title text comes from getLogTitle, so an override renames the screen without changing
        // this setup.
        titleTV.setText(getLogTitle());
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        titleTV.setTextSize(18);
        // The receivers chosen in AddLogReceiverActivity arrive as a sticky event.
        EventBus.getDefault().register(this);
    }

    /**
     * Overridable title; the base screen writes a weekly report.
     */
    protected String getLogTitle() {
        return "写周报";
    }

    /**
     * 1 日报, 2 周报, 3 月报
     */
    protected int getLogType() {
        return 2;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDatas(List<RecevierBean> bean) {
        // A null post is ignored and leaves any earlier receivers in place; each non-null post
        // replaces listBeans with the posted list itself and rebuilds the adapter.
        if (bean != null) {
            listBeans = bean;
            headerRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            headerRlv.setAdapter(initReceiver(bean));
        }
    }

    /**
     * Builds the receiver row adapter; the delete callback removes the row at the tapped position
     * and ignores the id.
     */
    protected RecyclerView.Adapter initReceiver(List<RecevierBean> bean) {
        ReceiverWeekAdapter receiverAdapter = new ReceiverWeekAdapter(this, bean);
        receiverAdapter.setOnClick(new ReceiverAdapter.OnClick() {
            @Override
            public void del(int id, int position) {
                receiverAdapter.removeData(position);
            }
        });
        return receiverAdapter;
    }

    @OnClick({R.id.backIV, R.id.titleTV, R.id.img_add, R.id.btn_summit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.titleTV:
                showPopwindow();
                break;
            case R.id.img_add:
                startActivity(new Intent(this, AddLogReceiverActivity.class));
                break;
            case R.id.btn_summit:
                summit();
                break;
        }
    }

    private void showPopwindow() {
        mPopupWindow = showLogKinds(this, titlebarLl);
    }

    /** The kinds of log under the anchor; a tap on another kind opens its screen in place of this one. */
    static PopupWindow showLogKinds(Activity screen, View anchor) {
        View inflate = View.inflate(screen, R.layout.popwindow_work_day, null);
        // Full width and only as tall as its rows; touches outside are allowed to dismiss it.
        PopupWindow popup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor, 0, 0);
        inflate.findViewById(R.id.dayRl).setOnClickListener(v -> switchLog(screen, popup, WriteLogActivity.class));
        inflate.findViewById(R.id.weekRl).setOnClickListener(v -> switchLog(screen, popup, WeekLogActivity.class));
        inflate.findViewById(R.id.monthRl).setOnClickListener(v -> switchLog(screen, popup, MonthLogActivity.class));
        inflate.findViewById(R.id.lookedRl).setOnClickListener(v -> switchLog(screen, popup, DutyActivity.class));
        return popup;
    }

    /**
     * Always dismisses the popup first. Picking the kind already on screen stops there; otherwise
     * the new screen is started and this one finished, so back does not return to the abandoned
     * form. For example, tapping the week row from WeekLogActivity only closes the popup.
     */
    private static void switchLog(Activity screen, PopupWindow popup, Class<?> kind) {
        popup.dismiss();
        if (kind != screen.getClass()) {
            screen.startActivity(new Intent(screen, kind));
            screen.finish();
        }
    }

    private void summit() {
        String finish = Workfinishedit.getText().toString();
        String unfinish = UnfinisheditWork.getText().toString();
        String talk = TalkeditWork.getText().toString();
        // Checks run in the order finished, unfinished, to coordinate, and stop at the first empty
        // field, so only one toast shows; whitespace-only text counts as filled because nothing is
        // trimmed.
        if (TextUtils.isEmpty(finish)) {
            ToastUtil.show(this, "请输入已完成的工作", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(unfinish)) {
            ToastUtil.show(this, "请输入未完成的工作", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(talk)) {
            ToastUtil.show(this, "请输入需协调的工作", Toast.LENGTH_SHORT);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("finish_work", finish);
        params.put("unfinish_work", unfinish);
        params.put("help_work", talk);
        // Remarks are optional and sent even when empty.
        params.put("remarks", Addedit.getText().toString());
        params.put("type", getLogType());
        // Receiver ids joined with commas, e.g. "3,7".
        if (listBeans != null && listBeans.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (RecevierBean bean : listBeans) {
                // Writes a comma before every id except the first, decided by whether the builder
                // already holds text.
                ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
            }
            params.put("receiver", ids.toString());
        }
        ApiClient.getApi().addWork(params).subscribe(new Subscriber<DelReceiverBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error keeps the form filled so the user can send again.
                ToastUtil.show(WeekLogActivity.this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(DelReceiverBean delReceiverBean) {
                // Code 0 means success: the server's message is shown and the screen is replaced
                // by LookLogActivity. Any other code keeps the form and its text for another try.
                if (delReceiverBean.getCode() == 0) {
                    ToastUtil.show(WeekLogActivity.this, delReceiverBean.getMsg(), Toast.LENGTH_SHORT);
                    startActivity(new Intent(WeekLogActivity.this, LookLogActivity.class));
                    finish();
                } else {
                    ShowMessage.showToast(WeekLogActivity.this, delReceiverBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the sticky list so the next log screen does not get these receivers again.
        if (listBeans != null) {
            listBeans.clear();
        }
        // Checked first so unregister only runs for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A popup still showing is dismissed together with the screen it was shown from.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
