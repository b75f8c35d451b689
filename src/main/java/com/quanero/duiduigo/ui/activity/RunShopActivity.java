/*
 * Lets a logged-in user pick shop-setup service categories and publish a demand carrying a name, a
 * mobile number and the chosen category ids. On start it puts the masked session mobile in the
 * phone field, reads the "id" extra, and fetches that category's sub-categories. Each sub-category
 * becomes one tab and one pager page. Tapping the picker row opens a bottom popup where
 * ShopCateAdapter's checkboxes add and remove RecevierBean choices in mList. Finishing the popup
 * redraws those choices as removable chips in flow and rebuilds the comma-joined id string mS1.
 * Publishing validates the fields, sends the request, and shows a result dialog on success.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RecevierBean;
import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.RunAdapter;
import com.quanero.duiduigo.views.FlowLayout;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class RunShopActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.edit_name)
    EditText Nameedit;
    @BindView(R.id.edit_phone)
    EditText Phoneedit;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.tabStrip)
    TabLayout tablayout;
    @BindView(R.id.image_next)
    ImageView image_next;
    /**
     * Recreated on every open and kept here so the popup's own buttons and onDestroy can dismiss
     * the current one.
     */
    PopupWindow mPopupWindow;
    /**
     * Holds the unmasked session mobile; it is set in checkLogin and read again in PublishDemand,
     * because the phone field only shows the masked form.
     */
    String mMobile;
    /**
     * The chosen sub-categories. It is null until the popup is first opened, then shared by
     * ShopCateAdapter's checkboxes, the chips built in initLayout, and the ids name list.
     */
    private List<RecevierBean> mList;
    /**
     * Parent category id sent to getCate; it comes from the launching intent and is 1 when no "id"
     * extra is passed.
     */
    private int mId;
    private String mName;
    private String mPhone;
    private Session mSession;
    /**
     * Starts as "" so the first append in initLayout does not produce "null1,". Each initLayout
     * pass starts it over, so it holds the current list only.
     */
    private String mS = "";
    /**
     * mS without its trailing comma. It is sent as cate_ids and tested by JudgeIsExit.
     */
    private String mS1;
    private AlertDialog mDialog;
    private Subscription mPublishSubscription;
    /**
     * Sub-categories returned by getCate. The same list feeds both the tab pager and the popup
     * adapter, and it stays null until the response arrives.
     */
    private List<SonCateBean> mData;
    private ArrayList<String> mTabList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_run_shop;
    }

    @Override
    protected void initViews(Bundle bundle) {
        ininTitlebar();
        getDatas();
    }

    /**
     * Builds one pager page and one tab per sub-category, then replaces each tab's view with an
     * icon chosen by tab index from the four-entry image array.
     */
    private void initTablayout(List<SonCateBean> mData) {
        int[] image = {R.drawable.image_chou, R.drawable.image_yunying, R.drawable.image_update, R.drawable.image_delop};
        RunAdapter adapter = new RunAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        adapter.setData(mData);
        for (int i = 0; i < mData.size(); i++) {
            TabLayout.Tab tab = tablayout.newTab();
            tablayout.addTab(tab);
        }
        tablayout.setupWithViewPager(mViewPager);
        //设置tablayout tab的样式
        for (int i = 0; i < mData.size(); i++) {
            View view = View.inflate(RunShopActivity.this, R.layout.tab_shop_delop, null);
            ImageView mdelo = (ImageView) view.findViewById(R.id.image_delop);
            mdelo.setBackgroundResource(image[i]);
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(view);
        }
        //监听某一Tab被选中，被反选或者被再次选中的回调
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < mData.size(); i++) {
                    int position = tab.getPosition();
                    View view = tab.getCustomView();
                    ImageView mdelo = (ImageView) view.findViewById(R.id.image_delop);
                    if (position == 0) {
                        mdelo.setBackgroundResource(R.drawable.image_chou);
                    }
                    if (position == 1) {
                        mdelo.setBackgroundResource(R.drawable.image_yunying);
                    }
                    if (position == 2) {
                        mdelo.setBackgroundResource(R.drawable.image_update);
                    }
                    if (position == 3) {
                        mdelo.setBackgroundResource(R.drawable.image_delop);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void ininTitlebar() {
        // The session must be read before checkLogin uses it, and mId must be set here before
        // initViews calls getDatas, which sends it.
        mSession = Session.getSession();
        checkLogin();
        mId = (int) this.getIntent().getIntExtra("id", 1);
        titleTV.setText("开店无忧");
        titleTV.getPaint().setFakeBoldText(true);//加粗
    }

    @OnClick({R.id.backIV, R.id.relative, R.id.btn_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.relative:
                // While mList is still null, ids keeps whatever it held before, which is empty on
                // the first open.
                if (mList != null) {
                    ids.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        // Rebuilt from mList on every open, so each chosen name is listed once.
                        ids.add(mList.get(i).getName());
                    }
                }
                showPopwindow(ids);
                break;
            case R.id.btn_publish:
                // A logged-out user is sent to login, and nothing is validated or sent.
                if (mSession.getUserLogin() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // JudgeIsExit returns true after toasting about the first missing field, so
                    // publishing stops there.
                    if (JudgeIsExit()) return;
                    PublishDemand();
                }
                break;
        }
    }

    /**
     * Each call builds a new PopupWindow and adapter. The checkbox states come from ids, which
     * onClick has just rebuilt from mList.
     */
    private void showPopwindow(List<String> ids) {
        // The popup is anchored to the activity's root layout view and shown at the bottom, offset
        // 20 pixels from the bottom edge.
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View pop = View.inflate(this, R.layout.pop_cate, null);
        mPopupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it, and that dismissal also restores the window alpha.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 20);
        // Dims the activity window to 0.7 while the popup is open; the dismiss listener restores
        // 1.0 however the popup closes.
        setBackgroundAlpha(0.7f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

        pop.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Kept across opens, so the checkbox listeners in ShopCateAdapter add to and remove
        // from the current choices.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        RecyclerView recy = (RecyclerView) pop.findViewById(R.id.recycle);
        ShopCateAdapter adapter = new ShopCateAdapter(this, R.layout.popwindow_cate_shop, mData);
        recy.setAdapter(adapter);
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pop.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                // ids is refreshed so the next open pre-checks exactly what mList holds now;
                // initLayout then redraws the chips and recomputes mS1.
                ids.clear();
                for (int j = 0; j < mList.size(); j++) {
                    // Names follow mList, whose beans carry the real cate_id of each choice.
                    ids.add(mList.get(j).getName());
                }
                initLayout();
            }
        });

    }

    /**
     * Rebuilds the chip row and both id strings from mList from scratch. Every chip removal calls
     * this again, which keeps the chips, their indices and mS1 in step.
     */
    private void initLayout() {
        if (mList != null) {
            LinearLayout.LayoutParams mLayout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayout.setMargins(10, 10, 10, 5);

            if (flow != null) {
                flow.removeAllViews();
            }
            // Both strings are reset, so an empty mList leaves mS1 null and JudgeIsExit reports
            // that no category is chosen.
            mS = "";
            mS1 = null;
            ImageView[] icons = new ImageView[mList.size()];
            for (int j = 0; j < mList.size(); j++) {
                // Example: for two beans whose getId() returns 3 and 7, mS goes from "3," to
                // "3,7," and mS1 ends as "3,7".
                mS = mS + mList.get(j).getId() + ",";
                mS1 = mS.substring(0, mS.length() - 1);
                final View view = View.inflate(this, R.layout.item_cate_made, null);
                TextView mtext = (TextView) view.findViewById(R.id.text);
                final ImageView imageView = (ImageView) view.findViewById(R.id.image_close);
                mtext.setText(mList.get(j).getName());
                flow.addView(view, mLayout);
                // icons maps each close button to its chip's index. Chips are added in list order,
                // so that is also the bean's index in mList.
                icons[j] = imageView;

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds this chip's index by identity, removes the chip and the bean at
                        // that same index, then rebuilds so the remaining chips get fresh indices
                        // and listeners.
                        for (int t = 0; t < icons.length; t++) {
                            if (imageView.equals(icons[t])) {
                                flow.removeViewAt(t);
                                mList.remove(t);
                                initLayout();
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Only onNext does any work: a non-null response stores its list in mData and builds the tabs
     * from it.
     */
    private void getDatas() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        ApiClient.getApi()
                .getCate(params)
                .subscribe(new Subscriber<BaseResponse<List<SonCateBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<SonCateBean>> response) {
                        if (response != null) {
                            mData = response.getData();
                            initTablayout(mData);
                        }
                    }
                });
    }


    /**
     * v runs from 0, fully transparent, to 1, opaque; showPopwindow passes 0.7, and the popup's
     * dismiss listener passes 1.0.
     */
    private void setBackgroundAlpha(float v) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = v;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Sends mName, the full session mobile rather than the masked text in Phoneedit, and mS1 as
     * cate_ids. Only a response code of 0 counts as success and opens the finish dialog; any other
     * code toasts the server message.
     */
    private void PublishDemand() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", mName);
        mMobile = mSession.getUserLogin().getMobile();
        params.put("mobile", mMobile);
        params.put("cate_ids", mS1);
        // Kept so onDestroy can unsubscribe if the activity closes while the request is pending.
        mPublishSubscription = ApiClient.getApi()
                .addDemands(params)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            ToastUtil.show(RunShopActivity.this, "发布成功", Toast.LENGTH_SHORT);
                            PublishFinish();
                        } else {
                            ShowMessage.showToast(RunShopActivity.this, response.getMsg());
                        }
                    }
                });
    }


    private void checkLogin() {
        UserLogin userLogin = mSession.getUserLogin();
        if (userLogin != null) {
            mMobile = userLogin.getMobile();
            // Keeps characters 0 to 2 and everything from index 7 on, with four asterisks between
            // them; "12345678901" becomes "123****8901". The mobile must have at least seven
            // characters.
            String mobileNew = mMobile.substring(0, 3) + "****" + mMobile.substring(7, mMobile.length());
            Phoneedit.setText(mobileNew);

        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending publish so its callbacks no longer act on this activity, and
        // dismisses any popup or dialog still showing.
        super.onDestroy();
        if (mPublishSubscription != null) {
            mPublishSubscription.unsubscribe();
        }
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }

        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Shows the success dialog. OK closes this activity, and the look button opens
     * ManagerListActivity and then closes this one.
     */
    private void PublishFinish() {
        mDialog = new AlertDialog.Builder(this).create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View inflate = View.inflate(this, R.layout.dialog_publishfinish, null);
        mDialog.setView(inflate);
        mDialog.show();
        inflate.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inflate.findViewById(R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RunShopActivity.this, ManagerListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        inflate.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inflate.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * 判断参数是否为空
     */
    private boolean JudgeIsExit() {
        // Returns true, meaning stop, at the first empty field after toasting why, and false when
        // every check passes. The trimmed name is kept in mName, which PublishDemand sends.
        mName = Nameedit.getText().toString().trim();
        mPhone = Phoneedit.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            ShowMessage.showToast(this, getResources().getString(R.string.input_name));
            return true;
        }
        // For a logged-in user Phoneedit is pre-filled with the masked mobile, so this only fails
        // if that text was cleared.
        if (TextUtils.isEmpty(mPhone)) {
            ShowMessage.showToast(this, getResources().getString(R.string.input_mobile));
            return true;
        }
        // mS1 is empty until at least one category chip has been built.
        if (TextUtils.isEmpty(mS1)) {
            ShowMessage.showToast(this, "请选择需求分类");
            return true;
        }
        return false;
    }

    /**
     * Names of the chosen sub-categories, rebuilt from mList before the popup opens and when it
     * finishes. ShopCateAdapter pre-checks every child whose name matches an entry.
     */
    List<String> ids = new ArrayList<>();

    /**
     * Non-static so each row can read ids and write mList of the enclosing activity. Each row
     * shows one sub-category with its children as toggle chips.
     */
    public class ShopCateAdapter extends CommonAdapter<SonCateBean> {

        public ShopCateAdapter(Context context, int layoutId, List<SonCateBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SonCateBean sonCateBean, final int position) {
            holder.setText(R.id.tv_choujian, sonCateBean.getName());
            FlowLayout mFlow = holder.getView(R.id.flow1);
            LinearLayout.LayoutParams mLayout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayout.setMargins(10, 5, 10, 5);
            if (mFlow != null) {
                // Rows are recycled, so the previous row's chips are cleared before this row's
                // children are added.
                mFlow.removeAllViews();
            }
            for (int i = 0; i < sonCateBean.getChild().size(); i++) {
                final CheckBox mTv = new CheckBox(mContext);
                mTv.setText(sonCateBean.getChild().get(i).getName());
                // Removing the check mark leaves the selector background alone to show the checked
                // state.
                mTv.setButtonDrawable(null);
                mTv.setTextSize(15);
                mTv.setPadding(30, -10, 30, -10);
                mTv.setTextColor(mContext.getResources().getColorStateList(R.color.text_made));
                mTv.setBackgroundResource(R.drawable.seletor_made_cate);
                mTv.setGravity(Gravity.CENTER_VERTICAL);
                // Pre-checking happens before the listener is attached below, so restoring a
                // chip's state does not add its bean to mList again.
                if (ids.size() != 0) {
                    Log.e("ids", ids.size() + "");
                    for (int k = 0; k < ids.size(); k++) {
                        // Matching is by name, so every child whose name equals a chosen name
                        // starts checked.
                        if (TextUtils.equals(ids.get(k), sonCateBean.getChild().get(i).getName())) {
                            mTv.setChecked(true);
                        }
                    }
                }
                mFlow.addView(mTv, mLayout);
                final int finalI = i;
                mTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking appends a new bean built from the child's name and cate_id.
                        // Unchecking uses List.remove(Object), so an entry is dropped only if
                        // RecevierBean's equals matches the freshly built bean.
                        if (isChecked) {
                            mTv.setChecked(true);
                            RecevierBean bean = new RecevierBean(null, sonCateBean.getChild().get(finalI).getName(), sonCateBean.getChild().get(finalI).getCate_id());
                            mList.add(bean);
                        } else {
                            mTv.setChecked(false);
                            RecevierBean bean = new RecevierBean(null, sonCateBean.getChild().get(finalI).getName(), sonCateBean.getChild().get(finalI).getCate_id());
                            mList.remove(bean);
                        }
                    }
                });
            }
        }
    }
}
