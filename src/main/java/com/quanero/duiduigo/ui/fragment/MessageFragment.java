/*
 * Shows a category screen with two lists kept in step: a menu of category titles and a content
 * list built from the same categories. initViews sets up the title bar, then initView, which
 * creates both adapters over this fragment's own lists, and finally the server request, whose
 * onNext refills those lists in place and notifies the adapters. Tapping a menu row scrolls the
 * content list to the position that showTitle maps it to. Scrolling the content list by hand moves
 * the menu selection to match. Because the adapters hold the same list objects, the lists are
 * cleared and refilled rather than replaced.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AllShopBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.AllShopCateActivity;
import com.quanero.duiduigo.ui.adapter.HomeAdapter;
import com.quanero.duiduigo.ui.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView lv_home;
    @BindView(R.id.backIV)
    ImageView backIV;
    /**
     * Shared with MenuAdapter, so it is changed in place and never reassigned.
     */
    private List<String> menuList = new ArrayList<>();
    /**
     * Maps a menu position to a content-list position. It stays null until the first successful
     * response and is filled with 0 to n-1, so three categories give [0, 1, 2]. Until then
     * menuList is empty, so no menu row exists to tap.
     */
    private List<Integer> showTitle;
    private List<AllShopBean.DataBean> homeList=new ArrayList<>();
    /**
     * Menu position last selected through scrolling. It starts at 0 and is compared against so the
     * menu is invalidated only when the selection actually changes.
     */
    private int currentItem;

    private List<String> homeTitle=new ArrayList<>();
    private MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;

    /**
     * Neither parameter is stored, and the arguments bundle is left empty.
     */
    public static MessageFragment newInstance(String param1, String param2) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * initView must run before getDataFromServer, because onNext notifies the adapters that
     * initView creates.
     */
    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initTitleBar();
        initContentList();
        initView();
        getDataFromServer();
    }

    /**
     * Static helper that starts AllShopCateActivity from any Context and uses nothing from the
     * fragment.
     */
    public static void startAllShopCateActivity(Context context) {
        context.startActivity(new Intent(context, AllShopCateActivity.class));
    }

    private void handleIntent() {
    }
    private void initContentList() {

    }
    private void initTitleBar() {
        // An alpha of 0 with a null offset view makes the status bar fully transparent over the
        // title bar background.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("全部分类");
        backIV.setVisibility(View.GONE);
    }

    private void loadData() {

    }
    private void getDataFromServer() {
        // showLoading is matched by dismissLoading in both onNext and onError. onCompleted does
        // nothing.
        showLoading();
           ApiClient.getApi().allshopCate().subscribe(new Subscriber<AllShopBean>() {
               @Override
               public void onCompleted() {

               }

               @Override
               public void onError(Throwable e) {
                   dismissLoading();
                   Log.e("zczxcxzczxc", "getDataFromServer: "+e.toString() );
                   ShowMessage.showToast(mActivity,e.getMessage());
               }

               @Override
               public void onNext(AllShopBean bean) {
                   // menuList, homeList and homeTitle are cleared in place and refilled, so
                   // another successful response replaces every row.
                   // showTitle is rebuilt each time.
                   showTitle = new ArrayList<>();
                   menuList.clear();
                   homeList.clear();
                   homeTitle.clear();
                   // An empty data list leaves all four lists empty, and the adapters are still
                   // notified.
                   for (int i = 0;i<bean.getData().size();i++){
                       AllShopBean.DataBean itemBean = bean.getData().get(i);
                       menuList.add(itemBean.getTitle());

                       showTitle.add(i);
                       homeList.add(itemBean);
                       homeTitle.add(bean.getData().get(i).getTitle());

                   }

                   // Both adapters are notified only after every list is refilled, so each sees a
                   // consistent set of rows.
                   menuAdapter.notifyDataSetChanged();
                   homeAdapter.notifyDataSetChanged();
                   dismissLoading();
               }
           });
        // A second, independent request to the same endpoint. Its result is only written to the
        // log, and its error handler is empty.
        ApiClient.getApi().allshopCate()
                .subscribe(bean -> {

                    Log.e("zxczcz", "getDataFromServer: "+bean );
                    Log.e("zczxcxzczxc", "getDataFromServer: "+bean.toString() );
                },e -> {

                });
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // Both adapters receive the fragment's lists themselves, so in-place changes show once
        // notifyDataSetChanged is called.
        menuAdapter = new MenuAdapter(mActivity, menuList);
        lv_menu.setAdapter(menuAdapter);
        homeAdapter = new HomeAdapter(mActivity, homeList,homeTitle);
        lv_home.setAdapter(homeAdapter);

        //菜单listview的点击事件
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetInvalidated redraws the rows so the new highlight shows.
                // setSelection then jumps the content list: tapping menu row 2 selects content row
                // showTitle.get(2), which is 2.
                menuAdapter.setSelectItem(position);
                menuAdapter.notifyDataSetInvalidated();
                lv_home.setSelection(showTitle.get(position));
            }
        });

        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last state reported by the list. It starts at 0, the value of SCROLL_STATE_IDLE.
            private int scrollState;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState=scrollState;

            }

            @Override
            public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Menu updates happen only while the user drags or the list flings. Scroll
                // callbacks in the idle state, such as the one after a menu tap's setSelection,
                // are ignored, so the tapped selection stands.
                if(scrollState==0){
                    return ;
                }


                // indexOf returns -1 when the first visible row is not in showTitle. With
                // showTitle [0, 1, 2] and first visible row 1, curItem is 1.
                int curItem=showTitle.indexOf(firstVisibleItem);


                // Only an index that was found and that differs from the current one updates the
                // menu, which avoids invalidating on every scroll frame.
                if(currentItem!=curItem&&curItem>=0){
                    currentItem=curItem;
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                }

            }
        });

    }

    @Override
    public int getLayoutId() {

        // Every view id bound in this fragment must exist in this layout, or binding fails.
        return R.layout.activity_shopall;
    }

}
