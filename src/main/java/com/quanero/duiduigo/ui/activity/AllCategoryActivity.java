/*
 * Shows every category loaded from the server in two linked vertical lists: an index list
 * (selectRequirementRV, fed by mDates) and the full content list (cateRlv, fed by mCates), both
 * holding the same item objects. Tapping an index entry selects it and scrolls the content list so
 * that entry is at the top. Scrolling the content list instead selects the index entry for the
 * first visible item, through a handler message delayed by 50 ms. Picking a category inside the
 * content list either opens a provider list or returns the category to the caller, depending on a
 * boolean extra read at startup.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.ralvonia.ui.UiUtils;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AllCateItemBean;
import com.quanero.duiduigo.model.Category;
import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.CateListAdapter;
import com.quanero.duiduigo.ui.adapter.CategoryAdapter;
import com.quanero.duiduigo.ui.adapter.RequirementCateAdapter;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类化
 */
public class AllCategoryActivity extends BaseActivity {

    /**
     * Read in handleIntent: true means browse mode, where picking a category opens
     * ProviderListActivity; false or absent means picking it returns it as this activity's result.
     */
    public static final String EXTRA_ISNOTPUBLISH = "extra_is_not_publish";
    public static final String EXTRA_IS_RELEASE_SERIVCE = "extra_is_release_serivce";
    /**
     * The only message the handler acts on; it drives the scroll-based sync from the content list
     * to the index list.
     */
    private static final int MSG_REFRESH = 1;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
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
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.selectRequirementRV)
    RecyclerView selectRequirementRV;
    @BindView(R.id.cateRlv)
    RecyclerView cateRlv;
    private List<RequirementCate> secondCates = new ArrayList<>();
    private RequirementCateAdapter requirementCateAdapter;
    /**
     * Content-list data as received from the server; a position from either list is used directly
     * as an index into this list.
     */
    private List<AllCateItemBean> mCates;
    private CategoryAdapter categoryAdapter;
    /**
     * A separate list for the index adapter, but addAll fills it with the very same bean objects
     * as mCates, so selection flags set through mCates show up in the index list after a notify.
     */
    private List<AllCateItemBean> mDates;
    private CateListAdapter cateListAdapter;
    /**
     * Content-list position that was first visible at the previous refresh; it starts at 0,
     * matching the entry preselected after loading.
     */
    private int lastVisiblePosition;
    /**
     * True for 100 ms after an index tap; during that time scroll callbacks schedule no refresh.
     */
    private boolean isClickState;
    private boolean isNotPublish;

    /**
     * Runs on the main thread; each refresh selects only the index entry for the first visible
     * content item, and redraws the content list only when that position has changed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    LinearLayoutManager layoutManager = (LinearLayoutManager) cateRlv.getLayoutManager();
                    //获取第一个可见view的位置
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    for (AllCateItemBean bean : mCates) {
                        bean.setSelected(false);
                    }
                    mCates.get(firstVisibleItemPosition).setSelected(true);
                    categoryAdapter.notifyDataSetChanged();
                    // Example: lastVisiblePosition is 0 and the user scrolls until item 2 is first
                    // visible: all beans are deselected, bean 2 is selected, and the index list is
                    // redrawn; since 2 != 0, beans 2 and 0 get setRefreshDisable(true), the
                    // content list is redrawn, and lastVisiblePosition becomes 2.
                    if (firstVisibleItemPosition != lastVisiblePosition) {
                        mCates.get(firstVisibleItemPosition).setRefreshDisable(true);
                        mCates.get(lastVisiblePosition).setRefreshDisable(true);
                        cateListAdapter.notifyDataSetChanged();
                    }
                    lastVisiblePosition = firstVisibleItemPosition;
                    break;
            }
        }
    };

    /**
     * 开启需求发布
     *
     * @param notPublish 是否是查看全部分类
     */
    public static void startSelectRequirementsActivity(Context mContext, int requestCode, boolean notPublish) {
        // mContext must be an Activity because of the cast below; the result comes back to that
        // activity's onActivityResult under requestCode.
        Intent intent = new Intent(mContext, AllCategoryActivity.class);
        intent.putExtra(EXTRA_ISNOTPUBLISH, notPublish);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    public static void startSelectRequirementsActivity(Context mContext, boolean isReleaseService) {
        // Started without expecting a result and without EXTRA_ISNOTPUBLISH, so handleIntent falls
        // back to false for isNotPublish.
        Intent intent = new Intent(mContext, AllCategoryActivity.class);
        intent.putExtra(EXTRA_IS_RELEASE_SERIVCE, isReleaseService);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_requirements;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters: handleIntent sets titleTV and the isNotPublish flag used on picks, and
        // initContentList creates cateListAdapter, which both the index tap listener and the data
        // callback use.
        initTitleBar();
        handleIntent();
        initContentList();
        // mDates must exist before the adapter is built on it; it stays empty until initFirstCate
        // copies the loaded categories in.
        mDates = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(mContext, mDates);
        selectRequirementRV.setLayoutManager(new LinearLayoutManager(mContext));
        selectRequirementRV.addItemDecoration(new SpacesItemDecoration(0, UiUtils.dip2px(this, 16)));
        selectRequirementRV.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((parent, view, viewHolder, position, o) -> {
            // Taps made before any data has arrived are ignored.
            if (mCates == null) {
                return;
            }
            // The previous selection is read before deselecting; otherwise getSelectPos would
            // always return 0.
            int currentSelectPos = getSelectPos(mCates);
            for (AllCateItemBean bean : mCates) {
                bean.setSelected(false);
            }
            mCates.get(currentSelectPos).setRefreshDisable(true);
            mCates.get(position).setSelected(true);
            mCates.get(position).setRefreshDisable(true);
            categoryAdapter.notifyDataSetChanged();
            cateListAdapter.notifyDataSetChanged();
            // suppress scroll-driven selection updates while jumping to the clicked category
            isClickState = true;
            // After 100 ms, scroll callbacks go back to scheduling refreshes; the jump is made
            // right after this is posted, so its scroll events fall inside that window.
            cateRlv.postDelayed(() -> {
                isClickState = false;
            }, 100);
            ((LinearLayoutManager) cateRlv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        });

        cateRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isClickState) {
                    return;
                }
                // Each scroll event cancels the pending refresh and posts a new one 50 ms out, so
                // a fling leads to a single refresh about 50 ms after its last scroll event.
                handler.removeMessages(MSG_REFRESH);
                Message message = Message.obtain();
                message.what = MSG_REFRESH;
                handler.sendMessageDelayed(message, 50);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        getDataFromServer();
    }

    /**
     * Returns the index of the first selected bean, or 0 when none is selected.
     */
    private int getSelectPos(List<AllCateItemBean> cates) {
        int selectPos = 0;
        for (int i = 0; i < cates.size(); i++) {
            if (cates.get(i).isSelected()) {
                selectPos = i;
                break;
            }
        }
        return selectPos;
    }

    private void initContentList() {
        cateRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created with null data; setDatas in getDataFromServer supplies the list later.
        cateListAdapter = new CateListAdapter(this, R.layout.item_category_list, null);
        cateRlv.setAdapter(cateListAdapter);
        cateListAdapter.setOnCateItemCLickLIstener(cate -> {
            if (isNotPublish) {
                ProviderListActivity.startProviderListActivity(this, cate, ProviderListActivity.SourceType.TYPE_CATE, null);
            } else {
                // The launching intent itself is reused as the result, so any extras the caller
                // sent come back along with extra_selected_category.
                Intent data = getIntent();
                data.putExtra("extra_selected_category", cate);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The same flag picks the title: the all-categories heading in browse mode, the selection
        // prompt otherwise.
        isNotPublish = intent.getBooleanExtra(EXTRA_ISNOTPUBLISH, false);
        if (isNotPublish) {
            titleTV.setText("全部分类");
        } else {
            titleTV.setText("请选择分类");
        }
    }

    private void initTitleBar() {
        titleTV.setVisibility(View.VISIBLE);
        searchTV.setVisibility(View.VISIBLE);
        titleSearchLL.setVisibility(View.GONE);
        titleDividerView.setVisibility(View.VISIBLE);

        // The existing layout params object is edited in place to set the back area's right margin
        // to 25 dp, converted to pixels for this screen.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backRL.getLayoutParams();
        params.rightMargin = UiUtils.dip2px(this, 25);
    }

    private void getDataFromServer() {
        // showLoading is matched by dismissLoading on both the success path and the error path.
        showLoading();
        ApiClient.getApi().allCate()
                .map(ApiClient::map)
                .subscribe(cates -> {
                    dismissLoading();
                    // mCates is assigned even when the list is empty or null; only a non-empty
                    // list fills the adapters and preselects the first entry, which is what the
                    // initial 0 in lastVisiblePosition assumes.
                    mCates = cates;
                    if (cates != null && cates.size() > 0) {
                        initFirstCate(cates);
                        cates.get(0).setSelected(true);
                        cateListAdapter.setDatas(cates);
                    }
                }, throwable -> {
                    dismissLoading();
                    // The error is shown as a toast with the throwable's message; on a first load
                    // mCates stays null, so index taps keep being ignored.
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    private void initSecondCate(List<RequirementCate> cates) {
        if (cates == null || cates.size() <= 0) {
            return;
        }
        requirementCateAdapter.setDatas(cates);
    }

    private void initFirstCate(List<AllCateItemBean> cates) {
        // Clearing before copying keeps a repeated load from appending duplicates.
        mDates.clear();
        mDates.addAll(cates);
        categoryAdapter.setDatas(mDates);
    }

    @OnClick({R.id.backRL, R.id.titleRL})
    public void onClick(View v) {
        // Bound by @OnClick to backRL and titleRL only; any other id falls through to the no-op
        // default.
        switch (v.getId()) {
            case R.id.backRL:
                finish();
                break;
            case R.id.titleRL:
                ServiceSearchActivity.startServiceSeachActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, a returned "cat" extra is passed on as this activity's own result;
        // the activity finishes even when no data came back, leaving the default canceled result
        // in that case.
        if (requestCode == 100) {
            if (data != null) {
                Category category = (Category) data.getSerializableExtra("cat");
                Intent intent = new Intent();
                intent.putExtra("cat", category);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed refreshes are dropped so handleMessage cannot run against destroyed
        // views; removeCallbacksAndMessages(null) then clears everything still queued on this
        // handler.
        handler.removeMessages(MSG_REFRESH);
        handler.removeCallbacksAndMessages(null);
    }
}
