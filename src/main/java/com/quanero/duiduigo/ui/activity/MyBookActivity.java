/*
 * Loads the user's receivers from the receiver endpoint on open and shows them in
 * MyBookListAdapter, with emptyView shown when the list is empty. A delete from a slid-open row
 * calls delReceiver. On code 0 the screen closes any open slide menu, removes the row by position
 * and updates emptyView. Back finishes the screen, and nextTV opens the add screen and finishes
 * this one.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.model.LogReceiverListBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.MyBookListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 通讯录: the log receivers of the user. A row slides open to edit (addPersonActivity) or delete;
 * the add button opens addPersonActivity, which comes back here after saving.
 */
public class MyBookActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.bookRV)
    RecyclerView bookRV;

    private MyBookListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_book;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("通讯录");
        // The adapter starts with an empty list, and getData fills it once the reply arrives.
        mAdapter = new MyBookListAdapter(this, R.layout.item_my_book, new ArrayList<>(), this);
        mAdapter.setOnSlidListener(new MyBookListAdapter.onSlidingViewClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // a tap on a closed row does nothing; the row's buttons carry the actions
            }

            @Override
            public void onDeleteBtnCilck(View v, int position, int id) {
                delete(position, id);
            }
        });
        bookRV.setLayoutManager(new LinearLayoutManager(this));
        bookRV.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        // The request carries no parameters.
        ApiClient.getApi().receiver(new HashMap<>()).subscribe(new Subscriber<LogReceiverListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mContext, e.toString());
            }

            @Override
            public void onNext(LogReceiverListBean bean) {
                // A null data list is treated as empty, so setDatas and isEmpty never see null.
                List<LogReceiverListBean.DataBean> data = bean.getData() == null ? new ArrayList<>() : bean.getData();
                mAdapter.setDatas(data);
                emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Takes the position and id reported by the row at the moment its delete button was tapped.
     */
    private void delete(int position, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().delReceiver(map).subscribe(new Subscriber<DelReceiverBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mContext, e.toString());
            }

            @Override
            public void onNext(DelReceiverBean bean) {
                // The server's message is shown whether or not the delete succeeded.
                ShowMessage.showToast(mContext, bean.getMsg());
                // Only code 0 counts as success. The row is then removed locally by position
                // instead of reloading the list.
                if (bean.getCode() == 0) {
                    if (mAdapter.menuIsOpen()) {
                        mAdapter.closeMenu();
                    }
                    mAdapter.removeData(position);
                    // Shows emptyView once the last row is deleted.
                    emptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.backIV, R.id.nextTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                // addPersonActivity opens a new list after saving, so this one is closed
                startActivity(new Intent(this, addPersonActivity.class));
                finish();
                break;
        }
    }
}
