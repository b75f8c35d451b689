/*
 * Builds a form for posting a custom demand. It loads the child categories of the category id
 * passed in the intent and shows them two ways: as swipeable tabs over fragment pages, and as
 * checkboxes in a bottom popup. It also fills an article banner. Category data from getDatas feeds
 * both initSelector and showPopwindow. Picks ticked in the popup go into mList, and the popup's
 * finish button turns mList into chips in the flow layout and into the comma-joined id string mS1.
 * onClick drives the flow: publish runs JudgeIsExit before PublishDemand, and success shows a
 * dialog whose buttons end the screen.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GetArticle;
import com.quanero.duiduigo.model.RecevierBean;
import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.MyPagerAdapter;
import com.quanero.duiduigo.ui.adapter.ViewPagerCardAdapter;
import com.quanero.duiduigo.views.CustomIndicator;
import com.quanero.duiduigo.views.FlowLayout;
import com.quanero.duiduigo.views.ScaleTransitionPagerTitleView;
import com.tencent.mm.opensdk.utils.Log;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;
import rx.Subscription;

public class MadeActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.edit_name)
    EditText Nameedit;
    @BindView(R.id.edit_phone)
    EditText Phoneedit;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.image_next)
    ImageView image_next;
    @BindView(R.id.viewpager1)
    ViewPager mViewPager;
    @BindView(R.id.viewpager)
    MZBannerView viewPager;
    @BindView(R.id.tabStrip)
    MagicIndicator indicator;


    private MyPagerAdapter mMyPagerAdapter;
    private Session mSession;
    private String mName;
    private String mPhone;
    /**
     * Child categories from getDatas; null until that response arrives, and showPopwindow returns
     * early while it is null.
     */
    private List<SonCateBean> mData;
    /**
     * Articles shown in the banner, set only when the article request returns code 0.
     */
    private List<GetArticle> mData1;
    /**
     * Parent category id sent to getCate, read from the intent extra "id" with 1 as the fallback.
     */
    private int mId;
    PopupWindow mPopupWindow;
    /**
     * Categories ticked in the popup, in tick order; after initLayout runs, its positions line up
     * with the chips in flow.
     */
    private List<RecevierBean> mList;
    /**
     * Scratch string that initLayout rebuilds from "id," pieces; mS1 holds it without the final
     * comma and is the only form that validation and publishing read.
     */
    private String mS="";
    private String mS1;
    private AlertDialog mDialog;
    String mMobile;
    /**
     * Kept so onDestroy can unsubscribe if the screen closes before the publish reply comes back.
     */
    private Subscription mPublishSubscription;
    boolean isRunning = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_made;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run first: it sets mSession and mId, which the category request in getDatas reads.
        initTitleBar();
        // Category tabs and the popup chooser both depend on mData from this request; the popup
        // does not open until this response has filled mData.
        getDatas();//初始获取分类数据
        initBanner();
        initContentVp();

    }

    /**
     * Attaches an adapter with no pages yet; initSelector later hands it the categories through
     * setData.
     */
    private void initContentVp() {
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mMyPagerAdapter);
    }

    /**
     * Turns the category list into one page per category and a matching tab title, then links tabs
     * and pages so that swiping and tapping stay in step. A null or empty list leaves both
     * untouched. Example: categories [A, B] give two tabs, and tapping B calls setCurrentItem(1).
     */
    private void initSelector(List<SonCateBean> list) {
        if (list!=null && list.size()>0) {
            List<String> tabList = new ArrayList<>();

            for (SonCateBean sonCateBean : list) {
                tabList.add(sonCateBean.getName());
            }

            mMyPagerAdapter.setData(list);

            final CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabList == null ? 0 : tabList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int i) {
                    SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                    titleView.setText(tabList.get(i));
                    titleView.setNormalColor(Color.parseColor("#333333"));
                    titleView.setSelectedColor(Color.parseColor("#010101"));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewPager.setCurrentItem(i);

                        }
                    });
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // The indicator line is fixed at 30dp wide and 3dp tall (MODE_EXACTLY), raised
                    // 5dp, with 2dp corners; dip2px converts each value to pixels for the device
                    // density.
                    CustomIndicator customIndicator = new CustomIndicator(context);
                    customIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    customIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                    customIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                    customIndicator.setYOffset(UIUtil.dip2px(context, 5));
                    customIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    return customIndicator;
                }
            });
            indicator.setNavigator(commonNavigator);
            //面板增加分割线
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            //把tabTrip和viewPager绑定在一起；
            ViewPagerHelper.bind(indicator, mViewPager);
        }
    }
    /**
     * Fetches articles with type 1 and, only on code 0, fills the MZBannerView and starts
     * auto-play. Any other code or an error leaves the banner empty, since onError does nothing.
     */
    private void initBanner() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        ApiClient.getApi().getArticle(params)
                .subscribe(new Subscriber<BaseResponse<List<GetArticle>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<GetArticle>> response) {
                        if (response.getCode() == 0) {
                            mData1 = response.getData();
                            viewPager.setIndicatorVisible(false);
                            viewPager.setPages(mData1, new MZHolderCreator() {
                                @Override
                                public MZViewHolder createViewHolder() {
                                    // Each holder gets the full article list from the response;
                                    // MZBannerView asks this creator for holders as it needs them.
                                    return new ViewPagerCardAdapter(MadeActivity.this, response.getData());
                                }
                            });
                            viewPager.start();// 开始轮播
                        }

                    }
                });


    }


    private void initTitleBar() {
        mSession = Session.getSession();
        // A missing extra falls back to category id 1.
        mId = getIntent().getIntExtra("id", 1);
        // Reads mSession, so it has to stay after the assignment above.
        checkLogin();
        titleTV.setText("专属定制");
        titleTV.getPaint().setFakeBoldText(true);//加粗

    }

    /**
     * Single handler for the three views wired in MadeActivity_ViewBinding. Publish sends a
     * logged-out user to LoginActivity. Otherwise JudgeIsExit must return false before
     * PublishDemand runs.
     */
    @OnClick({R.id.backIV, R.id.btn_publish,R.id.relative})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.btn_publish:
                if (mSession.getUserLogin() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if(JudgeIsExit()){
                        return;
                    }else {
                        PublishDemand();
                    }
                }
                break;
            case R.id.relative://弹出popwindow
                // Names of the current picks, passed in so the popup can tick them again; the list
                // is empty on the first open, while mList is still null.
                List<String> ids=new ArrayList<>();
                if(mList!=null){
                //收集已选分类的名称
                for (int i=0;i<mList.size();i++){
                    ids.add(mList.get(i).getName());
                }
                Log.e("mlist", mList.size()+"");
                }
                showPopwindow(ids);
                break;
            default:
                break;

        }

    }

    /**
     * Shows a bottom popup with one checkbox per category in mData, dims the activity window while
     * it is open, and keeps mList in step with the boxes. Picks are matched by name. Example: with
     * ids [B] and categories [A, B, C], only B starts ticked and mList starts as [B].
     */
    private void showPopwindow(List<String> ids) {
            if (mData == null) {
                return;
            }
            // The first child of the content view serves only as the window token for
            // showAtLocation.
            final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            View view1 = View.inflate(this, R.layout.popwindow_cate_made, null);
            mPopupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background drawable is set so that touches outside the popup can
            // dismiss it.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mPopupWindow.setOutsideTouchable(true);//点击外部消失
            // Anchored at the bottom of the screen and raised 20 pixels.
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 20);
            setBackgroundAlpha(0.7f); //设置透明度为0.7f
            //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        // The selection is rebuilt on each open; earlier picks are added back as they are ticked
        // again below.
        mList = new ArrayList<>();
            //初始化
        FlowLayout flowLayout= (FlowLayout) view1.findViewById(R.id.flow);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10,10,10,5);//填充参数
            if(flowLayout!=null){
                flowLayout.removeAllViews();
            }
            for(int i=0;i<mData.size();i++){
                View view=View.inflate(MadeActivity.this,R.layout.item_cate_made1,null);
                final CheckBox mTv=view.findViewById(R.id.btn);
                mTv.setText(mData.get(i).getName());
                //已选中的分类默认勾选
                if(ids.size()!=0){
                    for (int j=0;j<ids.size();j++){
                        if (TextUtils.equals(ids.get(j), mData.get(i).getName())){
                            // setChecked runs before the listener below is attached, so it fires
                            // nothing, and the bean is added here directly.
                            mTv.setChecked(true);
                            mList.add(new RecevierBean(null,mData.get(i).getName(),mData.get(i).getId()));
                        }
                    }

                }
                flowLayout.addView(view,params);//添加数据
                // Copy of i, because the listener needs an effectively final index into mData.
                final int finalI = i;
                mTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked) {
                            mTv.setChecked(true);
                            RecevierBean mBean=new RecevierBean(null,mData.get(finalI).getName(),mData.get(finalI).getId());
                            mList.add(mBean);
                        }else {
                            mTv.setChecked(false);
                            RecevierBean mBean=new RecevierBean(null,mData.get(finalI).getName(),mData.get(finalI).getId());
                            // List.remove(Object) matches by equals, so this fresh bean removes
                            // the earlier one only if RecevierBean compares by its fields.
                            mList.remove(mBean);
                        }
                    }
                });


            }
            //popwindow的关闭完成
            view1.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the popup. mList keeps any ticks made during this opening,
                    // but the chips in flow and mS1 are not rebuilt until finish is tapped.
                    if(mPopupWindow.isShowing()){
                        mPopupWindow.dismiss();
                    }

                }
            });
            view1.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mPopupWindow.isShowing()){
                        mPopupWindow.dismiss();
                    }
                    //向页面中填写内容

                    initLayout();
                }

                // Rebuilds the chips in the activity's flow layout from mList and recomputes mS1.
                // mS and mS1 are reset first so that each call starts fresh. Example: mList [A(3),
                // B(7)] gives chips A and B, mS "3,7," and mS1 "3,7".
                private void initLayout() {
                    if(mList!=null){
                        mS="";
                        mS1=null;
                        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10,10,10,5);//填充参数
                        if(flow!=null){
                            flow.removeAllViews();
                        }
                        //初始化一个数组
                        final ImageView[] icons=new ImageView[mList.size()];
                        for(int i=0;i<mList.size();i++){
                            mS=mS+mList.get(i).getId()+",";
                            // Drops the trailing comma. With an empty mList the loop does not run,
                            // and mS1 stays null.
                            mS1=mS.substring(0,mS.length()-1);
                            View view=View.inflate(MadeActivity.this,R.layout.item_cate_made,null);
                            final TextView textView=view.findViewById(R.id.text);
                            final ImageView mImageView=view.findViewById(R.id.image_close);
                            textView.setText(mList.get(i).getName());
                            flow.addView(view,params);
                            icons[i]=mImageView;
                            mImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Finds the tapped image's index. Example: tapping B's image
                                    // in [A, B, C] removes position 1 from both flow and mList,
                                    // and initLayout then redraws A and C and sets mS1 from their
                                    // ids. Removing the last chip leaves mS1 null.
                                    for (int i=0;i<icons.length;i++){
                                        if(mImageView.equals(icons[i])){
                                            flow.removeViewAt(i);
                                            mList.remove(i);
                                            initLayout();
                                        }

                                    }

                                }
                            });
                        }

                    }
                }
            });


    }

    /**
     * Requests the child categories of mId and passes them to initSelector. Errors are dropped,
     * which leaves mData null and keeps the popup from opening.
     */
    private void getDatas() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        ApiClient.getApi().getCate(params)
                .subscribe(new Subscriber<BaseResponse<List<SonCateBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<SonCateBean>> response) {
                        // The data may be null; initSelector and the popup both cope with that.
                        if (response != null) {
                            mData = response.getData();
                            initSelector(mData);
                        }

                    }
                });

    }

    /**
     * Sets the alpha of the whole activity window: 0.7 while the popup is open and 1 after it
     * closes. FLAG_DIM_BEHIND is added on every call and never cleared.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Posts the demand with the name stored by JudgeIsExit, the mobile taken from the session
     * rather than the masked text in the phone field, and mS1 as cate_ids. On code 0 it shows a
     * toast and the finish dialog; on any other code it shows the server's message.
     */
    private void PublishDemand() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", mName);
        mMobile = mSession.getUserLogin().getMobile();
        params.put("mobile", mMobile);
        // mS1 is null while no category is chosen.
        params.put("cate_ids", mS1);

        mPublishSubscription = ApiClient.getApi().addDemands(params)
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
                            ToastUtil.show(MadeActivity.this, "发布成功", Toast.LENGTH_SHORT);
                            PublishFinish();
                        } else {
                            ShowMessage.showToast(MadeActivity.this,response.getMsg());
                        }

                    }
                });


    }

    /**
     * Shows a dialog with a transparent window background. The OK button finishes the screen, and
     * the look button opens ManagerListActivity and then finishes.
     */
    private void PublishFinish() {
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = View.inflate(this, R.layout.dialog_publishfinish, null);
        mDialog.setView(view);
        mDialog.show();
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        view.findViewById(R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MadeActivity.this, ManagerListActivity.class));
                finish();
            }
        });
        view.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A view keeps only its last click listener, so this one decides what the close image
        // does: it dismisses the dialog, and the activity stays open.
        view.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

    }

    /**
     * Fills the phone field with a masked copy of the session mobile when a user is logged in. A
     * logged-out user sees an empty field, and JudgeIsExit then blocks publishing.
     */
    private void checkLogin() {
        UserLogin userLogin = mSession.getUserLogin();
        if (userLogin != null) {
            //显示部分隐藏的手机号
            mMobile=userLogin.getMobile();
            // The mobile must have at least 7 characters, or substring throws. Example:
            // "12345678901" becomes "123****8901".
            String after = mMobile.substring(0, 3) + "****" + mMobile.substring(7, mMobile.length());
            Phoneedit.setText(after);
        }
    }

    /**
     * Dismisses the popup and the dialog so neither window outlives the activity, and unsubscribes
     * from the publish request so its callback no longer runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPublishSubscription != null) {
            mPublishSubscription.unsubscribe();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up MadeActivity_ViewBinding, which fills the @BindView fields and the onClick
        // wiring from the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Returns true to block publishing when the name, phone or category is empty. Phone text is
     * only checked for being present, since mMobile is what gets sent.
     */
    private boolean JudgeIsExit() {
        // Stores the trimmed name in mName, which PublishDemand sends, so this check has to run
        // before publishing.
        mName = Nameedit.getText().toString().trim();
        mPhone = Phoneedit.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            ShowMessage.showToast(this,getResources().getString(R.string.input_name));
            return true;
        }
        if(TextUtils.isEmpty(mPhone)) {
            ShowMessage.showToast(this,getResources().getString(R.string.input_mobile));
            return true;
        }
        // mS1 is null while no category is chosen.
        if(TextUtils.isEmpty(mS1)){
            ShowMessage.showToast(this,"请选择需求分类");
            return true;
        }
        return false;
    }
}
