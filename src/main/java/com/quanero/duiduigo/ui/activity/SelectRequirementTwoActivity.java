/*
 * Shows a two-column category picker. The left list holds the categories passed in the intent, and
 * the right list shows the children of whichever left entry is selected. The initial selection is
 * the left entry whose id matches the passed category, or the first entry when none matches.
 * Tapping a child either returns it to the caller as the "cat" result or opens
 * ReleaseRequirementsActivity for it, depending on which static launcher started this activity.
 */
package com.quanero.duiduigo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvonia.ui.widget.recyclerview.CustomerDecoration;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Category;
import com.quanero.duiduigo.ui.adapter.LeftCategoryAdapter;
import com.quanero.duiduigo.ui.adapter.RightCategoryAdapter;

import java.io.Serializable;
import java.util.List;

public class SelectRequirementTwoActivity extends BaseActivity {

    private List<Category> leftCategories;
    private List<Category> rightCategories;

    private Category category;
    private int selectIndex;

    private static final String EXTRA_CATEGORIES = "extra_categories";
    private static final String EXTRA_SELECTED_CATEGORY = "extra_selected_category";
    private static final String EXTRA_IS_APPLY = "extra_is_apply";
    private static final String EXTRA_IS_RELEASE_SERVICE = "extra_is_release_service";
    private boolean isApply; // isApply true 的情况下，返回选择的分类。false 的情况下，跳转到添加需求页面去发布。
    /**
     * Request code used by startActivityForApply; the chosen category comes back under it with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_APPLY = 100;

    /**
     * Plain launch: EXTRA_IS_APPLY is not set, so isApply reads false, a tapped child opens the
     * release page, and isReleaseService is passed on to it.
     */
    public static void startSelectRequirementTwoActivity(Context context, List<Category> categories,
                                                         Category category, boolean isReleaseService) {
        Intent intent = new Intent(context, SelectRequirementTwoActivity.class);
        intent.putExtra(EXTRA_CATEGORIES, (Serializable) categories);
        intent.putExtra(EXTRA_SELECTED_CATEGORY, category);
        intent.putExtra(EXTRA_IS_RELEASE_SERVICE, isReleaseService);
        context.startActivity(intent);
    }

    /**
     * Launch for a result; the release-service extra is not set here, so it reads as false.
     */
    public static void startActivityForApply(Activity activity, List<Category> categories, Category category, boolean isApply) {
        Intent intent = new Intent(activity, SelectRequirementTwoActivity.class);
        intent.putExtra(EXTRA_CATEGORIES, (Serializable) categories);
        intent.putExtra(EXTRA_SELECTED_CATEGORY, category);
        intent.putExtra(EXTRA_IS_APPLY, isApply);
        activity.startActivityForResult(intent, REQUEST_CODE_APPLY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_requirement_two;
    }

    @BindView(R.id.leftCategoryRV)
    RecyclerView leftCategoryRV;

    @BindView(R.id.rightCategoryRV)
    RecyclerView rightCategoryRV;

    @BindView(R.id.titleTV)
    TextView titleTV;

    private LeftCategoryAdapter leftCategoryAdapter;
    private RightCategoryAdapter rightCategoryAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("请选择需求类型");

        Intent intent = getIntent();
        // The list must be non-empty, because rightCategories is read from it at selectIndex.
        leftCategories = (List<Category>) intent.getSerializableExtra(EXTRA_CATEGORIES);
        category = (Category) intent.getSerializableExtra(EXTRA_SELECTED_CATEGORY);
        isApply = getIntent().getBooleanExtra(EXTRA_IS_APPLY, false);

        // getSelectIndex reads leftCategories and category, so both have to be taken from the
        // intent first.
        selectIndex = getSelectIndex();
        rightCategories = leftCategories.get(selectIndex).getChild();

        leftCategoryAdapter = new LeftCategoryAdapter(mContext, leftCategories, selectIndex);
        // The lambda uses rightCategoryAdapter, which is assigned below; this works because clicks
        // can only arrive after initViews returns.
        leftCategoryAdapter.setOnItemClickListener((parent, view, holder, position, o) -> {
            leftCategoryAdapter.setSelectIndex(position);
            rightCategoryAdapter.setDatas(leftCategories.get(position).getChild());
        });

        rightCategoryAdapter = new RightCategoryAdapter(mContext, rightCategories);
        rightCategoryAdapter.setOnItemClickListener((parent, view, holder, position, o) -> {
            if (isApply) {
                Intent intent2 = new Intent();
                // Returns the tapped child under the "cat" key and closes, so the caller receives
                // it with RESULT_OK.
                intent2.putExtra("cat", (Category) o);
                setResult(Activity.RESULT_OK, intent2);
                finish();
            } else {
                ReleaseRequirementsActivity.startAddressAddAndUpdateActivity(mContext, (Category) o, getIntent().getBooleanExtra(EXTRA_IS_RELEASE_SERVICE, false));
            }
        });

        leftCategoryRV.setLayoutManager(new LinearLayoutManager(mContext));
        leftCategoryRV.setAdapter(leftCategoryAdapter);

        rightCategoryRV.setLayoutManager(new LinearLayoutManager(mContext));
        rightCategoryRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(mContext));
        rightCategoryRV.setAdapter(rightCategoryAdapter);
    }

    @OnClick({R.id.backRL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backRL:
                finish();
                break;
        }
    }

    /**
     * Scans for the left entry whose id equals the passed category's id, falling back to index 0
     * when none matches. category must be non-null whenever leftCategories has entries.
     */
    private int getSelectIndex() {
        for (int i = 0; i < leftCategories.size(); i++) {
            if (leftCategories.get(i).getId() == category.getId()) {
                return i;
            }
        }
        return 0;
    }
}
