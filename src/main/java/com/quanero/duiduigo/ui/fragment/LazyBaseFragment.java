/*
 * Defers loading until the fragment's view exists and the fragment is marked visible, then calls
 * the subclass's lazyLoad. setUserVisibleHint and onViewCreated both go through isCanLoadData,
 * which checks isInit first and then the visibility hint. As a result, lazyLoad can run more than
 * once: once when the view is created while visible, and again each time visibility is set to true
 * afterwards.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载的fragment
 */
public abstract class LazyBaseFragment extends BaseFragment {

    /**
     * Set in onViewCreated and never reset, so visibility changes before the view exists load
     * nothing.
     */
    private boolean isInit;

    /**
     * isCanLoadData 在 onViewCreated 和 setUserVisibleHint 中都会执行
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        isInit = true;
        super.onViewCreated(view, savedInstanceState);
        isCanLoadData();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * setUserVisibleHint 和 onViewCreated 时调用
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    /**
     * 视图已创建且对用户可见时调用
     */
    abstract void lazyLoad();
}
