/*
 * Shows a paged list of requirements fetched from the demands API and lets the user narrow it with
 * a sort popup, a two-level category popup and a filter dialog for budget range, order state and
 * city. Each filter choice is kept in a field (pageCount, position1, selectCateId, status, amount,
 * CityId), and getProviderList turns the non-default ones into request parameters. A picker
 * therefore only has to set its field, reset pageCount to 1 and call getProviderList. Replies for
 * page 1 replace requirementList and later pages append to it, with pull-to-refresh and load-more
 * driving the page number. Every load reads the adapter and intent values that initViews sets up.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.Bean;
import com.quanero.duiduigo.model.City;
import com.quanero.duiduigo.model.CityBean;
import com.quanero.duiduigo.model.JieDanBean;
import com.quanero.duiduigo.model.Requirement;
import com.quanero.duiduigo.model.SortInfo;
import com.quanero.duiduigo.model.TextBean;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.CityAdapter;
import com.quanero.duiduigo.ui.adapter.FilterCateAdapter;
import com.quanero.duiduigo.ui.adapter.HotRequListAdapter;
import com.quanero.duiduigo.ui.adapter.MoreAdapter;
import com.quanero.duiduigo.ui.adapter.SelectorAdapter1;
import com.quanero.duiduigo.ui.adapter.StateAdapter;
import com.quanero.duiduigo.ui.adapter.TwoWayListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.ConstraintHeightListView;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 热门需求
 */
public class HotRequirementActivity extends BaseActivity {

    /**
     * Category id from the intent, 0 when absent; sent as cate_id whenever no sub-category has
     * been picked.
     */
    private int id;
    private String titile;
    /**
     * When equal to "mine", requests also carry the logged-in user's uid.
     */
    private String source;
    private City currentCity;
    /**
     * 1-based page requested next; reset to 1 by refresh, resume and every filter change, and
     * increased by load-more.
     */
    private int pageCount = 1;
    private DisplayMetrics dm;
    private View bgView;
    private ConstraintHeightListView mainlist, morelist;
    @BindView(R.id.allTv)
    TextView allTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.bond)
    TextView bond;
    @BindView(R.id.filterTv)
    TextView filterTv;
    @BindView(R.id.dealLl)
    LinearLayout dealLl;
    @BindView(R.id.filterLL)
    LinearLayout filterLL;
    @BindView(R.id.shaiImage)
    ImageView shaiImage;
    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.sort)
    ImageView sort;

    @BindView(R.id.shaiRl1)
    LinearLayout shaiRl1;

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;

    /**
     * Sub-categories of the main category last tapped in the category popup; read by that popup's
     * sub-list click handler.
     */
    private List<Bean.DataBean.ListBean> list;
    private UserInfo userInfo;

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;

    @BindView(R.id.hotReqRlv)
    RecyclerView hotReqRlv;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Backing list handed to hotRequListAdapter; page-1 replies clear it and later pages append to
     * it.
     */
    private List<Requirement> requirementList = new ArrayList<>();
    private HotRequListAdapter hotRequListAdapter;

    private List<CityBean> mCity;
    private List<Bean.DataBean> mainList;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.relative_ok)
    RelativeLayout relative_ok;
    private CityAdapter mCityListAdatper;
    @BindView(R.id.relative2)
    RelativeLayout mRelativeLayout;
    private MoreAdapter moreAdapter;
    private View contentLl;
    /**
     * Sort code chosen in the sort popup: item index plus one, so 1 to 4; 0 means no sort
     * parameter is sent.
     */
    private int position1;
    /**
     * Index of the main category last tapped, used to pick which sub-list is shown when the
     * category popup is built.
     */
    private int position2;
    /**
     * Order-state code from the filter dialog; 4 means no status parameter, otherwise it is 0, 1
     * or 3 as mapped in the state grid handler.
     */
    private int status =4;
    /**
     * Budget-range code from the filter dialog: item index plus one, so 1 to 6; 0 means no amount
     * parameter.
     */
    private int amount;
    private List<TextBean> mCates;
    private List<JieDanBean> mStart;
    private PopupWindow mPopupWindow;
    private List<SortInfo> sprtList;
    private TwoWayListAdapter mainAdapter;
    private StateAdapter mStratAdapter;
    private PopupWindow popWindow;
    /**
     * Built once on first open and reused, so its grid selections survive between openings.
     */
    private PopupWindow filterDialog;
    private BaseConfig mBaseConfig;

    /**
     * @param source 为"mine"时只查询当前用户的需求
     */
    public static void startHotRequirementActivity(Context context, int id, String source) {
        // Only id and source travel in the intent; handleIntent reads them back with the same
        // keys.
        Intent intent = new Intent(context, HotRequirementActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_requirement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Loading is shown first and is dismissed by whichever category or demands callback
        // finishes first.
        showLoading();
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mBaseConfig = mSession.getBaseConfig();


        if (mSession != null && mSession.getUserInfo() != null) {
            userInfo = mSession.getUserInfo();
        }

        // The account state decides which bottom bar shows: a nonzero is_demand flag shows the
        // help entry (relative2) instead of tv_vip and ll; with no user info the layout's defaults
        // stay untouched.
        if (userInfo != null){
            if (userInfo.getIs_demand() != 0){
                tv_vip.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
                relative_ok.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.VISIBLE);
            }else {
                 mRelativeLayout.setVisibility(View.GONE);
                tv_vip.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
                relative_ok.setVisibility(View.VISIBLE);
            }
        }


        // The filter option beans must exist before the filter dialog can be built from them.
        initModle();

        // Intent values are read here, before any request builds its parameters from id and
        // source.
        handleIntent();

        registWx();

        initTitleBar();
        initRefreshLayout();
        initHotReqList();
        // Cities are fetched once; initCityStatus tolerates the list still being null if the reply
        // has not arrived.
        getCityList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 with the current filters, replacing the
        // list.
        pageCount = 1;
        getDataFromServe();
    }

    private void initModle() {
        //筛选条件
        String[] data1 = {"1000-3000", "3000-5000", "5000-10000", "10000以上", "面议", "其他"};
        // The option order fixes the codes sent to the server: amount is the index plus one, and
        // the state index is remapped to a status code in the grid handler.
        String[] data2 = {"已完成", "已被接单", "未接单"};

        mCates = new ArrayList<>();
        mStart = new ArrayList<>();
        for (int i = 0; i < data1.length; i++) {
            TextBean bean = new TextBean();

            bean.setName(data1[i]);
            Log.e("HAH1", "showFilterDialog: "+bean.getName().toString());
            mCates.add(bean);
        }

        for (int i = 0; i < data2.length; i++) {
            JieDanBean bean = new JieDanBean();

            bean.setName(data2[i]);
            Log.e("HAH1", "showFilterDialog: "+bean.getName().toString());
            mStart.add(bean);
        }
    }
    /**
     * A new MoreAdapter is created on every call, so moreAdapter always refers to the sub-list
     * currently on screen.
     */
    private void initAdapter(List<Bean.DataBean.ListBean> datas) {
        moreAdapter = new MoreAdapter(this, datas);
        morelist.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
    }


    /**
     * Creates the WeChat API handle and registers the app id with it.
     */
    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 初始化需求列表
     */
    private void initHotReqList() {
        // The adapter keeps requirementList as its data and also receives userInfo, which stays
        // null when the session has no user.
        hotRequListAdapter = new HotRequListAdapter(this, R.layout.item_hot_requirement, requirementList,userInfo);
        hotReqRlv.setLayoutManager(new LinearLayoutManager(this));
        hotReqRlv.addItemDecoration(new SpacesItemDecoration(0, 30));
        hotReqRlv.setAdapter(hotRequListAdapter);
        // A tapped row opens the detail screen for that requirement.
        hotRequListAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            Requirement requirement = (Requirement) item;
            DemandDetailActivity.startDemandDetailActivity(HotRequirementActivity.this, requirement);
        });
    }

    private void initRefreshLayout() {
        // Refresh restarts at page 1, so onNext clears the old rows before adding the new ones.
        hotSRl.setOnRefreshListener(layout -> {
            pageCount = 1;
            getDataFromServe();
        });

        // Load-more asks for the next page; it is enabled only after a page that returned rows.
        hotSRl.setOnLoadMoreListener(layout -> {
            pageCount += 1;
            getDataFromServe();
        });
    }

    /**
     * Fires the category and demands requests together; both callbacks dismiss the loading view,
     * whichever finishes first.
     */
    private void getDataFromServe() {
        getAllCate();
        getProviderList();
    }

    /**
     * Keeps the previous city list if the reply maps to null; failures only show a toast with the
     * error message.
     */
    private void getCityList() {
        ApiClient.getApi()
                .serviceCitys()
                .map(ApiClient::map)
                .subscribe(mCity -> {
                    if (mCity != null){
                        this.mCity = mCity;
                    }
                }, e -> ShowMessage.showToast(HotRequirementActivity.this, e.getMessage()));
    }

    /**
     * The category reply is not stored; the request only dismisses the loading view when it
     * finishes or fails.
     */
    private void getAllCate() {
        ApiClient.getApi()
                .allCate()
                .map(ApiClient::map)
                .subscribe(list -> dismissLoading(),
                        e -> dismissLoading());
    }
    private void getProviderList() {
        // Parameters with an unset value (0, null or status 4) are left out, so the server applies
        // no filter for them. Example: page 2 with sort 3 and nothing else chosen sends page=2,
        // cate_id=id and sort=3.
        Map map = new HashMap<>();
        map.put("page", pageCount);
        // uid is added only in "mine" mode and only when a login record exists.
        if ("mine".equals(source)) {
            UserLogin userLogin = mSession.getUserLogin();
            if (userLogin != null) {
                map.put("uid", userLogin.getUid());
            }
        }
        if (CityId != null){
            map.put("city_id",CityId);
        }
        // cate_id is always sent: the picked sub-category wins, otherwise the intent id, which is
        // 0 when none was given.
        if (selectCateId != 0){
            map.put("cate_id",selectCateId);
        }else {
            map.put("cate_id",id);
        }
        if (position1 != 0){
            map.put("sort",position1);
        }
        if (status != 4){
            map.put("status",status);
        }
        if (amount != 0){
            map.put("amount",amount);
        }

        Log.e("chushihua","getProviderList: "+pageCount+"  "+CityId+"  "+selectCateId+"  "+id+"  "+position1+"  "+status+"  "+amount);
        ApiClient.getApi()
                .demands(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {
                        // Both completion and error pass hotSRl to SmartRefreshLayoutUtils.onLoad,
                        // so the layout is handled whether the request succeeds or fails.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<Requirement> requirements) {
                        // Clearing only on page 1 lets load-more pages pile up below the earlier
                        // ones.
                        if (pageCount == 1) {
                            requirementList.clear();
                        }

                        if (requirements != null && requirements.size() > 0) {
                            requirementList.addAll(requirements);

                            hotRequListAdapter.setDatas(requirementList);

                            emptyRl.setVisibility(View.GONE);
                            hotSRl.setVisibility(View.VISIBLE);
                        } else {
                            // An empty later page keeps the rows already shown; only an empty
                            // first page swaps in the empty view.
                            if (pageCount == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                                hotSRl.setVisibility(View.GONE);
                            }
                        }
                        // An empty or null page turns load-more off, and a refresh that returns
                        // rows turns it back on.
                        hotSRl.setEnableLoadMore(requirements != null && requirements.size() > 0);
                        dismissLoading();
                    }
                });
    }

    /**
     * Sets the title and puts the three filter arrows in their downward default; nextTV is styled
     * but left hidden.
     */
    private void initTitleBar() {
        serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
        shaiImage.setBackgroundResource(R.mipmap.icon_botpull);
        sort.setBackgroundResource(R.mipmap.icon_botpull);
        titleTV.setText("商机无限");
        nextTV.setVisibility(View.VISIBLE);
        nextTV.setText("帮助");
        nextTV.setVisibility(View.GONE);
        nextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
        nextTV.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.icon_req_info),null,null);
        nextTV.setCompoundDrawablePadding(DensityUtil.dip2px(this,2));
        nextTV.setTextColor(getResources().getColor(R.color.color_app_title));
    }

    /**
     * id defaults to 0 and source to null when the extras are missing.
     */
    private void handleIntent() {
        id = getIntent().getIntExtra("id", 0);
        source = getIntent().getStringExtra("source");
    }


    /**
     * Starts the slide-in animation on contentLl, which exists only after showFilterDialog has
     * built the dialog.
     */
    private void showInAnim() {
        Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        contentLl.startAnimation(showAnim);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



    }

    /**
     * On first use inflates the dialog, wires the budget and state grids and the two buttons;
     * later calls only show the existing dialog again.
     */
    private void showFilterDialog() {
        if (filterDialog == null){
            View view = LayoutInflater.from(HotRequirementActivity.this).inflate(R.layout.include_filter_category, null);
            filterDialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            filterDialog.setFocusable(true);

            filterDialog.showAsDropDown(filterLL);
            contentLl = view.findViewById(R.id.contentLl);
            bgView = view.findViewById(R.id.bgView);
            // Tapping the dimmed background closes the dialog and hides the dim.
            bgView.setOnClickListener(view12 -> {
                filterDialog.dismiss();
                bgView.setVisibility(View.GONE);
            });

            if (mCates != null) {
                RecyclerView companyLevelRlv = view.findViewById(R.id.companyLevelRlv);
                FilterCateAdapter filterLevelAdapter = new FilterCateAdapter(HotRequirementActivity.this, R.layout.item_filter_cate, mCates);
                companyLevelRlv.setLayoutManager(new GridLayoutManager(this, 3));
                companyLevelRlv.setAdapter(filterLevelAdapter);
                // Clearing every budget bean before the toggle means the tapped one always ends up
                // selected, even when tapped twice; the choice takes effect only when confirm
                // reloads.
                filterLevelAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
                    initCateStatus();
                    TextBean filterCateEntity = (TextBean) item;
                    filterCateEntity.setSelected(!filterCateEntity.isSelected());
                    filterLevelAdapter.notifyDataSetChanged();
                    // Example: tapping 5000-10000 (index 2) stores amount 3.
                    amount = position+1;
                });

                if (mStart != null) {
                    RecyclerView companyLevelRlv1 = view.findViewById(R.id.companyLevelRlv1);
                    StateAdapter stateAdapter = new StateAdapter(HotRequirementActivity.this, R.layout.item_filter_cate, mStart);
                    mStratAdapter = stateAdapter;
                    companyLevelRlv1.setLayoutManager(new GridLayoutManager(this, 4));
                    companyLevelRlv1.setAdapter(stateAdapter);
                    stateAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
                        initStartStatus();
                        JieDanBean filterCateEntity = (JieDanBean) item;
                        filterCateEntity.setSelected(!filterCateEntity.isSelected());
                        // The index is remapped to the server's status code: index 0 (已完成) gives
                        // 3, index 1 (已被接单) gives 1, index 2 (未接单) gives 0. The else-if chain
                        // applies one remap only, so 1 becoming 3 is not remapped again.
                        status = position+1;
                        if (status == 3){
                            status = 0;
                        }else if (status == 2){
                            status = 1;
                        }else if (status == 1){
                            status = 3;
                        }
                        stateAdapter.notifyDataSetChanged();
                    });
                }


                // Confirm marks the filter tab as active and reloads page 1 with whatever budget,
                // state and city values are stored.
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        allTv.setTextColor(getResources().getColor(R.color.font_gray3));
                        filterTv.setTextColor(getResources().getColor(R.color.color_jinse));
                        shaiImage.setBackgroundResource(R.mipmap.icon_arraw_up_orange);

                        pageCount = 1;
                        getProviderList();
                        bgView.setVisibility(View.GONE);
                        filterDialog.dismiss();
                    }
                });
                // Reset clears the selection flags of the budget, state and city beans and the
                // stored values but does not reload; the list changes only after confirm.
                view.findViewById(R.id.btn_null).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initCateStatus();
                        TextBean filterCateEntity = new TextBean();
                        filterCateEntity.setSelected(!filterCateEntity.isSelected());
                        filterLevelAdapter.notifyDataSetChanged();

                        initStartStatus();
                        JieDanBean filterCateEntity1 = new JieDanBean();
                        filterCateEntity1.setSelected(!filterCateEntity1.isSelected());
                        mStratAdapter.notifyDataSetChanged();

                        initCityStatus();
                        CityBean cityBean = new CityBean();
                        cityBean.setSelected(!cityBean.isSelected());
                        if (mCityListAdatper != null) {
                            mCityListAdatper.notifyDataSetChanged();
                        }


                        CityId = null;
                        // 4 表示不按状态筛选
                        status = 4;
                        amount = 0;
                    }
                });
            }
        }


        // The background dim is shown on every open, including the first.
        bgView.setVisibility(View.VISIBLE);
        SecondPop();
    }
    /**
     * Shows the filter dialog under filterLL; both branches anchor it the same way.
     */
    private void SecondPop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            filterDialog.showAsDropDown(filterLL);
        } else {
            filterDialog.showAsDropDown(filterLL);
        }
    }
    /**
     * Clears the selected flag on every budget bean so only one can be marked.
     */
    private void initCateStatus() {
        for (TextBean textBean : mCates) {
            textBean.setSelected(false);
            Log.e("Taag", "initCateStatus: "+textBean.isSelected());
        }
    }
    private void initCityStatus(){
        // The city list comes from an asynchronous request and may not have arrived yet.
        if (mCity == null) {
            return;
        }
        for (CityBean cityBean : mCity){
            cityBean.setSelected(false);
        }
    }   private void initPauXuStatus(){
        // Needs sprtList, which showPopwindow builds before its item listener can fire.
        for (SortInfo sortInfo : sprtList){
            sortInfo.setSelected(false);
        }
    }   private void initStartStatus(){
        // Clears every state bean so only one order state is marked.
        for (JieDanBean jieDanBean : mStart){
            jieDanBean.setSelected(false);
        }
    }
    /**
     * Clears the main category marks; expects mainList to be populated.
     */
    private void initStartStatus1(){
        for (Bean.DataBean dataListBean : mainList){
            dataListBean.setSelected(false);
        }
    }
    /**
     * Clears the sub-category marks of the list currently shown.
     */
    private void initStartStatus2(){
        for (Bean.DataBean.ListBean dataListBean : list){
            dataListBean.setSelected(false);
        }
    }

    /**
     * Slides contentLl out and dismisses the filter dialog only when the animation ends, so the
     * popup stays until the slide finishes.
     */
    private void showOutAnim() {
        Animation hiddenAnim = AnimationUtils.loadAnimation(HotRequirementActivity.this, R.anim.slide_top_out);
        contentLl.startAnimation(hiddenAnim);

        hiddenAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterDialog.dismiss();
                bgView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * Rebuilds the sort options and the popup on every open; the stored position1 is passed to the
     * adapter along with the fresh list.
     */
    private void showPopwindow(final String lat) {
        sprtList = new ArrayList<>();
        String[] names = {"默认排序","最新发布", "预算从高到低", "预算从低到高"};
        for (int i = 0; i < names.length; i++) {
            SortInfo sortInfo = new SortInfo();
            sortInfo.setName(names[i]);
            sprtList.add(sortInfo);
        }
        View view = View.inflate(this, R.layout.pop_shangjiwenxian, null);
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        bgView = view.findViewById(R.id.bgView);
        bgView.setOnClickListener(view12 -> {
            mPopupWindow.dismiss();
            bgView.setVisibility(View.GONE);
        });

        // The shared helper stretches the popup to fill the screen below dealLl on Android 7.0 and
        // later.
        showAsDropDown(mPopupWindow, dealLl, 0, 20);
        ConstraintHeightListView listView = (ConstraintHeightListView) view.findViewById(R.id.lv_select_contents);
        SelectorAdapter1 adapter = new SelectorAdapter1(this, sprtList, position1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                initPauXuStatus();
                SortInfo sortInfo = (SortInfo) adapter.getItem(position);
                sortInfo.setSelected(!sortInfo.isSelected());
                // Example: picking 预算从高到低 (index 2) stores sort code 3; 默认排序 stores 1, which is
                // still sent because only 0 is skipped.
                position1 = position+1;

                Log.e("ajsfjdafskj","onItemClick: "+ position1);
                pageCount = 1;
                adapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                // The reload starts at page 1 after the popup has closed.
                getProviderList();
                allTv.setTextColor(getResources().getColor(R.color.font_gray3));
                cityTv.setTextColor(getResources().getColor(R.color.color_jinse));
                sort.setBackgroundResource(R.mipmap.icon_top_yellow);
            }

        });
        bgView.setVisibility(View.VISIBLE);

    }

    /**
     * PopupWindow分类列表弹出框
     */
    private void downPopwindow() {

        // Builds the two-level category popup: the left list holds the main categories from
        // mainList and the right list shows the sub-categories of the selected one.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_down, null);
        int popupWidth = dm.heightPixels * 2 / 3;//最大
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        mainlist = (ConstraintHeightListView) view.findViewById(R.id.classify_mainlist);
        morelist = (ConstraintHeightListView) view.findViewById(R.id.classify_morelist);
        mainAdapter = new TwoWayListAdapter(this, mainList);
        mainAdapter.setSelectItem(0);

        mainlist.setAdapter(mainAdapter);
        mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                // Tapping a main category swaps the right list to its sub-categories and remembers
                // the index in position2.
                list = mainList.get(position).getList();
                initStartStatus1();
                initAdapter(list);
                position2 = position;
                mainAdapter.setSelectItem(position);
                mainList.get(position).setSelected(!mainList.get(position).isSelected());
                mainAdapter.notifyDataSetChanged();
            }
        });
        mainlist.setChoiceMode(ConstraintHeightListView.CHOICE_MODE_SINGLE);
        // The right list starts with the sub-categories of the last main category picked, or of
        // the first one on the first open.
        initAdapter(mainList.get(position2).getList());

        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                allTv.setTextColor(getResources().getColor(R.color.font_gray3));
                bond.setTextColor(getResources().getColor(R.color.color_jinse));
                serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                Bean.DataBean.ListBean listBean = (Bean.DataBean.ListBean) moreAdapter.getItem(position);
                // Until a main category is tapped in this popup, list is still null and the tap
                // only recolours the tab.
                if (list == null) {
                    return;
                }
                initStartStatus2();
                listBean.setSelected(!listBean.isSelected());
                // The sub-category id overrides the intent id in cate_id, and the list starts
                // again from page 1.
                selectCateId = listBean.getId();
                pageCount = 1;
                moreAdapter.setSelectItem(position);
                popWindow.dismiss();
                moreAdapter.notifyDataSetChanged();
                getProviderList();
            }
        });

        bgView = view.findViewById(R.id.bgView);
        bgView.setOnClickListener(view1 -> {
            popWindow.dismiss();
            bgView.setVisibility(View.GONE);
        });
        bgView.setVisibility(View.VISIBLE);
        popWindow.showAsDropDown(shaiRl1, 0, 20);
    }
    /**
     * Anchors a popup below a view with the given offsets; on API 24 and later it first sets the
     * popup height to the screen height minus the anchor's visible bottom edge.
     */
    public static void showAsDropDown(PopupWindow mPopActionList, View mPopView, int offsetX, int offsetY){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            mPopView.getGlobalVisibleRect(visibleFrame);
            int popViewHeight = mPopView.getResources().getDisplayMetrics().heightPixels;
            // Example: on a 1920-pixel-tall screen with the anchor's bottom at 400, the popup
            // height becomes 1520.
            mPopActionList.setHeight(popViewHeight - visibleFrame.bottom);//设置PopWindow的高度为mPopView下方剩余的屏幕高度
            mPopActionList.showAsDropDown(mPopView, offsetX, offsetY);
        } else {
            mPopActionList.showAsDropDown(mPopView, offsetX, offsetY);
        }
    }


    /**
     * Sub-category id from the category popup; 0 means fall back to the intent id.
     */
    private int selectCateId;
    /**
     * Which tab was used last: 0 for all, 1 for sort, 2 for filter.
     */
    private int currentPos;
    /**
     * City filter id; null means no city_id parameter is sent.
     */
    private String CityId;
    private IWXAPI msgApi;

    /**
     * One click handler for the tab bar, the back button and the help entries, chosen by view id.
     */
    @OnClick({R.id.allTv, R.id.bond, R.id.filterTv, R.id.backIV, R.id.dealLl,R.id.nextTV,R.id.sort,R.id.relative2,R.id.cityTv})
    public void onclick(View view) {
        switch (view.getId()) {
            //所有
            case R.id.allTv:
                // Resets every filter to its "unset" value and starts again from page 1.
                currentPos = 0;
                pageCount = 1;
                //重置城市
                CityId = null;
                selectCateId = 0;
                status = 4;
                amount = 0;
                position1 =0;
                //取消选中
                resetFilter();
                // resetFilter paints every tab black, so the all tab is recoloured afterwards to
                // mark it as active.
                allTv.setTextColor(getResources().getColor(R.color.color_jinse));
                //重新请求数据
                getProviderList();
                break;
            //排序
            case R.id.dealLl:
                currentPos = 1;
                showPopwindow("");
                break;

            //筛选
            case R.id.filterTv:
                // The filter tab toggles the dialog: it opens when closed or not yet built, and
                // closes along with its dim when showing.
                if (currentPos != 2) {
                    currentPos = 2;
                }
                if (filterDialog != null) {
                    if (!filterDialog.isShowing()) {
                        showFilterDialog();
                    }else {
                        filterDialog.dismiss();
                        bgView.setVisibility(View.GONE);

                    }
                }else {
                    showFilterDialog();
                }
                break;

            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                // The help page opens only when the base config was available at startup.
                if (mBaseConfig != null) WebViewActivity.showH5(this, mBaseConfig.getDemand_help());
                break;
            case R.id.relative2:
                if (mBaseConfig != null) WebViewActivity.showH5(this, mBaseConfig.getDemand_help());
                break;
        }

    }

    /**
     * Returns every tab label to black and every arrow to its downward icon; selection flags in
     * the option beans are not touched.
     */
    private void resetFilter() {
        allTv.setTextColor(getResources().getColor(R.color.color_filter_black));
        cityTv.setTextColor(getResources().getColor(R.color.color_filter_black));
        bond.setTextColor(getResources().getColor(R.color.color_filter_black));
        filterTv.setTextColor(getResources().getColor(R.color.color_filter_black));
        shaiImage.setBackgroundResource(R.mipmap.icon_botpull);
        serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
        sort.setBackgroundResource(R.mipmap.icon_botpull);
    }

}
