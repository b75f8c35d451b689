/*
 * Shows a goods search screen with a search box in the title bar, a flow of recent search labels,
 * and a two-column staggered grid of results fetched one page at a time. A query starts from the
 * keyboard's search action or from tapping a recent label. Either way, key is set, page goes back
 * to 1, the keyword is recorded in the session history, and getDataFromServer runs. That request
 * reads the shared fields page, order_by, order_type and key, and its callbacks replace or extend
 * goodsList and switch between the grid and the empty view. Sort tabs change the order fields and
 * refetch from page 1, and pulling up loads the next page.
 */
package com.quanero.duiduigo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.jaeger.library.StatusBarUtil;
import com.ralvonia.ui.UiUtils;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsSearch;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.GoodsSearchAdapter;
import com.quanero.duiduigo.ui.adapter.SearchLabelAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 商品搜索结果列表
 */
public class GoodsSearchResultActivity extends BaseActivity {
    /**
     * Sent as page_size with every request. page is 1-based: each load-more raises it by one, and
     * a failed request lowers it again.
     */
    private static final int PAGE_SIZE = 10;
    private int page = 1;
    /**
     * Rows gathered across pages. It is cleared when a page-1 response arrives, appended to on
     * later pages, and handed whole to the adapter.
     */
    private List<GoodsSearch> goodsList = new ArrayList<>();

    /**
     * Sent as query parameters. The tabs set order_by to "sort", "buy_num", "cost_price" or
     * "is_recd", and order_type is always either "desc" or "asc".
     */
    private String order_by = "sort";
    private String order_type = "desc";
    @BindView(R.id.searchTV)
    TextView searchTV;

    @BindView(R.id.titleIV)
    ImageView titleIV;


    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.reimei)
    TextView reimei;

    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.backIV)
    ImageView backIV;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.filterDefaultTv)
    TextView filterDefaultTv;

    @BindView(R.id.filterSaleTv)
    TextView filterSaleTv;

    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;

    @BindView(R.id.titleSearchET)
    EditText mSearchEt;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView mDeleteBtn;
    @BindView(R.id.nextTV)
    TextView mSearchBtn;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;

    @BindView(R.id.recentlySearchRlv)
    RecyclerView recentlySearchRlv;

    @BindView(R.id.deleteIv)
    ImageView deleteIv;

    @BindView(R.id.labelLayoutLl)
    NestedScrollView labelLayoutLl;

    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private SearchLabelAdapter recentlySearchAdapter;

    private GoodsSearchAdapter goodsSearchAdapter;
    @BindView(R.id.filterLL)
    LinearLayout filterLL;
    @BindView(R.id.recentlySearchLl)
    LinearLayout recentlySearchLl;

    private List<GoodsSearch> recgoodsList = new ArrayList<>();
    /**
     * Current search text, sent as "name". It stays null until the first search, and the sort tabs
     * refetch with whatever value it holds.
     */
    private String key;

    @BindView(R.id.statusBar)
    View statusBar;

    /**
     * Selected sort tab: 0 default, 1 sales, 2 price, 3 reimei. It starts at 0 to match order_by
     * "sort", so the first tap on the default tab does nothing.
     */
    private int currentPos;
    @BindView(R.id.filterPriceLl)
    LinearLayout filterPriceLl;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;

    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.filterSaleLl)
    LinearLayout filterSaleLl;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;

    public static final int RESULT_CODE_TO_SHOP = 1000;

    /**
     * Opens this screen with request code 100. The Fragment overload below routes the result back
     * to that fragment instead of its activity.
     */
    public static void startServiceSeachActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, GoodsSearchResultActivity.class);
        activity.startActivityForResult(intent, 100);
    }
    public static void startServiceSeachActivityForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), GoodsSearchResultActivity.class);
        fragment.startActivityForResult(intent, 100);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search_result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initRefreshLayout();
        initSearchLayout();
        showShadow();
        initContentList();
        initEmptyLayout();
    }

    private void initRefreshLayout() {
        // page is raised before the fetch, so the request asks for the next page; onError undoes
        // the increment if the request fails.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initContentList() {
        // The adapter starts with no data and is filled through setDatas in onNext.
        goodsSearchAdapter = new GoodsSearchAdapter(this, null);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items to close column gaps on
        // its own. The scroll listener below handles that instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator)goodsListRlv.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)goodsListRlv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Both casts above reach the same SimpleItemAnimator setter, since DefaultItemAnimator
        // extends SimpleItemAnimator, and both need the list to still hold its default animator.
        // With change animations off and a zero duration, setDatas refreshes redraw cells without
        // a cross-fade.
        goodsListRlv.getItemAnimator().setChangeDuration(0);
        goodsListRlv.setLayoutManager(layoutManager);
        goodsListRlv.setAdapter(goodsSearchAdapter);
        goodsListRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clears cached span assignments and requests a layout on every scroll. Items are
                // then placed into columns afresh rather than keeping the column they first got.
                layoutManager.invalidateSpanAssignments();
            }
        });

        // The row data is cast to GoodsSearch, and its id opens the detail screen.
        goodsSearchAdapter.setOnItemClickListener((parent, convertView, holder, position, data) -> {
            GoodsSearch goods = (GoodsSearch) data;
            GoodsDetailActivity.startGoodsDetailActivity(this, goods.getId());
        });

    }

    private void initSearchLayout() {
        // The session list may be null or empty, yet the section is shown here anyway. Only
        // initRecentlyHistory hides it when there is nothing to show.
        List<String> recentlyGoodsLabels = mSession.getRecentlyGoodsLabels();
        recentlySearchLl.setVisibility(View.VISIBLE);
        recentlySearchAdapter = new SearchLabelAdapter(this, R.layout.layout_search_label, recentlyGoodsLabels);
        recentlySearchRlv.setLayoutManager(new FlowLayoutManager());
        recentlySearchRlv.addItemDecoration(new SpaceItemDecoration(UiUtils.dip2px(this, 5)));
        recentlySearchRlv.setAdapter(recentlySearchAdapter);
        // Tapping a label searches for it but does not copy the label into mSearchEt.
        recentlySearchAdapter.setOnItemClickListener((parent, convertView, holder, position, data) -> {
            String label = (String) data;
            searchByKey(label);
        });
    }

    /**
     * Runs the same steps as a keyboard search: hide the labels, start at page 1, save the key to
     * history, then fetch.
     */
    private void searchByKey(String key) {
        labelLayoutLl.setVisibility(View.GONE);
        Utils.hideKeyBoard(this);
        page = 1;
        this.key = key;
        saveSearchHistory(key);
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Example: after a search, a price-tab tap and one pull-up, the map holds page=2,
        // order_by=cost_price, order_type=desc, page_size=10 and name=key.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order_by", order_by);
        map.put("order_type", order_type);
        map.put("page_size", PAGE_SIZE);
        map.put("name", key);
        ApiClient.getApi()
                .goodsList(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<GoodsSearch>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the load-more increment. If page 3 fails, page returns to 2
                        // so the next pull-up asks for 3 again. A failed page 1 leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        ShowMessage.showToast(GoodsSearchResultActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<GoodsSearch> goodsList1) {
                        // The clear happens before the size check, so a new search or sort drops
                        // the old rows even when the response is empty.
                        if (page == 1)
                            goodsList.clear();
                        if (goodsList1 != null && goodsList1.size() > 0) {
                            goodsList.addAll(goodsList1);
                            goodsSearchAdapter.setDatas(goodsList);
                            goodsListRlv.setVisibility(View.VISIBLE);
                            hideEmptyLayout();
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // An empty response on a later page leaves the grid as it is. Only an
                            // empty first page swaps in the empty view.
                            if (page == 1) {
                                goodsListRlv.setVisibility(View.GONE);
                                emptyRl.setVisibility(View.VISIBLE);
                                showEmptyLayout();
                            }
                        }
                        // Load-more stays on only while the latest response had rows. Example:
                        // page 1 returns 4 rows, so load-more stays on; page 2 returns an empty
                        // list, so it turns off until a later non-empty response.
                        mallSRL.setEnableLoadMore(goodsList1 != null && goodsList1.size() > 0);
                    }
                });
    }


    /**
     * Both this and showEmptyLayout only hide the label panel. Callers set goodsListRlv and
     * emptyRl themselves.
     */
    private void hideEmptyLayout() {
        labelLayoutLl.setVisibility(View.GONE);
    }

    private void showEmptyLayout() {
        labelLayoutLl.setVisibility(View.GONE);
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Makes the status bar fully transparent so the title bar background shows through.
        StatusBarUtil.setTranslucentForImageView(this, 0, null); //透明顶部
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        // With the back area gone, the search box starts the bar, and the margin set below keeps
        // it 15dp from the left edge.
        backRL.setVisibility(View.GONE);
        titleSearchLL.setVisibility(View.VISIBLE);
        titleSearchLL.setBackgroundResource(R.mipmap.icon_search);
        ((RelativeLayout.LayoutParams)titleSearchLL.getLayoutParams()).leftMargin = DensityUtil.dip2px(this, 15);
        mSearchEt.setVisibility(View.VISIBLE);
        mSearchBtn.setVisibility(View.VISIBLE);
        // nextTV is relabelled as a cancel button and its icons are removed. In onClick, tapping
        // it hides the keyboard and closes the screen.
        mSearchBtn.setText("取消");
        mSearchBtn.setTextColor(getResources().getColor(R.color.white));
        mSearchBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mSearchBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSearchEt.setHint("请输入你要搜索的内容");
        mSearchEt.setHintTextColor(getResources().getColor(R.color.white));
    }

    @OnTextChanged(value = R.id.titleSearchET)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon shows only while there is text. Tapping titleSearchDeleteIV empties the
        // field, which fires this again and hides the icon.
        if (!TextUtils.isEmpty(s.toString())) {
            mDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            mDeleteBtn.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.backIV, R.id.titleSearchDeleteIV, R.id.nextTV, R.id.deleteIv, R.id.filterDefaultTv, R.id.reimei, R.id.filterPriceLl, R.id.filterSaleLl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reimei:
                // The reimei and default tabs always sort descending and have no toggle. A tap
                // acts only when the tab is not already selected.
                if (currentPos != 3) {
                    currentPos = 3;
                    reset();
                    order_by = "is_recd";
                    reimei.setTextColor(getResources().getColor(R.color.color_cheng));
                    getDataFromServer();
                }
                break;
            case R.id.filterPriceLl:
                // A first tap on a sort tab selects it with a descending order and page 1. Tapping
                // the already selected tab flips between desc and asc and goes back to page 1.
                if (currentPos != 2) {
                    currentPos = 2;
                    reset();
                    order_by = "cost_price";
                } else {
                    page = 1;
                    order_type = order_type.equals("desc") ? "asc" : "desc";
                }
                filterPriceTv.setTextColor(getResources().getColor(R.color.color_cheng));

                if (order_type.equals("desc")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                getDataFromServer();
                break;
            // Uses the same select-or-flip rule as the price tab, sorting by buy_num. The arrow
            // points down for desc and up for asc.
            case R.id.filterSaleLl:
                if (currentPos != 1) {
                    currentPos = 1;
                    reset();
                    order_by = "buy_num";
                } else {
                    page = 1;
                    order_type = order_type.equals("desc") ? "asc" : "desc";
                }
                filterSaleTv.setTextColor(getResources().getColor(R.color.color_cheng));

                if (order_type.equals("desc")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                getDataFromServer();
                break;
            case R.id.filterDefaultTv:
                if (currentPos != 0) {
                    currentPos = 0;
                    reset();
                    // Restoring "sort" brings back the initial ordering. reset has already set
                    // order_type to "desc" and page to 1.
                    filterDefaultTv.setTextColor(getResources().getColor(R.color.color_cheng));
                    order_by = "sort";
                    getDataFromServer();
                }
                break;
            case R.id.deleteIv:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("清除搜索记录");
                builder.setPositiveButton("确定", (dialogInterface, which) -> {
                    // Storing null makes initRecentlyHistory read no labels, so it hides the
                    // recent-search section.
                    mSession.setRecentlyGoodsLabels(null);
                    initRecentlyHistory();
                });
                builder.setNegativeButton("取消", null);
                builder.setMessage("确定清除搜索记录吗？");
                AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns the dialog's buttons only after show() has built them, so the
                // colors are set after the dialog opens.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_filter_red));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                Utils.hideKeyBoard(this);
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                Utils.hideKeyBoard(this);
                finish();
                break;
            case R.id.titleSearchDeleteIV:
                mSearchEt.setText("");
                break;
        }
    }

    /**
     * Puts page back to 1 and order_type back to "desc", greys all four tabs, and gives the sales
     * and price arrows the neutral icon. Callers then color the chosen tab and set order_by.
     */
    private void reset() {
        page = 1;
        order_type = "desc";
        filterDefaultTv.setTextColor(getResources().getColor(R.color.color_app_blac));
        filterSaleTv.setTextColor(getResources().getColor(R.color.color_app_blac));
        filterPriceTv.setTextColor(getResources().getColor(R.color.color_app_blac));
        reimei.setTextColor(getResources().getColor(R.color.color_app_blac));

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_default);
        filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 历史搜索
     */
    private void initRecentlyHistory() {
        // Unlike initSearchLayout, this hides the section when the stored list is null or empty.
        List<String> recentlyGoodsLabels = mSession.getRecentlyGoodsLabels();
        if (recentlyGoodsLabels != null && recentlyGoodsLabels.size() > 0) {
            recentlySearchAdapter.setDatas(recentlyGoodsLabels);
            recentlySearchLl.setVisibility(View.VISIBLE);
        } else {
            recentlySearchLl.setVisibility(View.GONE);
        }
    }

    @OnEditorAction({R.id.titleSearchET})
    public boolean submitSearch(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // IME_NULL covers the Enter key and IME_ACTION_SEARCH covers the keyboard's search
            // key. Both are consumed with true, and any other action returns false so the default
            // handling still runs.
            case EditorInfo.IME_NULL:
            case EditorInfo.IME_ACTION_SEARCH:
                Utils.hideKeyBoard(this);
                String keyword = mSearchEt.getText().toString().trim();
                // Text of only spaces trims to empty, so a toast is shown and no request is made.
                if (TextUtils.isEmpty(keyword)) {
                    ShowMessage.showToast(this, "请输入筛选内容");
                } else {
                    key = keyword;
                    saveSearchHistory(keyword);
                    labelLayoutLl.setVisibility(View.GONE);
                    page = 1;
                    getDataFromServer();
                }
                break;
            default:
                return false;
        }
        return true;
    }


    private void saveSearchHistory(String keyword) {
        // Keeps a newest-first list of at most 15 unique keywords. A repeat keyword moves to the
        // front. Example: "bag" at index 5 is removed and re-added at index 0, so the count stays
        // the same. When the list is full, a new keyword drops the oldest entry. Example: with 15
        // labels, index 14 is removed and the new one goes to index 0, leaving 15.
        List<String> recentlyGoodsLabels = mSession.getRecentlyGoodsLabels();
        if (recentlyGoodsLabels == null)
            recentlyGoodsLabels = new ArrayList<>();
        if (recentlyGoodsLabels.contains(keyword)) {
            recentlyGoodsLabels.remove(keyword);
        } else {
            if (recentlyGoodsLabels.size() >= 15)
                recentlyGoodsLabels.remove(14);
        }
        recentlyGoodsLabels.add(0, keyword);
        // Only the session copy is updated here. The label list on screen changes when
        // initSearchLayout or initRecentlyHistory reads the session again.
        mSession.setRecentlyGoodsLabels(recentlyGoodsLabels);
    }

    private void initEmptyLayout() {}

}
