/*
 * Shows the shop promotion screen: a list of three promotion kinds, filled from the shopSpread
 * request, above two swappable template fragments, free and custom. initViews starts the request,
 * creates both fragments and shows the free one. The request's onNext later fills the
 * ExpandableListView through LocalAdapter. Tab clicks toggle the two frame containers and route
 * through showFragment, which hides the current fragment and shows or adds the chosen one, so
 * currentFragment must always hold the fragment on screen. The expand text opens a feedback dialog
 * that posts the entered note through addNote.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopSpread;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.LocalAdapter;
import com.quanero.duiduigo.ui.fragment.ShopCustomTemplateFragment;
import com.quanero.duiduigo.ui.fragment.ShopFreeTemplateFragment;
import com.quanero.duiduigo.views.ReqFeedbackDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ShopTemplateActivity extends BaseActivity {
    private static final String TAG = "ShopTemplateActivity";
    private static final float SCALE = 1.902F;
    @BindView(R.id.elv)
    ExpandableListView expandableListView;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.frame_custom)
    FrameLayout frame_custom;
    @BindView(R.id.frame_free)
    FrameLayout frame_free;

    @BindView(R.id.tv_expand)
    TextView tv_expand;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private ShopFreeTemplateFragment shopFreeTemplateFragment;
    private ShopCustomTemplateFragment shopCustomTemplateFragment;

    private int[] screenPixel;
    private int heght1;
    private int heght2;
    private int spacing;
    ImageView imgTitle;

    /**
     * Only an Intent with no extras is needed; the screen loads everything itself in initViews.
     */
    public static void startShopTemplateActivity(Context context) {
        Intent intent = new Intent(context, ShopTemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_template;
    }

    @Override
    protected void initViews(Bundle mSavedInstanceState) {
        titleTV.setText("店铺活动");

        // The request is asynchronous, so the list is filled later in onNext; the fragment setup
        // below does not wait for it.
        getDataExpand();
        // Returning false leaves the group click to ExpandableListView, so headers still expand
        // and collapse on tap.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        fragmentManager = getSupportFragmentManager();
        // A bare placeholder that is never added, so the first showFragment call sees a different
        // fragment and has something to hand to hide.
        currentFragment = new Fragment();
        // Both fragments are created once and reused; switching tabs only hides and shows them, so
        // their views and state survive the switch.
        shopFreeTemplateFragment = new ShopFreeTemplateFragment();
        shopCustomTemplateFragment = new ShopCustomTemplateFragment();
        showFragment(shopFreeTemplateFragment);
    }

    /**
     * Calling with the fragment already shown does nothing. Otherwise the shown one is hidden, and
     * the new one is added into R.id.content on first use and only shown after that, all in one
     * transaction.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            // currentFragment is updated before commit, so the next call compares against the
            // fragment just chosen.
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.content, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }

    private void getDataExpand() {
        Map<String, Object> params = new HashMap<>();
        ApiClient.getApi().shopSpread().subscribe(new Subscriber<ShopSpread>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the list then stays empty and no message reaches the
                // user.
                Log.i("ShopTemplateActivity", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(ShopSpread shopSpread) {
                if (shopSpread != null) {
                    LocalAdapter adapter = new LocalAdapter(ShopTemplateActivity.this);
                    // getChildData dereferences shopSpread.getData(), so a response without a data
                    // object throws NullPointerException here inside onNext.
                    adapter.addNewData(getGroupData(), getChildData(shopSpread.getData()));
                    expandableListView.setAdapter(adapter);
                    // Group 2 is the third header, the banner entry, so it starts open while the
                    // other two stay collapsed; the adapter must be set before expandGroup.
                    expandableListView.expandGroup(2);
                    Log.e("ShopTemplateActivity", "onNext: ");
                } else if (shopSpread != null) {
                    ToastUtil.show(mContext, shopSpread.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });

    }


    /**
     * Header order must match the child lists from getChildData: index 0 video, 1 top, 2 banner.
     */
    public static List<String> getGroupData() {
        List<String> list = new ArrayList<>();
        list.add("视频推广");
        list.add("置顶推广");
        list.add("轮播推广");
        return list;
    }

    /**
     * Wraps each of the three spread texts in its own one-item list, so every group has exactly
     * one child; data must not be null, or the first getter call throws NullPointerException.
     */
    public static List<List<String>> getChildData(ShopSpread.DataBean data) {
        List<List<String>> list = new ArrayList<>();
        List<String> first = new ArrayList<>();
        first.add(data.getVideo_spread());
        list.add(first);
        List<String> two = new ArrayList<>();
        two.add(data.getTop_spread());
        list.add(two);
        List<String> third = new ArrayList<>();
        third.add(data.getBanner_spread());
        list.add(third);
        return list;
    }


    @OnClick({R.id.backIV, R.id.btn_custom_noselect, R.id.btn_free_selected, R.id.btn_free_noselect,
            R.id.btn_custom_selected, R.id.tv_expand})
    public void onClick(View view) {
        // The selected and noselect buttons of each tab lead to the same branch, so a click on
        // either lands on that tab, even when it is already showing.
        int i = view.getId();
        if (i == R.id.backIV) {
            finish();
        } else if (i == R.id.btn_custom_noselect) {
            // Frame visibility is switched by hand alongside the fragment, and the two must stay
            // in step with what showFragment shows.
            frame_free.setVisibility(View.GONE);
            frame_custom.setVisibility(View.VISIBLE);
            showFragment(shopCustomTemplateFragment);
        } else if (i == R.id.btn_custom_selected) {
            frame_free.setVisibility(View.GONE);
            frame_custom.setVisibility(View.VISIBLE);
            showFragment(shopCustomTemplateFragment);
        } else if (i == R.id.btn_free_noselect) {
            frame_custom.setVisibility(View.GONE);
            frame_free.setVisibility(View.VISIBLE);
            showFragment(shopFreeTemplateFragment);
        } else if (i == R.id.btn_free_selected) {
            frame_custom.setVisibility(View.GONE);
            frame_free.setVisibility(View.VISIBLE);
            showFragment(shopFreeTemplateFragment);
        } else if (i == R.id.tv_expand) {
            new ReqFeedbackDialog(mContext) {
                @Override
                protected void submit(String mobile, String name, String content) {
                    // The dialog hands back the three fields it collected; type is sent with them
                    // as the fixed value 4.
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", mobile);
                    params.put("name", name);
                    params.put("type", 4);
                    params.put("content", content);
                    ApiClient.getApi().addNote(params).subscribe(new Subscriber<BaseResponse<String>>() {
                        @Override
                        public void onCompleted() {
                        }

                        // Errors from addNote are dropped silently; only a successful reply's
                        // message is shown as a toast.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(BaseResponse<String> response) {
                            ShowMessage.showToast(mContext, response.getMsg());
                        }
                    });
                }
            }.show();
        }
    }
}
