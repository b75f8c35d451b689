/*
 * Shows a two-column paged grid of goods for one type id, with three sort controls: default (id),
 * sales (buy_num) and price (cost_price). The fields page, order_by and order_type are shared
 * state that every request reads. Sort taps and reset change them and then call getDataFromServer,
 * while the load-more listener advances page. A page 1 result replaces the list, and later pages
 * append to it. The empty view appears only when page 1 comes back empty. Tapping a cell opens the
 * goods detail screen for that item's id.
 */
package com.quanero.duiduigo.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsSearch;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.adapter.GoodsSearchAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GoodsListFragment extends BaseFragment{

    @BindView(R.id.filterDefaultTv)
    TextView filterDefaultTv;
    @BindView(R.id.filterSaleTv)
    TextView filterSaleTv;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.filterLL)
    LinearLayout filterLL;
    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;
    Unbinder unbinder;

    /**
     * Sent as page_size on every request.
     */
    private static final int PAGE_SIZE=10;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * 1-based page number; it goes back to 1 whenever the sort changes.
     */
    private int page=1;

    /**
     * Sort direction sent as order_type, either "desc" or "asc".
     */
    private String order_type="desc";

    /**
     * Goods accumulated across loaded pages; cleared when a page 1 response arrives.
     */
    private List<GoodsSearch> goodsList=new ArrayList<>();
    private GoodsSearchAdapter goodsSearchAdapter;

    /**
     * Sort column sent as order_by: "id", "buy_num" or "cost_price".
     */
    private String order_by="id";//排序

    private int id;

    public static GoodsListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id",id);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initRefreshLayout();
        initGoodsList();
        getDataFromServer();
    }

    private void handleIntent() {
        id = getArguments().getInt("id");
    }

    private void initRefreshLayout(){
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request and lowered again if the load fails.
            page++;
            getDataFromServer();
        });
    }

    private void initGoodsList(){
        goodsListRlv.setLayoutManager(new GridLayoutManager(getContext(),2));
        // The adapter starts with no data; getDataFromServer supplies goodsList through setDatas.
        goodsSearchAdapter=new GoodsSearchAdapter(getContext(),null);
        goodsListRlv.setAdapter(goodsSearchAdapter);
        goodsSearchAdapter.setOnItemClickListener((parent, view, holder, position, item) -> {
            GoodsSearch goods= (GoodsSearch) item;
            GoodsDetailActivity.startGoodsDetailActivity(getContext(),goods.getId());
        });
    }

    private void getDataFromServer(){
        Map<String,Object> map=new HashMap<>();
        map.put("type_id",id);
        map.put("page",page);
        map.put("order_by",order_by);
        map.put("order_type",order_type);
        map.put("page_size",PAGE_SIZE);
        // Each request reads the current fields, so callers must set page, order_by and order_type
        // before calling.
        ApiClient.getApi().goodsList(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<GoodsSearch>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: a failed load of page 3 sets page back to 2, so the next
                        // load-more asks for page 3 again; page 1 is never lowered.
                        if(page>1){
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<GoodsSearch> response) {
                        // A page 1 response comes from a first load or a new sort, so earlier
                        // results are dropped.
                        if(page==1){
                            goodsList.clear();
                        }
                        if(response!=null&&response.size()>0){
                            goodsList.addAll(response);
                            goodsSearchAdapter.setDatas(goodsList);
                            emptyRl.setVisibility(View.GONE);
                        }else if(page==1){
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Load more stays enabled after any non-empty page, even a partial one.
                        // For example, a page with 4 of 10 items keeps it on, and the next, empty
                        // page turns it off.
                        mallSRL.setEnableLoadMore(response != null && response.size() > 0);
                    }
                });
    }

    /**
     * Index of the active sort control: 0 default, 1 sales, 2 price. It starts at 0, so a first
     * tap on default does nothing.
     */
    private int currentPos;
    @OnClick({R.id.filterDefaultTv, R.id.filterSaleLl, R.id.filterPriceLl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filterDefaultTv:
                // Only a switch from another column resets and reloads; the default column has no
                // direction toggle.
                if(currentPos!=0){
                    currentPos=0;
                    reset();
                    filterDefaultTv.setTextColor(getResources().getColor(R.color.color_filter));
                    order_by="id";
                    getDataFromServer();
                }
                break;
            case R.id.filterSaleLl:
                // A first tap on a new column sorts descending; further taps on the same column
                // flip the direction and go back to page 1.
                if(currentPos!=1){
                    currentPos=1;
                    reset();
                    order_by="buy_num";
                }else{
                    page=1;
                    order_type=order_type.equals("desc")?"asc":"desc";
                }
                // The arrow follows the direction just chosen: down for desc, up for asc.
                if(order_type.equals("desc")){
                    Drawable down=getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null,null,down,null);
                }else{
                    Drawable up=getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null,null,up,null);
                }
                getDataFromServer();
                break;
            case R.id.filterPriceLl:
                // This works like the sales toggle but sorts by cost_price and updates the price
                // arrow. For example, the first tap gives cost_price desc with the down arrow, and
                // a second tap gives asc with the up arrow, both from page 1.
                if(currentPos!=2){
                    currentPos=2;
                    reset();
                    order_by="cost_price";
                }else{
                    page=1;
                    order_type=order_type.equals("desc")?"asc":"desc";
                }
                if(order_type.equals("desc")){
                    Drawable down=getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null,null,down,null);
                }else{
                    Drawable up=getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null,null,up,null);
                }
                getDataFromServer();
                break;
        }
    }

    /**
     * Sets page 1 and desc, greys all three labels, and puts the neutral icon on sales and price;
     * callers then set order_by.
     */
    private void reset(){
        page=1;
        order_type="desc";
        filterDefaultTv.setTextColor(getResources().getColor(R.color.font_gray2));
        filterSaleTv.setTextColor(getResources().getColor(R.color.font_gray2));
        filterPriceTv.setTextColor(getResources().getColor(R.color.font_gray2));
        Drawable down=getResources().getDrawable(R.mipmap.icon_filter_default);
        filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null,null,down,null);
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null,null,down,null);
    }

}
