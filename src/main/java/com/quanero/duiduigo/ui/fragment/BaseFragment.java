/*
 * Abstract base for the app's fragments that inflates the subclass layout, wraps it in a full-size
 * FrameLayout and binds ButterKnife fields before any subclass code runs. onCreateView does the
 * inflating and binding, then onViewCreated calls initViews, so subclasses can use their bound
 * views there. onDestroyView releases those bindings. The loading and toast helpers pass the
 * activity cached in mActivity to ProgressUtils and ShowMessage.
 */
package com.quanero.duiduigo.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.FRProgressBarView;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Session mSesson;
    protected FrameLayout  outerFL;
    protected FRProgressBarView progressBarView;
    /**
     * Gates addLoadingView; when false no progress overlay is added to outerFL.
     */
    protected boolean isNeedProgressView = true;// 默认会加载进度条布局
    /**
     * Measured in dp and converted to pixels in addLoadingView.
     */
    protected int marginTop = 50;// 全局通用的顶部留白空间
    protected Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // The wrapper, not the inflated layout, is returned as the fragment's view, so other views
        // can be layered over the content inside it.
        outerFL = new FrameLayout(mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        outerFL.setLayoutParams(params);

        // attachToRoot is false because the layout is added to outerFL below rather than to
        // container.
        View v = inflater.inflate(getLayoutId(), container, false);
        mSesson = Session.getSession();
        outerFL.addView(v);
        initStatusBar(v);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, v);
        return outerFL;
    }

    private void initStatusBar(View v) {
        // Layouts without a view with id statusBar are skipped by the null check.
        View statusBar = v.findViewById(R.id.statusBar);
        if(statusBar != null){
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = DensityUtil.getStatusBarHeight(getContext());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so initViews may use them.
        initViews(view, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    // 添加进度view
    private void addLoadingView() {
        if (isNeedProgressView) {
            progressBarView = new FRProgressBarView(mActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // With the default marginTop of 50 the overlay starts 50 dp below the top of outerFL,
            // leaving that strip uncovered.
            params.topMargin = DensityUtil.dip2px(mActivity, marginTop);
            outerFL.addView(progressBarView, params);
        }
    }

    public void showLoading() {
        showLoading("");
    }

    public void showToast(String message) {
        ShowMessage.showToast(mActivity, message);
    }

    public void showLoading(String message) {
        ProgressUtils.show(mActivity);
    }

    public void dismissLoading() {
        ProgressUtils.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Null if onCreateView never reached the bind call.
        if(unbinder!=null){
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Layout resource that onCreateView inflates for the subclass.
     */
    public abstract int getLayoutId();

    /**
     * Subclass setup hook, called from onViewCreated after views are bound.
     */
    public abstract void initViews(View view, @Nullable Bundle savedInstanceState);
}
