/*
 * Sets up a two-page task screen and offers the page setup as a static helper, which
 * MyReplTaskFragment reuses with its own pages. The radio group and the pager drive each other: a
 * checked button moves the pager, and a selected page checks the matching button.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.ui.adapter.TaskAdapter;

import java.util.Arrays;

/**
 * 我发出的任务 (task type 1): the unfinished and finished pages, switched by the two buttons or by
 * swiping.
 */
public class MySendTaskFragment extends BaseFragment {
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
        initPages(getChildFragmentManager(), group, viewpager, new UnFinishFragment(), new FinishFragment());
    }

    /**
     * Pages unfinished (btn1) and finished (btn2) in the pager and keeps the buttons and the pager
     * in step.
     */
    static void initPages(FragmentManager fm, RadioGroup group, ViewPager viewpager, Fragment unfinished, Fragment finished) {
        TaskAdapter adapter = new TaskAdapter(fm);
        // List order sets the page index: unfinished at 0 and finished at 1, matching btn1 and
        // btn2 below.
        adapter.setFragments(Arrays.asList(unfinished, finished));
        viewpager.setAdapter(adapter);
        // Any id other than btn2 means page 0. The two listeners call each other, and the round
        // trip stops because checking the button that is already checked, or selecting the page
        // already shown, fires no further change.
        group.setOnCheckedChangeListener((radioGroup, id) -> viewpager.setCurrentItem(id == R.id.btn2 ? 1 : 0));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Page 1 checks btn2, and any other page checks btn1.
                group.check(i == 1 ? R.id.btn2 : R.id.btn1);
            }
        });
    }
}
