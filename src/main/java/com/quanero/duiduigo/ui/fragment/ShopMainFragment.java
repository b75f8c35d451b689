/*
 * Shows one shop's goods in a two-column staggered grid with paged loading, above an optional HTML
 * description rendered in a WebView. initViews registers for EventBus, reads the shop id from the
 * arguments, sets up load-more and the adapter, and requests page 1. The shared page counter is
 * raised by the load-more listener, reset by the request callbacks on error, and page 1 results
 * replace the list instead of adding to it. A sticky ShopDetail.DataBean event fills the WebView,
 * and once a page finishes, injected script routes image taps to the "imagelistener" Java
 * interface.
 */
package com.quanero.duiduigo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ActivityManagerUtils;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.GoodsSearch;
import com.quanero.duiduigo.model.ShopDetail;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;
import com.quanero.duiduigo.ui.adapter.GoodsSearchAdapter;
import com.quanero.duiduigo.utils.MJavascriptInterface;
import com.quanero.duiduigo.utils.MyUiUtils;
import com.quanero.duiduigo.utils.MyWebViewClient;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ShopMainFragment extends BaseFragment  {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private GoodsSearchAdapter goodsSearchAdapter;
    private int page = 1;
    private List<GoodsSearch> goodsList = new ArrayList<>();
    private String mContent;
    /**
     * Shop id used as company_id in every goods request; set from the "id" argument.
     */
    private int mId;
    private static final int PAGE_SIZE = 10;
    private BaseConfig mBaseConfig;


    /**
     * Arguments carry the id so it is restored when the system re-creates the fragment.
     */
    public static ShopMainFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id",id);
        ShopMainFragment fragment = new ShopMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void handleIntent() {
        // Throws if the fragment was made without arguments, so newInstance must be used.
        this.mId = this.getArguments().getInt("id");

    }


    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        showLoading();
        tv_title.setText("咦？这里好像什么也没有喔~");
        // Registering delivers any stored sticky ShopDetail.DataBean at once, so initContent can
        // run here before the list is set up.
        EventBus.getDefault().register(this);
        // The list does not scroll on its own, leaving scrolling to its parent container.
        recycle.setNestedScrollingEnabled(false);
        // Must come before getDataFromServer, which sends mId as company_id.
        handleIntent();
        //初始化刷新
        initRefreshLayout();
        initRecGoodsList();
        getDataFromServer();
        mBaseConfig = mSesson.getBaseConfig();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_main;
    }

    private void initRefreshLayout() {
        // Raises page before fetching; if the request fails, onError lowers it back so the same
        // page is asked for next time.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getDataFromServer();
        });
    }

    /**
     * 加载webview
     * @param dataBean 店铺详情
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void initContent(ShopDetail.DataBean dataBean) {
        String desc = dataBean.getDesc();
        // A null description hides the WebView, and no page is loaded.
        if (desc != null) {
            webview.setVisibility(View.VISIBLE);
            setH5Data(desc);
        } else {
            webview.setVisibility(View.GONE);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setH5Data(String content) {

        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true); // 支持缩放
        webview.setWebViewClient(new MyWebViewClient());
        // The name "imagelistener" must match window.imagelistener in the script injected by
        // addImageClickListener.
        webview.addJavascriptInterface(new MJavascriptInterface(getContext()), "imagelistener");
        webview.setWebViewClient(new WebViewClient() {
            /**
             * 页面开始加载时的回调
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            /**
             * 页面结束加载时候的回调
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Images are switched back on only after the page finishes, and the click script
                // is injected then so every img element already exists.
                ws.setBlockNetworkImage(false);
                if (!ws.getLoadsImagesAutomatically()) {
                    ws.setLoadsImagesAutomatically(true);
                }
                addImageClickListener(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                // A link such as "tel:10086" has no slash, so lastIndexOf gives -1 and
                // substring(0) keeps the whole tel: URI that ACTION_DIAL needs.
                if (url.startsWith("tel:")) {
                    url = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", url);
                    //Uri.parse方法，是将字符串转为Uri格式的数据
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    getContext().startActivity(intent);
                    return true;
                } else {
                    view.loadUrl(url);
                }
                dismissLoading();
                // Both branches return true, so the WebView never navigates by itself, and other
                // URLs are loaded in the same view.
                return true;


            }

        });
        // The description is an HTML string, not a URL, so it is loaded as data with no base URL.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        dismissLoading();
    }



    /**
     * 初始化推荐商品列表
     */
    private void initRecGoodsList() {
        StaggeredGridLayoutManager layoutmanager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutmanager);
        // Starts with no data; onNext supplies the list through setDatas.
        goodsSearchAdapter = new GoodsSearchAdapter(mActivity, null);
        recycle.setAdapter(goodsSearchAdapter);
        goodsSearchAdapter.setOnItemClickListener((parent, itemView, holder, position, itemData) -> {
            // itemData is cast to GoodsSearch, and its id opens the goods detail page.
            GoodsSearch goodsSearch = (GoodsSearch) itemData;
            GoodsDetailActivity.startGoodsDetailActivity(mActivity, goodsSearch.getId());

        });
    }

    /**
     * 获取首次数据
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", PAGE_SIZE);
        // company_id is sent as a string, while page and page_size stay integers.
        params.put("company_id", ""+mId);
        ApiClient.getApi().goodsList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<GoodsSearch>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zxczxczxc", "onNext: "+e.toString());
                        // Keeps page at least 1, so a failed first load retries page 1.
                        if (page > 1) {
                            page -= 1;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<GoodsSearch> goodsSearch) {
                        Log.e("zxczxczxc", "onNext: "+goodsSearch);
                        // Page 1 means a first load, so old items are cleared before the new ones
                        // are added.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        if (goodsSearch != null && goodsSearch.size() > 0) {
                            goodsList.addAll(goodsSearch);
                            goodsSearchAdapter.setDatas(goodsList);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // The empty view shows only when the first page is empty; an empty
                            // later page keeps the items already shown.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);

                            }
                        }
                        // An empty or null page turns load-more off, e.g. if page 3 returns [],
                        // page stays 3 and no further pages are requested.
                        mallSRL.setEnableLoadMore(goodsSearch != null && goodsSearch.size() > 0);
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.lines})
    public void OnClick(View view) {
        mSesson.getUserLogin();

        switch (view.getId()) {
            case R.id.lines:
                // mBaseConfig comes from the session in initViews and may be null, in which case
                // the tap does nothing.
                if (mBaseConfig != null) {
                    MyUiUtils.showCallDialog(mBaseConfig.getContact(),getContext());
                }
                break;



            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so unregister is skipped if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // js通信接口
    private void addImageClickListener(WebView webView) {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function()  " + "    { " + "        window.imagelistener.openImage(this.src);  " + "    }  " + "}" + "})()");
    }

}
