/*
 * Shows three task lists as pages of a ViewPager, with a row of three radio buttons kept in step
 * with the pages in both directions. initData builds the pages and both listeners, and initViews
 * styles the title bar and shows an add icon. The add icon opens AddTaskActivity and closes this
 * screen, while the back icon only closes it.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.ui.adapter.TaskAdapter;
import com.quanero.duiduigo.ui.fragment.MyDoTaskFragment;
import com.quanero.duiduigo.ui.fragment.MyReplTaskFragment;
import com.quanero.duiduigo.ui.fragment.MySendTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.btn3)
    RadioButton btn3;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitbar();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @OnClick({R.id.backIV,R.id.nextIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextIV:
                // Finishing after starting the add screen means going back from it does not return
                // here.
                startActivity(new Intent(TaskActivity.this, AddTaskActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Insertion order fixes the page indices 0, 1 and 2, which both listeners below map to
        // btn1, btn2 and btn3.
        List<Fragment> fragments = new ArrayList<>();
        MySendTaskFragment fragment1 = new MySendTaskFragment();
        MyDoTaskFragment fragment2 = new MyDoTaskFragment();
        MyReplTaskFragment fragment3 = new MyReplTaskFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        TaskAdapter adapter = new TaskAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewpager.setAdapter(adapter);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button, turned into the matching page index.
                switch (i){
                    case R.id.btn1:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.btn2:
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.btn3:
                        viewpager.setCurrentItem(2);
                        break;
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting a page by swiping checks the matching button, so the buttons follow
                // the pages as well as driving them.
                switch (i){
                    case 0:
                        group.check(R.id.btn1);
                        break;
                    case 1:
                        group.check(R.id.btn2);
                        break;
                    case 2:
                        group.check(R.id.btn3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initTitbar(){
        titleTV.setText("任务");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        // Fake bold makes the paint embolden the text, so no bold typeface is needed.
        titleTV.getPaint().setFakeBoldText(true);
        // TextView.setTextSize(float) treats the value as scaled pixels (sp), so this is 18sp.
        titleTV.setTextSize(18);
        nextIV.setImageResource(R.mipmap.icon_add_red);
        nextIV.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

}
