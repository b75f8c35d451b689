/*
 * Runs a two-tab search screen. A query typed in the title bar, or picked from the recent-search
 * chips, is sent to both the provider fragment and the service fragment, and it is saved at the
 * front of the session's search history. Each ACTION_GET_DATA broadcast reaches
 * OnDataResponseReceiver, which passes its hasData flag to mHandler on the main thread. The
 * handler counts replies since the last search. On the second reply it either shows the result
 * pager or, when no reply reported data, loads a hot-service list into serviceRlv. checkCount and
 * isHasData are the shared state, and every search resets them.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.Utils;

import com.ralvonia.ui.UiUtils;
import com.ralvonia.ui.widget.recyclerview.listener.OnItemClickListener;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.SearchService;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.SearchLabelAdapter;
import com.quanero.duiduigo.ui.adapter.SearchServiceListAdapter;
import com.quanero.duiduigo.ui.adapter.SeviceSearchPagerAdapter;
import com.quanero.duiduigo.ui.fragment.SearchProviderFragment;
import com.quanero.duiduigo.ui.fragment.SearchServiceFragment;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.PrimaryIndicator;
import com.quanero.duiduigo.views.ScaleTransitionPagerTitleView;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/**
 * Builds on BaseActivity: mSession and mContext, used below, are not declared here and come from
 * that base, while initViews and getLayoutId are its hooks.
 */
public class ServiceSearchActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleSearchET)
    EditText mSearchEt;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView mDeleteBtn;
    @BindView(R.id.nextTV)
    TextView mSearchBtn;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.shadowView)
    View shadowView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;
    @BindView(R.id.recentlySearchRlv)
    RecyclerView recentlySearchRlv;
    @BindView(R.id.recentlySearchLl)
    LinearLayout recentlySearchLl;
    @BindView(R.id.serviceRlv)
    RecyclerView serviceRlv;
    @BindView(R.id.serviceSRL)
    SmartRefreshLayout serviceSRL;
    @BindView(R.id.searchResultLl)
    LinearLayout searchResultLl;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.labelLayoutLl)
    NestedScrollView labelLayoutLl;

    /**
     * Rows of the fallback hot-service list; a first-page reply replaces its contents and later
     * pages append to it.
     */
    private List<SearchService> serviceList = new ArrayList<>();
    /**
     * Action of the broadcasts that report whether a search source found anything; the boolean
     * extra "hasData" carries the answer and is read as false when absent.
     */
    public static final String ACTION_GET_DATA = "action_get_data";
    private OnDataResponseReceiver onDataResponseReceiver;
    /**
     * Page number sent with the hot-service request; when it is 1, a reply also clears serviceList
     * and announces its result by broadcast.
     */
    private int page = 1;

    private SearchLabelAdapter recentlySearchAdapter;
    private SearchServiceListAdapter searchServiceListAdapter;
    private SearchProviderFragment searchProviderFragment;
    private SearchServiceFragment searchServiceFragment;
    /**
     * Number of ACTION_GET_DATA replies handled since the last search; only the moment it reaches
     * 2 triggers a decision.
     */
    private int checkCount;
    /**
     * Becomes true once any reply since the last search reported data, and stays true until the
     * next search resets it.
     */
    private boolean isHasData;
    private static final int MSG_CHECK_DATA = 1;

    public static void startServiceSeachActivity(Context context) {
        Intent intent = new Intent(context, ServiceSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initSearchLayout registers chip clicks that call searchByKey, which needs the fragments
        // made later in initContentList; this works because a click can only arrive after
        // initViews returns.
        initTitleBar();
        initSearchLayout();
        showShadow();
        initContentList();
        initEmptyLayout();
        initReceiver();
    }

    private void initEmptyLayout() {
        // Starts with no rows; showNoSearchContent fills it later. A row click casts the item to
        // SearchService and opens its detail page by id.
        searchServiceListAdapter = new SearchServiceListAdapter(this, R.layout.item_search_service, null);
        serviceRlv.setLayoutManager(new LinearLayoutManager(FRApplication.getContext()));
        serviceRlv.setAdapter(searchServiceListAdapter);
        searchServiceListAdapter.setOnItemClickListener((parent, view, holder, position, itemData) -> {
            SearchService searchService = (SearchService) itemData;
            ServiceDetailActivity.startServiceDetailActivity(this, searchService.getId());
        });
    }

    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GET_DATA);
        onDataResponseReceiver = new OnDataResponseReceiver();
        // Registered here and unregistered in onDestroy; the receiver only forwards matching
        // broadcasts to mHandler and does not touch views itself.
        registerReceiver(onDataResponseReceiver, intentFilter);
    }

    private void initContentList() {
        pagerIndicator.setBackgroundColor(Color.parseColor("#fff7f7f7"));
        searchProviderFragment = SearchProviderFragment.newInstance();
        searchServiceFragment = SearchServiceFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        // The order of this list fixes the page index: 0 is the provider search and 1 is the
        // service search, matching tabList below.
        fragments.add(searchProviderFragment);
        fragments.add(searchServiceFragment);
        SeviceSearchPagerAdapter pagerAdapter = new SeviceSearchPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);

        List<String> tabList = new ArrayList<>();
        // Tab titles, in the same order as the fragments, so tapping title index n selects page n.
        tabList.add("服务商");
        tabList.add("服务");


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabList.get(index));
                // Each title gets an equal share of the screen width. With two titles on a screen
                // 1080 pixels wide, each title is 540 pixels, so the tabs span the full width.
                titleView.setWidth(DensityUtil.getScreenPixel(context)[0] / tabList.size());
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#EB7B7E"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f);
                titleView.setOnClickListener(view -> viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                PrimaryIndicator indicator = new PrimaryIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 30dp width set below instead of
                // stretching it to the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binding keeps the indicator in step with swipes of the ViewPager; title taps drive it
        // the other way through setCurrentItem.
        ViewPagerHelper.bind(pagerIndicator, viewpager);
    }

    private void initSearchLayout() {
        List<String> recentlyServiceLabels = mSession.getRecentlyServiceLabels();
        // The history row shows only when the session holds at least one saved label; a null list
        // and an empty list both hide it.
        recentlySearchLl.setVisibility(recentlyServiceLabels != null && recentlyServiceLabels.size() > 0 ? View.VISIBLE : View.GONE);
        recentlySearchAdapter = new SearchLabelAdapter(this, R.layout.layout_search_label, recentlyServiceLabels);
        recentlySearchRlv.setLayoutManager(new FlowLayoutManager());
        recentlySearchRlv.addItemDecoration(new SpaceItemDecoration(UiUtils.dip2px(this, 5)));
        recentlySearchRlv.setAdapter(recentlySearchAdapter);
        recentlySearchAdapter.setOnItemClickListener((parent, view, holder, position, itemData) -> {
            String tagName = (String) itemData;
            searchByKey(tagName);
        });
    }

    /**
     * Searches for a tapped history chip. It resets the reply counter and the flag so that the
     * next two ACTION_GET_DATA replies decide the outcome, hides the label and fallback areas,
     * queries both fragments, moves the term to the front of history and closes the keyboard.
     * Unlike the keyboard path, it does not check for empty text.
     */
    private void searchByKey(String tagName) {
        checkCount = 0;
        isHasData = false;
        labelLayoutLl.setVisibility(View.GONE);
        serviceSRL.setVisibility(View.GONE);
        searchProviderFragment.refreshData(tagName);
        searchServiceFragment.refreshData(tagName);
        saveSearchHistory(tagName);
        Utils.hideKeyBoard(this);
    }

    private void initTitleBar() {
        // Turns the shared title bar into a search bar: the back area is hidden and the search box
        // gets a 15dp left margin in its place.
        shadowView.setVisibility(View.VISIBLE);
        backRL.setVisibility(View.GONE);
        titleSearchLL.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleSearchLL.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(this, 15);
        mSearchEt.setVisibility(View.VISIBLE);
        // nextTV is reused as the cancel button; its icon is cleared so only the text shows, and
        // onClick finishes the activity when it is tapped.
        mSearchBtn.setVisibility(View.VISIBLE);
        mSearchBtn.setText("取消");
        mSearchBtn.setTextColor(Color.parseColor("#000000"));
        mSearchBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mSearchBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
        mSearchEt.setHint("搜索专业团队/企业/服务/案例/分类");

    }

    @OnTextChanged(R.id.titleSearchET)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon tracks the field, visible while there is any text and hidden once the
        // field is empty.
        if (!TextUtils.isEmpty(s.toString())) {
            mDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            mDeleteBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View parent, View view, RecyclerView.ViewHolder holder, int position, Object itemData) {

    }

    @OnClick({R.id.backIV, R.id.nextTV, R.id.titleSearchDeleteIV, R.id.allCateTv, R.id.deleteIv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextTV:
                Utils.hideKeyBoard(this);
                finish();
                break;
            case R.id.deleteIv:
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                normalDialog.setTitle("清除搜索记录");
                normalDialog.setPositiveButton("确定",
                        (dialog, which) -> {
                            mSession.setRecentlyServiceLabels(null);
                            // Re-reads the history that was just set to null, which hides the
                            // history row.
                            initRecentlyHistory();
                        });
                normalDialog.setNegativeButton("取消", null);
                normalDialog.setMessage("确定清除搜索记录吗？");
                // 显示
                AlertDialog dialog = normalDialog.create();
                dialog.show();
                // Dialog buttons exist only after show(), so their colors are set after that call.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(getResources().getColor(R.color.color_filter_red));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(Color.BLACK);
                Utils.hideKeyBoard(this);
                break;
            case R.id.titleSearchDeleteIV:
                // Emptying the field also hides this clear icon, through onTextChanged.
                mSearchEt.setText("");
                break;
            case R.id.allCateTv:
                AllCategoryActivity.startSelectRequirementsActivity(mContext, 100, true);
                break;
            case R.id.backIV:
                finish();
                break;

        }
    }

    /**
     * Refreshes the history row from the session. When labels exist they are pushed into the
     * adapter; otherwise only the row is hidden and the adapter keeps its old items.
     */
    private void initRecentlyHistory() {
        List<String> recentlyServiceLabels = mSession.getRecentlyServiceLabels();
        if (recentlyServiceLabels != null && recentlyServiceLabels.size() > 0) {
            recentlySearchAdapter.setDatas(recentlyServiceLabels);
            recentlySearchLl.setVisibility(View.VISIBLE);
        } else {
            recentlySearchLl.setVisibility(View.GONE);
        }
    }

    /***
     * 搜索栏键盘搜索动作
     */
    @OnEditorAction(R.id.titleSearchET)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_ACTION_UNSPECIFIED has the value 0, which a plain Enter key also reports, so both
        // the keyboard's search key and Enter start a search. Returning true consumes the action
        // even when the text is empty and only a toast is shown.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            Utils.hideKeyBoard(this);
            String content = mSearchEt.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ShowMessage.showToast(this, "请输入筛选内容");
            } else {
                // Same reset-and-query steps as searchByKey: the counter and the flag are cleared
                // before the fragments are asked, so replies to this search are counted from zero.
                checkCount = 0;
                isHasData = false;
                saveSearchHistory(content);
                serviceSRL.setVisibility(View.GONE);
                labelLayoutLl.setVisibility(View.GONE);
                searchProviderFragment.refreshData(mSearchEt.getText().toString());
                searchServiceFragment.refreshData(mSearchEt.getText().toString());
            }
            return true;
        }
        return false;
    }

    /**
     * Keeps recent searches newest first, and a term already present is moved to index 0 rather
     * than duplicated. For a new term, a list of 8 or more is first cut to its first 8. For
     * example, 8 stored terms plus a new one give 9, and a list of 9 is cut to 8 and grows back to
     * 9, so saving a new term leaves at most nine entries.
     */
    private void saveSearchHistory(String content) {
        List<String> recentlyServiceLabels = mSession.getRecentlyServiceLabels();
        if (recentlyServiceLabels == null) {
            recentlyServiceLabels = new ArrayList<>();
        }
        if(recentlyServiceLabels.contains(content)){
            recentlyServiceLabels.remove(content);
        }else {
            if(recentlyServiceLabels.size()>=8){
                recentlyServiceLabels = recentlyServiceLabels.subList(0, 8);
            }
        }
        recentlyServiceLabels.add(0, content);
        mSession.setRecentlyServiceLabels(recentlyServiceLabels);
    }

    /**
     * Fallback for when no search source reported data: it shows the hot-service list and requests
     * the current page, with the page number as the only parameter.
     */
    private void showNoSearchContent() {
        serviceSRL.setVisibility(View.VISIBLE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        ApiClient.getApi().hotService(maps)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<SearchService>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(serviceSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<SearchService> searchServices) {
                        SmartRefreshLayoutUtils.onLoad(serviceSRL);
                        if (searchServices != null && searchServices.size() > 0) {
                            if (page == 1) {
                                // A non-empty first page is announced with hasData true and
                                // replaces any earlier rows. This broadcast also reaches
                                // OnDataResponseReceiver and is counted like any other reply.
                                FRApplication.getContext().sendBroadcast(new Intent(ACTION_GET_DATA).putExtra("hasData", true));
                                serviceList.clear();
                            }
                            serviceList.addAll(searchServices);
                            searchServiceListAdapter.setDatas(serviceList);
                        } else {
                            if (page == 1) {
                                FRApplication.getContext().sendBroadcast(new Intent(ACTION_GET_DATA).putExtra("hasData", false));
                            }
                        }
                        // Load-more stays enabled only while the latest page returned items; a
                        // null or empty page turns it off.
                        serviceSRL.setEnableLoadMore(searchServices != null && searchServices.size() > 0);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) also drops every other queued message, so no pending
        // reply reaches the views after the activity is destroyed.
        mHandler.removeMessages(MSG_CHECK_DATA);
        mHandler.removeCallbacksAndMessages(null);
        if (onDataResponseReceiver != null) {
            // Guarded because the receiver exists only once initReceiver has run.
            unregisterReceiver(onDataResponseReceiver);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_DATA) {
                if (!isHasData) {
                    // Once true, a later false reply cannot turn the flag back off.
                    isHasData = (boolean) msg.obj;
                }
                checkCount++;
                // Only the second reply decides; a third or later reply just raises the count.
                if (checkCount == 2) {
                    if (!isHasData) {
                        showNoSearchContent();
                    } else {
                        if (searchResultLl != null) {
                            searchResultLl.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    };

    public class OnDataResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Turns each matching broadcast into a MSG_CHECK_DATA message, so all counting happens
            // in mHandler in the order the replies arrive.
            if (ACTION_GET_DATA.equals(intent.getAction())) {
                boolean isHasData = intent.getBooleanExtra("hasData", false);
                Message msg = Message.obtain();
                msg.what = MSG_CHECK_DATA;
                msg.obj = isHasData;
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; each @BindView id above must exist in it.
        return R.layout.activity_search_result;
    }
}
