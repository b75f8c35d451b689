/*
 * Shows one goods category as a two-column staggered grid that is loaded page by page from the
 * server, with pull-to-refresh, load-more and sort buttons. startGoodsListActivity puts the
 * category id and name into the Intent. initViews reads them, sets the title, wires the refresh
 * layout and list, then fetches page 1. getDataFromServer sends the shared page, order_by and
 * order_type fields, and its callbacks replace or extend hoteSallList. The sort taps in onClick
 * change those same fields, set page back to 1 and fetch again, so a fresh first page replaces the
 * list.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopRecdGoodsResponse;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ShopRecGoodsAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GoodsListActivity extends BaseActivity {
    /**
     * The value 0 means sort by created_at, 1 by buy_num, 2 by cost_price and 3 by is_recd. It
     * starts at 0, so tapping the default sort before any other sort does not fetch anything.
     */
    private int currentPos;  //当前排序类型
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
    @BindView(R.id.filterDefaultTv)
    TextView filterDefaultTv;
    @BindView(R.id.reimei)
    TextView reimei;
    @BindView(R.id.filterSaleTv)
    TextView filterSaleTv;
    @BindView(R.id.filterSaleLl)
    LinearLayout filterSaleLl;
    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.filterPriceLl)
    LinearLayout filterPriceLl;
    @BindView(R.id.filterLL)
    LinearLayout filterLL;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * The page number is 1-based. Refresh sets it to 1, load-more increments it, and onError steps
     * it back for any page above 1.
     */
    int page = 1;
    private int id;
    private String name;
    private ShopRecGoodsAdapter hotRecGoodsAdapter;
    /**
     * This value is sent as page_size with every request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * It starts as created_at, which matches currentPos 0, so the first load uses the default
     * sort.
     */
    private String order_by = "created_at";
    /**
     * Starts empty. reset() never clears it, so a new sort keeps the direction left by the
     * previous one until the same button is tapped again.
     */
    private String order_type = "";
    /**
     * Holds every page loaded so far. It is cleared only when a page-1 response arrives, and the
     * whole list is handed to the adapter each time.
     */
    private List<ShopRecdGoodsResponse.DataBean> hoteSallList = new ArrayList<>();
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * The extras "cate" and "name" written here are the keys that handleIntent reads back.
     */
    public static void startGoodsListActivity(Context context, int cateId, String categoryName) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("cate", cateId);
        intent.putExtra("name", categoryName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind attaches the annotated fields and the onClick handler to the views of
        // this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent must run first because the title uses name. initContentVp must run before
        // getDataFromServer because onNext writes into the adapter.
        handleIntent();      //数据接收
        initTitleBar();      //title
        initRefreshLayout();//初始化刷新
        initBanner(); //初始化广告
        initContentVp(); //初始化商品展示
        getDataFromServer();//初始化数据
    }

    private void initRefreshLayout() {
        // Setting page to 1 makes onNext clear the old items before it adds the new ones.
        mallSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });

        // The page is incremented before the request. If the request fails, onError decrements it,
        // so the same page is asked for again next time.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void handleIntent() {
        // When the "cate" extra is missing, id is 0 and 0 is sent as type_id.
        id = getIntent().getIntExtra("cate", 0);
        name = getIntent().getStringExtra("name");
        // A null name shows the fallback title. Any other value, including an empty string, is
        // shown as it is.
        if (name != null) {
            titleTV.setText(name + "");
        } else {
            titleTV.setText("本地服务");
        }
        tv_title.setText("咦？这里好像什么也没有喔~");
    }

    private void initTitleBar() {
        // Makes the status bar translucent with alpha 0 and passes no view to offset, so the title
        // bar background extends under it.
        StatusBarUtil.setTranslucentForImageView(GoodsListActivity.this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        if (name != null) {
            titleTV.setText(name + "");
        } else {
            titleTV.setText("本地服务");
        }
    }

    private void initContentVp() {
        // The adapter starts without data. Items reach it only through setDatas in onNext.
        hotRecGoodsAdapter = new ShopRecGoodsAdapter(mContext, null);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//2：列数 StaggeredGridLayoutManager.VERTICAL:竖直布局
        // With gap handling turned off, the layout does not rebalance the spans by itself. The
        // scroll listener below does that instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item顺序错乱
        ((DefaultItemAnimator) goodsListRlv.getItemAnimator()).setSupportsChangeAnimations(false);//返回false，关闭动画效果  禁止刷新时的闪烁效果
        ((SimpleItemAnimator) goodsListRlv.getItemAnimator()).setSupportsChangeAnimations(false);//禁止刷新时的闪烁效果  ,与上面一个相辅相成
        // A duration of 0 makes item changes apply at once when setDatas refreshes the list.
        goodsListRlv.getItemAnimator().setChangeDuration(0);//去除刷新动画
        goodsListRlv.setLayoutManager(layoutManager);
        goodsListRlv.setAdapter(hotRecGoodsAdapter);
        goodsListRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();//防止第一行到顶部有空白区域
            }
        });

        // The clicked item is cast to DataBean, and its id opens the detail screen.
        hotRecGoodsAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            GoodsDetailActivity.startGoodsDetailActivity(mContext, ((ShopRecdGoodsResponse.DataBean) item).getId());
        });

    }

    /**
     * Builds the query from the current id, page, order_by, order_type and PAGE_SIZE. Callers set
     * those fields before calling.
     */
    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        Log.e("zxczxcz", "getDataFromServer: " + id);
        map.put("type_id", id);
        map.put("page", page);
        map.put("order_by", order_by);
        map.put("order_type", order_type);
        map.put("page_size", PAGE_SIZE);
        // Under the Rx contract a subscription ends with exactly one of onCompleted or onError, so
        // the refresh indicator is finished on both paths.
        ApiClient.getApi().goodsList1(map).subscribe(new Subscriber<BaseResponse<List<ShopRecdGoodsResponse.DataBean>>>() {
            @Override
            public void onCompleted() {
                // The refresh and load-more indicator is finished here and in onError.
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("hanbaocheng", "onError: " + e.toString());
                // Undoes the increment from load-more. For example, if page 3 fails, page goes
                // back to 2, and the next load-more asks for page 3 again. A failed page 1 stays
                // at 1.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onNext(BaseResponse<List<ShopRecdGoodsResponse.DataBean>> response) {
                Log.e("hanbaocheng", "onNext: " + response.toString());
                List<ShopRecdGoodsResponse.DataBean> data = response.getData();
                // A page-1 response always starts the list over, whether it came from refresh, a
                // sort tap or the first load.
                if (page == 1) {
                    hoteSallList.clear();
                }
                // A null or empty data list adds nothing. A non-empty page is appended and also
                // hides the empty view.
                if (data != null && data.size() > 0) {
                    hoteSallList.addAll(data);
                    hotRecGoodsAdapter.setDatas(hoteSallList);
                    emptyRl.setVisibility(View.GONE);
                    goodsListRlv.setVisibility(View.VISIBLE);
                } else {
                    // The empty view appears only when page 1 has no items. An empty later page
                    // keeps the items already shown.
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                        goodsListRlv.setVisibility(View.GONE);
                    }
                }
                // Load-more turns off after a null or empty page and turns on after any page with
                // items. For example, if page 4 returns 0 items, load-more stops. A
                // pull-to-refresh that gets items for page 1 turns it back on.
                mallSRL.setEnableLoadMore((data == null || data.size() <= 0) ? false : true);

            }
        });
    }

    /**
     * A single handler serves the back icon and the four sort controls, and it chooses the action
     * by view id.
     */
    @OnClick({R.id.reimei, R.id.backIV, R.id.filterDefaultTv, R.id.filterSaleLl, R.id.filterPriceLl})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.filterDefaultTv:
                // The page is reset even when the tap does nothing else. The next load-more then
                // starts from page 2.
                page = 1;
                // Fetches only when switching from another sort. order_type is left as it is, so
                // the request keeps the last direction.
                if (currentPos != 0) {
                    currentPos = 0;
                    reset();
                    filterDefaultTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    order_by = "created_at";
                    getDataFromServer();
                    getDataFromServer();
                }
                break;
            case R.id.filterSaleLl:
                //销量排序
                page = 1;
                // Switching to the sales sort keeps the current order_type. Tapping it again flips
                // the direction, and an empty order_type becomes desc on the first flip.
                if (currentPos != 1) {
                    currentPos = 1;
                    reset();
                    order_by = "buy_num";
                } else {
                    order_type = order_type.equals("desc") ? "asc" : "desc";
                }

                // The down icon is used only for desc. An empty or asc order_type shows the up
                // icon.
                if (order_type.equals("desc")) {
                    //降序
                    filterSaleTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    //升序
                    filterSaleTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                getDataFromServer();
                break;
            case R.id.filterPriceLl:
                page = 1;
                // Same rule as the sales sort, but using cost_price. For example, tapping price
                // twice from a fresh screen sends "" and then desc.
                if (currentPos != 2) {
                    currentPos = 2;
                    reset();
                    order_by = "cost_price";
                } else {

                    order_type = order_type.equals("desc") ? "asc" : "desc";
                }

                if (order_type.equals("desc")) {
                    //降序
                    filterPriceTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    //升序
                    filterPriceTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                getDataFromServer();
                break;
            case R.id.reimei:
                page = 1;
                // Like the default sort, this fetches only when it is not already selected, and it
                // leaves order_type unchanged.
                if (currentPos != 3) {
                    currentPos = 3;
                    reset();
                    order_by = "is_recd";
                    reimei.setTextColor(getResources().getColor(R.color.color_jinse));
                    getDataFromServer();
                }
                break;
        }

    }

    /**
     * Sets page to 1, greys out all four labels and gives sales and price the neutral icon. It
     * does not change order_by or order_type.
     */
    private void reset() {
        page = 1;
        filterDefaultTv.setTextColor(getResources().getColor(R.color.font_gray));
        filterSaleTv.setTextColor(getResources().getColor(R.color.font_gray));
        reimei.setTextColor(getResources().getColor(R.color.font_gray));
        filterPriceTv.setTextColor(getResources().getColor(R.color.font_gray));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_default);
        filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    private void initBanner() {
    }

    private void getBanner() {
    }

    private void getIndicator() {

    }
}
