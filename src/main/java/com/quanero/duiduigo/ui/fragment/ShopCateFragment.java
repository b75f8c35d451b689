/*
 * Shows the category list passed in the arguments as a five-column grid. A click opens either the
 * all-categories screen or the goods list for one category. newInstance stores the list as a
 * Serializable under "cates", and initViews reads it back. If there are no arguments, initViews
 * returns before setting a layout manager or adapter.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvonia.api.utils.DensityUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.ui.activity.AllShopCateActivity;
import com.quanero.duiduigo.ui.activity.GoodsListActivity;
import com.quanero.duiduigo.ui.adapter.ShopCategoryAdapter;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopCateFragment extends BaseFragment {

    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;

    /**
     * Takes an ArrayList because putSerializable needs a Serializable value, which ArrayList is.
     */
    public static ShopCateFragment newInstance(ArrayList<RequirementCate> cates) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cates", cates);
        ShopCateFragment fragment = new ShopCateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_cate;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        // Unchecked cast; it holds only while the stored value is the list newInstance wrote under
        // the same key.
        List<RequirementCate> reqCates = (List<RequirementCate>) bundle.getSerializable("cates");
        requirementCateRlv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        ShopCategoryAdapter requirementCateAdapter = new ShopCategoryAdapter(getContext(), reqCates);
        requirementCateRlv.setAdapter(requirementCateAdapter);
        // Passes 0 dp for both spacing arguments.
        requirementCateRlv.addItemDecoration(new SpacesItemDecoration(
                DensityUtil.dip2px(getContext(), 0),
                DensityUtil.dip2px(getContext(), 0)));
        requirementCateAdapter.setOnItemClickListener((itemView, v, holder, position, object) -> {
            RequirementCate cate = (RequirementCate) object;
            // Category id 116 opens AllShopCateActivity. Every other id passes its id and name to
            // GoodsListActivity, for example id 5 with its name.
            if (cate.getId() == 116) {
                AllShopCateActivity.startAllShopCateActivity(mActivity);
            } else {
                GoodsListActivity.startGoodsListActivity(getContext(), cate.getId(), cate.getName());
            }
        });
    }
}
