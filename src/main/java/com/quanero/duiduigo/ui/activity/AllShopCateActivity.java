/*
 * Shows all shop categories as two linked lists: a left menu of category titles and a right list
 * of category entries. getDataFromServer fetches allshopCate and fills menuList, homeList and
 * homeTitle in the same order, plus showTitle, which maps each menu position to the right-hand row
 * where that category starts. Tapping a menu item scrolls the right list to that row, and
 * scrolling the right list highlights the menu entry for its first visible row. initView has to
 * run before data arrives, because onNext notifies the adapters it creates.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AllShopBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.HomeAdapter;
import com.quanero.duiduigo.ui.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class AllShopCateActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    private MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Category titles shown in the left menu, one per category in response order.
     */
    private List<String> menuList = new ArrayList<>();
    /**
     * Category beans for the right list, kept in the same order as menuList.
     */
    private List<AllShopBean.DataBean> homeList = new ArrayList<>();
    private List<String> homeTitle = new ArrayList<>();
    /**
     * Row in lv_home where each menu position's category starts; built in onNext, so it is null
     * until the first response arrives.
     */
    private List<Integer> showTitle;
    private ListView lv_menu;//左侧分类列表
    private ListView lv_home;//右侧具体内容

    /**
     * Starts this screen from any context; it takes no extras.
     */
    public static void startAllShopCateActivity(Context context) {
        context.startActivity(new Intent(context, AllShopCateActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopall;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        handleIntent();
        initTitleBar();
        initContentList();
        initView();
        getDataFromServer();
    }

    private void initTitleBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("全部分类");
    }

    @OnClick({R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backIV:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadData() {

    }
    private void getDataFromServer() {
        // The loading indicator shown here is dismissed at the end of onNext or in onError;
        // onCompleted does nothing.
        showLoading();
        ApiClient.getApi().allshopCate().subscribe(new Subscriber<AllShopBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                Log.e("zczxcxzczxc", "getDataFromServer: " + e.toString());
                ShowMessage.showToast(mContext, e.getMessage());
            }

            @Override
            public void onNext(AllShopBean allShopBean) {
                showTitle = new ArrayList<>();
                // For category index j, the title goes into menuList and homeTitle, the bean into
                // homeList, and j into showTitle; for example, three categories give showTitle [0,
                // 1, 2], so each category takes one row.
                for (int j = 0; j < allShopBean.getData().size(); j++)
                {
                    AllShopBean.DataBean obj=allShopBean.getData().get(j);
                    menuList.add(obj.getTitle());
                    showTitle.add(j);
                    homeList.add(obj);
                    homeTitle.add(allShopBean.getData().get(j).getTitle());
                }
                menuAdapter.notifyDataSetChanged();
                homeAdapter.notifyDataSetChanged();
                dismissLoading();
            }

        });
        // A second request to the same endpoint whose result is only logged and whose error
        // handler does nothing; it does not touch the lists or the loading indicator.
        ApiClient.getApi().allshopCate().subscribe(new Action1<AllShopBean>() {
            @Override
            public void call(AllShopBean allShopBean) {
                Log.e("zxczcz", "getDataFromServer: " + allShopBean);
                Log.e("zczxcxzczxc", "getDataFromServer: " + allShopBean.toString());
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }

        });

    }

    private void handleIntent() {

    }

    private void initContentList() {

    }
    private void initView() {
        lv_menu = (ListView) findViewById(R.id.lv_menu);
        lv_home = (ListView) findViewById(R.id.lv_home);
        menuAdapter = new MenuAdapter(this, menuList);
        lv_menu.setAdapter(menuAdapter);
        homeAdapter = new HomeAdapter(this, homeList,homeTitle);
        lv_home.setAdapter(homeAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                menuAdapter.setSelectItem(position);
                // Invalidating the menu makes it redraw, so the newly selected item shows its
                // highlight.
                menuAdapter.notifyDataSetInvalidated();
                // Jumps the right list to the category's first row; for example, tapping menu
                // position 2 selects row showTitle.get(2), which is 2.
                lv_home.setSelection(showTitle.get(position));//focus title
            }

        });

        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last scroll state reported by the list, kept so onScroll can ignore calls that
            // happen while it is idle.
            private int scrollState;

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // onScroll calls that arrive while the list is idle are skipped, so only dragging
                // or flinging changes the menu highlight.
                if (scrollState == SCROLL_STATE_IDLE) { return; }
                // indexOf turns the first visible row back into a menu position; it gives -1 when
                // no category starts at that row, and that case is skipped below.
                int position = showTitle.indexOf(firstVisibleItem);
                // The menu is only updated when the category changes, so it is not redrawn on
                // every scroll callback within the same category.
                if (currentItem != position && position >= 0) {
                    currentItem = position;
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();

                }
            }

        });

    }

    /**
     * Menu position last highlighted by scrolling; it starts at 0 and is changed only by the
     * scroll listener.
     */
    private int currentItem;



}
