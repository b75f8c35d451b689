/*
 * Shows the orders this user has received in five tabs: all, awaiting payment, awaiting review,
 * done and cancelled. Each tab is a ReceiveOrderFragment built for one ServiceType value. The
 * titles list and the fragment list are filled in the same order, so index i of one matches index
 * i of the other in the adapter. When the activity restarts, only the tab that is currently
 * visible reloads its data.
 */
package com.quanero.duiduigo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ServiceType;
import com.quanero.duiduigo.ui.adapter.ReceiveOrderAdapter;
import com.quanero.duiduigo.ui.fragment.ReceiveOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.goodsOrderTL)
    TabLayout goodsOrderTL;
    @BindView(R.id.goodsOrderVP)
    ViewPager goodsOrderVP;
    private List<ReceiveOrderFragment> serviceOrderFragments;
    private ReceiveOrderAdapter goodsOrderVPAdapter;
    private List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("我接到的订单");
        nextTV.setText("商品订单");
        // INVISIBLE hides the text but keeps its space in the title bar layout.
        nextTV.setVisibility(View.INVISIBLE);
        serviceOrderFragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待收款");
        titles.add("待评价");
        titles.add("已完成");
        titles.add("已取消");
        // The order here must match the titles list above, or the tab labels will not match their
        // contents.
        serviceOrderFragments.add(ReceiveOrderFragment.newInstance(ServiceType.ALL.getValue()));
        serviceOrderFragments.add(ReceiveOrderFragment.newInstance(ServiceType.UNPAY.getValue()));
        serviceOrderFragments.add(ReceiveOrderFragment.newInstance(ServiceType.UNREMARK.getValue()));
        serviceOrderFragments.add(ReceiveOrderFragment.newInstance(ServiceType.DONE.getValue()));
        serviceOrderFragments.add(ReceiveOrderFragment.newInstance(ServiceType.CANCEL.getValue()));
        goodsOrderVPAdapter = new ReceiveOrderAdapter(getSupportFragmentManager(), serviceOrderFragments, titles);
        goodsOrderVP.setAdapter(goodsOrderVPAdapter);
        // Links the tab strip to the pager, so the tabs come from its adapter and follow its page
        // changes.
        goodsOrderTL.setupWithViewPager(goodsOrderVP);
    }


    @OnClick(R.id.backRL)
    public void onClick(View view) {
        if (view.getId() == R.id.backRL) {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The pager's current index also points into serviceOrderFragments, because both lists
        // were filled in the same order.
        int currentItem = goodsOrderVP.getCurrentItem();
        serviceOrderFragments.get(currentItem).getDataFromServer();
    }
}
