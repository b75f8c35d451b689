/*
 * Shows a grid of requirement categories passed in through its arguments, and opens the provider
 * list for a category when it is tapped. newInstance stores the category list and a column flag in
 * a Bundle. initViews reads them back and lays out five columns when the flag is set, or four when
 * it is not.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.ui.activity.ProviderListActivity;
import com.quanero.duiduigo.ui.adapter.SecondRequirementCateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目需求列表fragment
 */

public class SecondCateFragment extends BaseFragment {
    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;

    public static SecondCateFragment newInstance(ArrayList<RequirementCate> cates, boolean isFive) {
        Bundle args = new Bundle();
        // Stored as Serializable, so the categories survive the fragment being recreated from its
        // arguments.
        args.putSerializable("cates", cates);
        args.putBoolean("isFive", isFive);
        SecondCateFragment fragment = new SecondCateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, as when the fragment is not made by newInstance, the grid gets no
        // layout manager or adapter and stays empty.
        if (bundle == null) {
            return;
        }
        // An unchecked cast back to the list stored by newInstance.
        List<RequirementCate> cates = (List<RequirementCate>) bundle.getSerializable("cates");
        boolean isFive = bundle.getBoolean("isFive");
        requirementCateRlv.setLayoutManager(new GridLayoutManager(getContext(), isFive ? 5 : 4));

        SecondRequirementCateAdapter requirementCateAdapter = new SecondRequirementCateAdapter(mActivity, cates);
        requirementCateRlv.setAdapter(requirementCateAdapter);

        requirementCateAdapter.setOnItemClickListener((itemView, v, dataViewHolder, position, o) -> {
            // Opens providers for the tapped category, with TYPE_CATE as the source and null as
            // the final argument.
            ProviderListActivity.startProviderListActivity(getContext(), (RequirementCate) o, ProviderListActivity.SourceType.TYPE_CATE, null);
        });

    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_requirement_cate;
    }
}
