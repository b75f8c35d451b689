/*
 * Subclasses supply getLayoutId and initViews and may override initData. onCreate fills mContext
 * and mSession before either of those runs, so both are ready inside them. One ProgressDialog is
 * created on first use and reused by every later showLoading call. onDestroy dismisses it and
 * releases the view bindings before the framework's own teardown.
 */
package com.quanero.duiduigo.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.network.Session;

/**
 * Base of the app's screens: sets the layout of getLayoutId(), binds its views, then calls
 * initViews and initData. Offers a loading dialog and the title bar's shadow line.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Session mSession;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSession = Session.getSession();
        // The layout must be set before ButterKnife.bind, which searches the window for the bound
        // ids. initViews comes after the bind so subclasses see non-null fields.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected void initData() {
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String message) {
        // No dialog is shown for an activity that is already finishing, since its window is about
        // to go.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            // Created lazily and kept; a later call only changes the message and shows the same
            // dialog again.
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Shows the line under the title bar.
     */
    protected void showShadow() {
        View divider = findViewById(R.id.titleDividerView);
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        // Stays null if onCreate did not reach the bind step, which is why it is checked.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
