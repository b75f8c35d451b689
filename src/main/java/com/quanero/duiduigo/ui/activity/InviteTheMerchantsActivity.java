package com.quanero.duiduigo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.ui.adapter.InviteTheMerchantsAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 招商邀请: the agent's merchant applications, one page per status; the page index is the status
 * that InviteTheMerchantsFragment asks for, read as ApplicationAdapter reads a status (0 in review, 1 passed, else refused).
 */
public class InviteTheMerchantsActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.inviteTL)
    TabLayout inviteTL;
    @BindView(R.id.inviteVP)
    ViewPager inviteVP;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_the_merchants;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("邀请商户");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        // Makes the status bar fully transparent (alpha 0) so the title bar's background image
        // reaches under it. null means no view is offset.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        // The order is the page index and therefore the status asked for. Reordering these strings
        // changes which list each tab shows.
        List<String> titles = Arrays.asList("审核中", "审核通过", "审核拒绝");
        inviteVP.setAdapter(new InviteTheMerchantsAdapter(getSupportFragmentManager(), titles));
        inviteTL.setupWithViewPager(inviteVP);
        // the pager adapter gives no page titles, so the tabs are named here
        for (int i = 0; i < titles.size(); i++) {
            // getTabAt returns null, and this loop fails, if the adapter has fewer pages than
            // titles.
            inviteTL.getTabAt(i).setText(titles.get(i));
        }
    }

    @OnClick(R.id.backIV)
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }
}
