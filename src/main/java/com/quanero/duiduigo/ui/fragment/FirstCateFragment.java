/*
 * Shows the categories passed to newInstance as a five-column grid and opens a different screen
 * for a tapped category according to its location_type. The list travels through the fragment
 * arguments as a Serializable under "cates" and is read back in initViews.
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
import com.quanero.duiduigo.ui.activity.AllCategoryActivity;
import com.quanero.duiduigo.ui.activity.CategoryListActivity;
import com.quanero.duiduigo.ui.activity.GoodPartmentActivity;
import com.quanero.duiduigo.ui.activity.LocalFeatureActivity;
import com.quanero.duiduigo.ui.activity.WebViewActivity;
import com.quanero.duiduigo.ui.adapter.FirstReqCateAdapter;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FirstCateFragment extends BaseFragment {
    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;

    public static FirstCateFragment newInstance(ArrayList<RequirementCate> requirementCates) {
        Bundle args = new Bundle();
        args.putSerializable("cates", requirementCates);
        FirstCateFragment fragment=new FirstCateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View mContentView, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up, and the grid stays empty.
        if (bundle == null)
            return;
        // The cast is unchecked. The same list is later passed whole to CategoryListActivity for
        // type 0.
        List<RequirementCate> cates= (List<RequirementCate>) bundle.getSerializable("cates");
        requirementCateRlv.setLayoutManager(new GridLayoutManager(getContext(),5));
        FirstReqCateAdapter adapter=new FirstReqCateAdapter(mActivity,cates);
        requirementCateRlv.setAdapter(adapter);
        requirementCateRlv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(),0),DensityUtil.dip2px(getContext(),0)));
        adapter.setOnItemClickListener((parent, view, holder, position, data) -> {
            RequirementCate cate= (RequirementCate) data;
            int locationType=cate.getLocation_type();
            // Dispatch by location_type: 0 opens the category list with the whole list and the
            // tapped entry, 1 opens the entry's URL in a web view, 2 and 3 open their feature
            // screens, and 99 opens AllCategoryActivity. Any other value does nothing.
            if(locationType==0){
                CategoryListActivity.startCategoryListActivity(mActivity,cates,cate);
            } else if(locationType==1){
                WebViewActivity.showH5(getContext(),cate.getUrl());
            } else if(locationType==2){
                LocalFeatureActivity.startLocalFeatureActivity(getContext());
            }else if(locationType==3){
                GoodPartmentActivity.startLocalFeatureActivity(getContext());
            }else if(locationType==99){
                AllCategoryActivity.startSelectRequirementsActivity(getContext(),100,true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_requirement_cate;
    }
}
