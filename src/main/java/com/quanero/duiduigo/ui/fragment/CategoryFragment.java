/*
 * Shows one category's banner ads and a paged list that switches between demand items and service
 * items through two tabs. The Category comes in through getInstance's arguments, and lazyLoad
 * fetches the first demand page and the banners. Both lists share goodsRV and the pageStart
 * counter, and the adapter currently on goodsRV decides what load-more fetches. A tab tap resets
 * pageStart and fetches page 1 of its list, and that response installs the matching adapter.
 * Pull-to-refresh always reloads the demand list and the banners, whichever tab is active.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.NetUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.UiUtils;
import com.ralvonia.ui.widget.banner.AdsLooper;
import com.ralvonia.ui.widget.recyclerview.CustomerDecoration;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AdvBean;
import com.quanero.duiduigo.model.Category;
import com.quanero.duiduigo.model.Demand;
import com.quanero.duiduigo.model.ServiceModel;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;
import com.quanero.duiduigo.ui.activity.WebViewActivity;
import com.quanero.duiduigo.ui.adapter.CategoryDemandAdapter;
import com.quanero.duiduigo.ui.adapter.CategoryServiceAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends LazyBaseFragment {

    private static final String EXTRA_CATEGORY = "extra_category";

    @BindView(R.id.requireTV)
    TextView requireTV;
    @BindView(R.id.serviceTV)
    TextView serviceTV;
    @BindView(R.id.categorySRL)
    SmartRefreshLayout categorySRL;
    @BindView(R.id.categoryAdsLooper)
    AdsLooper categoryAdsLooper;
    @BindView(R.id.goodsRV)
    RecyclerView goodsRV;
    @BindView(R.id.bannerImage)
    ImageView bannerImage;

    private Category category;
    private CategoryDemandAdapter categoryDemandAdapter;
    private CategoryServiceAdapter categoryServiceAdapter;
    private List<Demand> goodsList;
    private List<ServiceModel> serviceModelList;
    private List<AdsLooper.AdsEntity> adsEntities;

    /**
     * Serves both as the first page number and, through pageSizse, as the size a page must reach
     * for load-more to stay on.
     */
    private final int OFFSET = 1;
    /**
     * Next page to request; shared by the demand and service lists, so every tab switch or refresh
     * must reset it.
     */
    private int pageStart = OFFSET;
    /**
     * At 1, any non-empty page counts as full and keeps load-more enabled.
     */
    private int pageSizse = OFFSET;

    public static CategoryFragment getInstance(Category category) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    void lazyLoad() {
        getDemandList(true);
        getBannerList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Example: if the first value from getScreenPixel is 1080, the banner height becomes
        // (int)(1080 * 0.434) = 468 pixels.
        bannerImage.getLayoutParams().height = (int) (DensityUtil.getScreenPixel(getContext())[0]*0.434f);
        // Without arguments category stays null, and the adapters and listeners below are not set
        // up.
        if (getArguments() == null)
            return;
        SmartRefreshLayoutUtils.setDisable(categorySRL);
        // Stops goodsRV from dispatching nested scroll events to its parent.
        goodsRV.setNestedScrollingEnabled(false);
        category = (Category) getArguments().getSerializable(EXTRA_CATEGORY);
        adsEntities = new ArrayList<>();
        // Banner images load through Glide with the application context and show default_img both
        // while loading and on failure.
        categoryAdsLooper.setAdsLooperPicLoadListener((uri, imageView) ->
                Glide.with(FRApplication.getContext())
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.mipmap.default_img)
                                .dontAnimate()
                                .error(R.mipmap.default_img))
                        .load(uri)
                        .into(imageView));
        categoryAdsLooper.setOnGalleryClickListener(adsEntity -> {
            // Each entity carries its AdvBean, put there by getBannerList, so the ad type and
            // param can be read here.
            AdvBean advBean = (AdvBean) adsEntity.getObject();
            // Type 0 shows the banner image itself in PhotoShowActivity, type 1 opens the ad's
            // param in WebViewActivity, and any other type does nothing.
            switch (advBean.getType()) {
                case 0:
                    startActivity(new Intent(getContext(), PhotoShowActivity.class).putExtra("url", adsEntity.getUri()));
                    break;
                case 1:
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", advBean.getParam()));
                    break;
            }
        });
        goodsList = new ArrayList<>();
        serviceModelList = new ArrayList<>();
        // Both adapters are built around the fragment's own lists, which the fetch methods clear
        // and refill.
        categoryDemandAdapter = new CategoryDemandAdapter(mActivity, goodsList);
        categoryServiceAdapter = new CategoryServiceAdapter(mActivity, serviceModelList);
        goodsRV.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsRV.addItemDecoration(new CustomerDecoration(mActivity, 0, UiUtils.dip2px(mActivity, 10), ContextCompat.getColor(mActivity, R.color.divider)));
        goodsRV.setAdapter(categoryDemandAdapter);
        categoryDemandAdapter.setOnItemClickListener((view1, itemView, holder, position, data) -> {
            Demand demand = goodsList.get(position);

        });
        categoryServiceAdapter.setOnItemClickListener((view1, itemView, holder, position, data) -> {
            ServiceModel serviceModel = serviceModelList.get(position);
        });
        categorySRL.setOnRefreshListener(refreshLayout -> {
            // Because pageStart is back at OFFSET, the demand response puts the demand adapter
            // back on goodsRV and clears the old rows.
            pageStart = OFFSET;
            getDemandList(false);
            getBannerList();
        });
        // Load-more asks for the next page of whichever list is currently shown.
        categorySRL.setOnLoadMoreListener(refreshLayout -> {
            if (goodsRV.getAdapter() == categoryServiceAdapter)
                getServicelist(false);
            else
                getDemandList(false);
        });
    }

    private void getDemandList(boolean isShowLoading) {
        // When offline nothing is requested and the refresh indicator is stopped.
        if (!NetUtils.isNetAvailable(FRApplication.getContext())) {
            SmartRefreshLayoutUtils.onLoad(categorySRL);
            return;
        }
        // Only the initial and tab-tap loads pass true; refresh and load-more rely on the refresh
        // layout's own indicator.
        if (isShowLoading)
            showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("cateid", category.getId());
        params.put("page", pageStart);
        ApiClient.getApi()
                .demandList(params)
                .map(ApiClient::map)
                .subscribe(demands -> {
                    dismissLoading();
                    SmartRefreshLayoutUtils.onLoad(categorySRL);
                    // On the first page the demand adapter is installed, which switches back from
                    // the service list, and old rows are dropped before appending.
                    if (pageStart == OFFSET) {
                        goodsRV.setAdapter(categoryDemandAdapter);
                        goodsList.clear();
                    }
                    if (demands != null && demands.size() > 0) {
                        goodsList.addAll(demands);
                        categoryDemandAdapter.setDatas(goodsList);
                        // Example: page 1 returns 3 items, so pageStart becomes 2 and load-more
                        // stays on; an empty page turns load-more off and leaves pageStart
                        // unchanged.
                        if (demands.size() >= pageSizse) {
                            pageStart++;
                            categorySRL.setEnableLoadMore(true);
                        }else{
                            categorySRL.setEnableLoadMore(false);
                        }
                    }else{
                        categorySRL.setEnableLoadMore(false);
                    }

                }, throwable -> {
                    // On failure the rows and pageStart are left as they were; only the dialog and
                    // the indicator are stopped.
                    dismissLoading();
                    SmartRefreshLayoutUtils.onLoad(categorySRL);
                });
    }

    /**
     * Same flow as getDemandList but for services, using the same pageStart; its first page
     * installs the service adapter.
     */
    private void getServicelist(boolean isShowLoading) {
        if (!NetUtils.isNetAvailable(FRApplication.getContext())) {
            SmartRefreshLayoutUtils.onLoad(categorySRL);
            return;
        }
        if (isShowLoading)
            showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("cateid", category.getId());
        params.put("page", pageStart);
        ApiClient.getApi()
                .servicelist(params)
                .map(ApiClient::map)
                .subscribe(serviceModels -> {
                    dismissLoading();
                    SmartRefreshLayoutUtils.onLoad(categorySRL);
                    // On the first page the service adapter replaces the demand adapter on
                    // goodsRV.
                    if (pageStart == OFFSET) {
                        goodsRV.setAdapter(categoryServiceAdapter);
                        serviceModelList.clear();
                    }
                    if (serviceModels != null && serviceModels.size() > 0) {
                        serviceModelList.addAll(serviceModels);
                        categoryServiceAdapter.setDatas(serviceModelList);
                        if (serviceModels.size() >= pageSizse) {
                            pageStart++;
                            categorySRL.setEnableLoadMore(true);
                        }else{
                            categorySRL.setEnableLoadMore(false);
                        }
                    }else{
                        categorySRL.setEnableLoadMore(false);
                    }
                }, throwable -> {
                    dismissLoading();
                    SmartRefreshLayoutUtils.onLoad(categorySRL);
                });
    }

    /**
     * Banners are not paged and are fetched without the network check; dismissLoading also runs
     * here because lazyLoad starts this request alongside the demand list.
     */
    private void getBannerList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cateid", category.getId());
        ApiClient.getApi()
                .cateadv(params)
                .map(ApiClient::map)
                .subscribe(advBeans -> {
                    dismissLoading();
                    // A non-empty response rebuilds adsEntities from scratch, pairing each image
                    // uri with its AdvBean for the click handler.
                    if (advBeans != null && advBeans.size() > 0) {
                        categoryAdsLooper.setVisibility(View.VISIBLE);
                        adsEntities.clear();
                        for (AdvBean advBean : advBeans) {
                            AdsLooper.AdsEntity adsEntity = new AdsLooper.AdsEntity();
                            adsEntity.setObject(advBean);
                            adsEntity.setUri(advBean.getImg());
                            adsEntities.add(adsEntity);
                        }
                        if (adsEntities.size()>0) {
                            bannerImage.setVisibility(View.GONE);
                        }else{
                            bannerImage.setVisibility(View.VISIBLE);
                        }
                        categoryAdsLooper.setDatas(adsEntities);
                    } else {
                        // An empty response or a failure hides the looper; bannerImage keeps
                        // whatever visibility it had.
                        categoryAdsLooper.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    categoryAdsLooper.setVisibility(View.GONE);
                });
    }

    /**
     * Each tab restarts paging at OFFSET and loads page 1 of its list with the loading dialog.
     */
    @OnClick({R.id.requireTV, R.id.serviceTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.requireTV:
                // Disables the tapped demand tab and enables the service tab, so only the inactive
                // tab can be tapped.
                isEnableRequireTV(false);
                pageStart = OFFSET;
                // The active tab is drawn at 16 sp and the inactive one at 14 sp.
                requireTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                serviceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                getDemandList(true);
                break;
            case R.id.serviceTV:
                isEnableRequireTV(true);
                pageStart = OFFSET;
                requireTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                serviceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                getServicelist(true);
                break;
        }
    }

    /**
     * true enables requireTV and disables serviceTV, false does the reverse; callers pass the
     * value that disables the tab just chosen.
     */
    private void isEnableRequireTV(boolean enableOrIsRq) {
        requireTV.setEnabled(enableOrIsRq);
        serviceTV.setEnabled(!enableOrIsRq);
    }
}
