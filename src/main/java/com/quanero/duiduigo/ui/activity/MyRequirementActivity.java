/*
 * Shows a tab strip over a pager with one tab, "全部", backed by one MyRequirementFragment created
 * for DemandType.ALL. initViews builds the title list and the fragment list in step, hands both to
 * the pager adapter, and then links the tabs to the pager. Tapping the back area closes the
 * screen. Each time the activity returns from the stopped state it sends a broadcast, so any
 * receiver registered for that action can reload its data.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DemandType;
import com.quanero.duiduigo.ui.adapter.MyRequirementVPAdapter;
import com.quanero.duiduigo.ui.fragment.MyRequirementFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的需求
 */
public class MyRequirementActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.myRequirementTL)
    TabLayout myRequirementTL;
    @BindView(R.id.myRequirementVP)
    ViewPager myRequirementVP;
    private List<String> titles;

    private MyRequirementVPAdapter myRequirementVPAdapter;

    private List<MyRequirementFragment> serviceOrderFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_requirement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("我的需求");
        serviceOrderFragments = new ArrayList<>();
        // titles and serviceOrderFragments are parallel lists: the title at index i labels the
        // fragment at index i. A new tab needs an entry added to both lists, in the same order.
        titles = new ArrayList<>();
        titles.add("全部");
        serviceOrderFragments.add(MyRequirementFragment.newInstance(DemandType.ALL.getValue()));
        myRequirementVPAdapter = new MyRequirementVPAdapter(getSupportFragmentManager(), serviceOrderFragments, titles);
        myRequirementVP.setAdapter(myRequirementVPAdapter);
        // setupWithViewPager builds the tabs from the pager's current adapter, so it must follow
        // setAdapter.
        myRequirementTL.setupWithViewPager(myRequirementVP);

    }


    @OnClick({R.id.backRL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backRL:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Sent on every onRestart, such as when the user comes back from another screen, and not
        // on the first start.
        sendBroadcast(new Intent("com.fat.rabbit.order.refersh"));
    }
}
