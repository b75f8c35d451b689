/*
 * Screen of two pages whose whole setup is handed to MySendTaskFragment.initPages; it uses that
 * fragment's layout, so the btn1 and btn2 ids the helper checks exist here too.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.quanero.duiduigo.R;

/**
 * 抄送我的任务 (task type 3): the unfinished and finished pages, switched by the two
 * buttons or by swiping.
 */
public class MyReplTaskFragment extends BaseFragment {
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The child fragment manager keeps the pages under this fragment so they go with it;
        // unfinished becomes page 0 and finished page 1.
        MySendTaskFragment.initPages(getChildFragmentManager(), group, viewpager, new UnFinishReplFragment(), new FinishDoReplFragment());
    }
}
