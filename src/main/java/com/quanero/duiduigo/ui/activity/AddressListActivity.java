/*
 * Shows the user's addresses in a swipeable list and reloads them from the server every time the
 * screen resumes. Each load is cached in the session, together with the default address. A
 * right-swipe menu deletes an address through the API and then reloads the list. Tapping an item
 * does one of two things: when the screen was opened with source "select", it returns the address
 * to the caller with result code 2; otherwise it opens the edit screen. The add button opens that
 * same screen with no address. mDatas is the one list that the adapter and both click handlers
 * index into, so a position always refers to the last loaded response.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.LogUtils;
import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.ralvonia.ui.widget.recyclerview.CustomerDecoration;
import com.ralvonia.ui.widget.recyclerview.listener.OnItemClickListener;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.AddressListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.addressRV)
    SwipeMenuRecyclerView addressRV;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.addressSRL)
    SmartRefreshLayout addressSRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    private AddressListAdapter addressListAdapter;
    private List<Address> mDatas;
    /**
     * Read from the "source" intent extra. Only the value "select" changes what a tap does; any
     * other value, including null, opens the editor.
     */
    private String source;

    /**
     * Sets no "source" extra, so taps on a list opened this way open the editor instead of
     * returning a result.
     */
    public static void startAddressListActivity(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The matching dismissLoading call sits at the end of getDataFromServer.
        showLoading("");

        // source must be read before any item click can arrive, because onItemClick branches on
        // it.
        handleIntent();
        titleTV.setText(R.string.address_title);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setTextColor(getResources().getColor(R.color.white));
        titleTV.getPaint().setFakeBoldText(true);
        // Created before the adapter so that the adapter and this activity share the same list
        // object.
        mDatas = new ArrayList<>();
        // Pull-to-refresh and load-more are off, so the list is reloaded only by onResume and
        // after a successful delete.
        addressSRL.setEnableRefresh(false);
        addressSRL.setEnableLoadMore(false);
        addressListAdapter = new AddressListAdapter(mContext, mDatas);
        addressRV.setSwipeMenuCreator(swipeMenuCreator);
        addressRV.setSwipeMenuItemClickListener(mMenuItemClickListener);

        // Adds a 10dp gap between items, converted to pixels and drawn in the app background
        // color.
        addressRV.addItemDecoration(new CustomerDecoration(mContext, 0, DensityUtil.dip2px(mContext, 10)
                , ContextCompat.getColor(mContext, R.color.app_color_bg)));
        addressRV.setLayoutManager(new LinearLayoutManager(mContext));
        addressRV.setAdapter(addressListAdapter);
        addressListAdapter.setOnItemClickListener(this);
    }

    private void handleIntent() {
        source = getIntent().getStringExtra("source");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here covers both the first display and the return from the add/edit screen, so
        // changes made there show up.
        getDataFromServer(true);
    }

    public void getDataFromServer(boolean isRefresh) {
        // ApiClient.map unwraps the response into the address list that the success lambda
        // receives.
        ApiClient.getApi().shopAddress().map(ApiClient::<List<Address>>map).subscribe(s -> {
            mSession.setAddressList(s);
            // Every entry with is_default equal to 1 is stored in turn, so the last one wins: if
            // indexes 1 and 3 are both flagged, index 3 ends up as the default. If none is
            // flagged, the session's default is left as it was.
            for (int i = 0; i < s.size(); i++) {
                if (s.get(i).getIs_default() == 1) {
                    mSession.setDefaultAddress(s.get(i));
                }
            }
            // Clearing and refilling keeps the same list instance, so the positions used by the
            // click handlers match what the adapter shows.
            mDatas.clear();
            mDatas.addAll(s);
            addressListAdapter.setDatas(mDatas);
            // With zero addresses the empty placeholder is shown; otherwise it is hidden.
            emptyRl.setVisibility(mDatas == null || mDatas.size() <= 0 ? View.VISIBLE : View.GONE);
            LogUtils.i(s);
        }, error -> {
            // Failures are only logged, and the list keeps its previous contents.
            LogUtils.e(error.toString());
        });
        dismissLoading();
    }
    /**
     * 侧滑菜单创建
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        // Menu width comes from the 100dp dimension resource, already in pixels.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_100);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackground(R.color.color_app_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 各种文字和图标属性设置。
        rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
    };
    /**
     * 菜单点击事件
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // The adapter position is read before the menu is closed.
        int position = menuBridge.getAdapterPosition();
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        // Only a right-side menu item is created, so only right-direction clicks act.
        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
            // The position indexes mDatas, which holds the same order as the adapter.
            Address address = mDatas.get(position);
            Map<String, Object> map = new HashMap<>();
            map.put("id", address.getId());
            ApiClient.getApi().shopDelAddress(map).subscribe(s -> {
                // Code 0 means the delete worked, and the list is reloaded; any other code shows
                // the server's message as a toast.
                if (s.getCode() == 0)
                    getDataFromServer(true);
                else
                    ShowMessage.showToast(this, s.getMsg());
            }, error -> {
                LogUtils.e(error.toString());
            });
        }
    };

    @OnClick({R.id.backRL, R.id.addAddressTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backRL:
                finish();
                break;
            case R.id.addAddressTV:
                // A null address opens the screen in add mode.
                AddressAddAndUpdateActivity.startAddressAddAndUpdateActivity(mContext, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, View view, RecyclerView.ViewHolder holder, int position, Object model) {
        Address address = mDatas.get(position);
        // Calling equals on the literal keeps a null source from throwing.
        if ("select".equals(source)) {
            Intent intent = new Intent();
            intent.putExtra("address", address);
            // Result code 2 (not RESULT_OK) together with the Address extra is what the caller
            // must check for.
            setResult(2, intent);
            finish();
        } else {
            AddressAddAndUpdateActivity.startAddressAddAndUpdateActivity(this, address);
        }
    }
}
