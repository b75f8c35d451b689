/*
 * Shows local features of one type as a horizontal row of categories above a vertical list of
 * items. newInstance stores the LocalFeatureType as a serializable argument; initViews reads it,
 * builds both lists and then fetches the categories. When the categories arrive, the first one is
 * selected and its items are fetched. Tapping another category changes foodtype and fetches again.
 * Tapping an item opens a detail screen chosen by the feature type.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvonia.api.utils.DensityUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LocalFeature;
import com.quanero.duiduigo.model.LocalFeatureCate;
import com.quanero.duiduigo.model.LocalFeatureType;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.FoodDetailActivity;
import com.quanero.duiduigo.ui.activity.SpecialtlyDetailActivity;
import com.quanero.duiduigo.ui.adapter.FoodsListAdapter;
import com.quanero.duiduigo.ui.adapter.LocalFeatureCateAdapter;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class LocalFeatureFragment extends BaseFragment {

    @BindView(R.id.fatureCateRlv)
    RecyclerView fatureCateRlv;

    @BindView(R.id.foodListRlv)
    RecyclerView foodListRlv;

    private FoodsListAdapter foodsListAdapter;

    private LocalFeatureCateAdapter localFeatureCateAdapter;

    /**
     * Read from the "feature" argument; its type is sent with every request and decides which
     * detail screen an item opens.
     */
    private LocalFeatureType localFeatureType;

    /**
     * Id of the selected category, sent as "food_type"; set from the first category on load and
     * from each category tap.
     */
    private int foodtype;

    public static LocalFeatureFragment newInstance(LocalFeatureType content) {

        Bundle args = new Bundle();
        args.putSerializable("feature", content);
        LocalFeatureFragment fragment = new LocalFeatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initCateList();
        initGoodsList();
        getDataFromServer();
    }

    private void initGoodsList() {
        foodListRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        foodsListAdapter = new FoodsListAdapter(getContext(), R.layout.item_food_list, null);
        // Puts a 10dp gap filled with the app background colour between items; dip2px converts it
        // to pixels for the current density.
        foodListRlv.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(getContext(), 10), getResources().getColor(R.color.app_color_bg)));
        foodListRlv.setAdapter(foodsListAdapter);

        foodsListAdapter.setOnItemClickListener((view, view1, holder, position, localFeature) -> {
            LocalFeature localFeature1 = (LocalFeature) localFeature;
            // Type 1 opens FoodDetailActivity and type 2 opens SpecialtlyDetailActivity; any other
            // type makes the tap do nothing.
            int type = localFeatureType.getType();
            switch (type) {
                case 1:
                    FoodDetailActivity.startFoodDetailActivity(getContext(), localFeature1);
                    break;
                case 2:
                    SpecialtlyDetailActivity.startFoodDetailActivity(getContext(), localFeature1);
                    break;
            }
        });
    }

    private void initCateList() {
        fatureCateRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        localFeatureCateAdapter = new LocalFeatureCateAdapter(getContext(), R.layout.item_local_feature_cate, null);
        fatureCateRlv.setAdapter(localFeatureCateAdapter);

        localFeatureCateAdapter.setOnItemClickListener((view, view1, holder, position, localFeatureCate) -> {
            LocalFeatureCate localFeatureCate1 = (LocalFeatureCate) localFeatureCate;
            // The tapped category becomes the filter and the items are reloaded at once; the
            // previous items stay visible until the new list arrives.
            foodtype = localFeatureCate1.getId();
            getFoodList();
        });
    }

    private void handleIntent() {
        localFeatureType = (LocalFeatureType) getArguments().getSerializable("feature");
    }

    private void getDataFromServer() {
        // Without a feature type no request is made, and both lists stay empty.
        if (localFeatureType == null) {
            return;
        }
        getCateList();
    }

    private void getCateList() {

        Map<String, Object> map = new HashMap<>();
        map.put("type", localFeatureType.getType());

        // Completion and error are ignored, so a failed request leaves the category row empty and
        // the item list never loads.
        ApiClient.getApi().foodTypes(map).map(ApiClient::map).subscribe(new Subscriber<List<LocalFeatureCate>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<LocalFeatureCate> localFeatureCates) {
                // A missing or empty category list stops here, so getFoodList is never called.
                if (localFeatureCates == null || localFeatureCates.size() <= 0) {

                    return;
                }
                localFeatureCateAdapter.setDatas(localFeatureCates);

                // The first category is the default; for example, categories with ids 7 and 9 load
                // the items for 7.
                foodtype = localFeatureCates.get(0).getId();
                getFoodList();
            }
        });
    }

    private void getFoodList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", localFeatureType.getType());
        map.put("food_type", foodtype);

        ApiClient.getApi().foodList(map).map(ApiClient::map).subscribe(new Subscriber<List<LocalFeature>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<LocalFeature> localFeatures) {
                // A null list keeps whatever items are currently shown.
                if (localFeatures != null) {
                    foodsListAdapter.setDatas(localFeatures);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_feature;
    }
}
