/*
 * Binds the views of a GoodsSearchResultActivity to its fields and connects the search box and the
 * clickable views back to the activity. The constructor looks up each id under a root view and
 * casts it to the field's type. It stores the result on the target. For interactive views it also
 * keeps the view in a field of this binder and attaches a listener that forwards to the activity.
 * Every click listener calls the same target.onClick(View), so the activity must tell the sources
 * apart by view id. unbind() may run only once; afterwards the target's fields are null and no
 * listener here still refers to the activity.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Butter Knife's Unbinder so the activity can release its views; keeping the target and
 * the listened-to views in fields is what lets unbind() reach them later.
 */
public class GoodsSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind(); a null value is how a second unbind() call
     * is detected.
     */
    private GoodsSearchResultActivity target;

    /**
     * Views that received listeners are kept only so unbind() can detach those listeners again.
     */
    private View titleSearchEditView;
    /**
     * Kept as a field because removeTextChangedListener needs the same watcher instance that was
     * added; a fresh instance would remove nothing.
     */
    private TextWatcher titleSearchTextWatcher;
    private View nextTvView;
    private View deleteBtnView;
    private View deleteIvView;
    private View backIvView;
    private View filterDefaultView;
    private View filterSaleView;
    private View filterPriceView;
    private View reimeiView;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window; the
     * activity's content must already be set, or the required lookups fail.
     */
    @UiThread
    public GoodsSearchResultActivity_ViewBinding(GoodsSearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSearchResultActivity_ViewBinding(final GoodsSearchResultActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException quoting the description string when
        // the id is missing from the tree or the view is not of the requested class, so the layout
        // and the field types must stay in step.
        target.recentlySearchRlv = Utils.findRequiredViewAsType(source,
                R.id.recentlySearchRlv, "field 'recentlySearchRlv'",
                RecyclerView.class);
        target.backRL = Utils.findRequiredViewAsType(source,
                R.id.backRL, "field 'backRL'",
                RelativeLayout.class);

        // Reused for each view that needs a listener: it is found once, cast for the field, then
        // handed to the listener registration.
        View view;
        //业务板块搜索框
        view = Utils.findRequiredView(source, R.id.titleSearchET,
                "field 'mSearchEt', method 'G', and method 'onTextChanged'");
        target.mSearchEt = Utils.castView(view, R.id.titleSearchET,
                "field 'mSearchEt'", EditText.class);
        titleSearchEditView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.submitSearch(p0, p1, p2);
            }
        });
        // Only onTextChanged is forwarded, with the text, start, replaced count and inserted
        // count; the before and after callbacks stay empty.
        titleSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(titleSearchTextWatcher);

        //业务板块搜索框提交
        view = Utils.findRequiredView(source, R.id.nextTV,
                "field 'mSearchBtn' and method 'onClick'");
        target.mSearchBtn = Utils.castView(view, R.id.nextTV,
                "field 'mSearchBtn'", TextView.class);
        nextTvView = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread runs the
        // re-enable step posted by the first one, so a quick double tap on the submit view reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //删除搜索框内容
        view = Utils.findRequiredView(source, R.id.titleSearchDeleteIV,
                "field 'mDeleteBtn' and method 'onClick'");
        target.mDeleteBtn = Utils.castView(view, R.id.titleSearchDeleteIV,
                "field 'mDeleteBtn'", ImageView.class);
        deleteBtnView = view;
        // Uses the same forwarding as the submit view; onClick must recognise this view by
        // R.id.titleSearchDeleteIV.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.titleSearchLL = Utils.findRequiredViewAsType(source,
                R.id.titleSearchLL, "field 'titleSearchLL'",
                LinearLayout.class);

        //删除历史搜索框
        view = Utils.findRequiredView(source,
                R.id.deleteIv, "field 'deleteIv' and method 'onClick'");
        target.deleteIv = Utils.castView(view,
                R.id.deleteIv, "field 'deleteIv'",
                ImageView.class);
        deleteIvView = view;
        // The history-delete tap also ends up in the shared onClick, identified by R.id.deleteIv.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.recentlySearchLl = Utils.findRequiredViewAsType(source,
                R.id.recentlySearchLl, "field 'recentlySearchLl'",
                LinearLayout.class);
        target.labelLayoutLl = Utils.findRequiredViewAsType(source,
                R.id.labelLayoutLl, "field 'labelLayoutLl'",
                NestedScrollView.class);
        target.goodsListRlv = Utils.findRequiredViewAsType(source,
                R.id.goodsListRlv, "field 'goodsListRlv'",
                RecyclerView.class);
        target.mallSRL = Utils.findRequiredViewAsType(source,
                R.id.mallSRL, "field 'mallSRL'",
                SmartRefreshLayout.class);
        target.emptyRl = Utils.findRequiredViewAsType(source,
                R.id.emptyRl, "field 'emptyRl'",
                RelativeLayout.class);
        // statusBar and titleDividerView are bound as plain View, so only their presence is
        // checked, not their class.
        target.statusBar = Utils.findRequiredView(source,
                R.id.statusBar, "field 'statusBar'");
        view = Utils.findRequiredView(source,
                R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view,
                R.id.backIV, "field 'backIV'",
                ImageView.class);
        backIvView = view;
        // The back icon's tap goes through the same shared onClick as the search views, with id
        // R.id.backIV.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.backTV = Utils.findRequiredViewAsType(source,
                R.id.backTV, "field 'backTV'",
                TextView.class);
        target.nextIV = Utils.findRequiredViewAsType(source,
                R.id.nextIV, "field 'nextIV'",
                ImageView.class);
        target.SenextTV = Utils.findRequiredViewAsType(source,
                R.id.SenextTV, "field 'SenextTV'",
                TextView.class);
        target.nextRL = Utils.findRequiredViewAsType(source,
                R.id.nextRL, "field 'nextRL'",
                LinearLayout.class);
        target.titleIV = Utils.findRequiredViewAsType(source,
                R.id.titleIV, "field 'titleIV'",
                ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source,
                R.id.titleTV, "field 'titleTV'",
                TextView.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source,
                R.id.secondTitleTv, "field 'secondTitleTv'",
                TextView.class);
        target.titleRL = Utils.findRequiredViewAsType(source,
                R.id.titleRL, "field 'titleRL'",
                RelativeLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source,
                R.id.iv_search, "field 'ivSearch'",
                ImageView.class);
        target.searchTV = Utils.findRequiredViewAsType(source,
                R.id.searchTV, "field 'searchTV'",
                TextView.class);
        target.titleDividerView = Utils.findRequiredView(source,
                R.id.titleDividerView, "field 'titleDividerView'");
        target.titlebarLl = Utils.findRequiredViewAsType(source,
                R.id.titlebarLl, "field 'titlebarLl'",
                LinearLayout.class);
        view = Utils.findRequiredView(source,
                R.id.filterDefaultTv, "field 'filterDefaultTv' and method 'onClick'");
        target.filterDefaultTv = Utils.castView(view,
                R.id.filterDefaultTv, "field 'filterDefaultTv'",
                TextView.class);
        filterDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the text is bound for the sale filter; the click listener goes on filterSaleLl
        // below.
        target.filterSaleTv = Utils.findRequiredViewAsType(source,
                R.id.filterSaleTv, "field 'filterSaleTv'",
                TextView.class);
        view = Utils.findRequiredView(source,
                R.id.filterSaleLl, "field 'filterSaleLl' and method 'onClick'");
        target.filterSaleLl = Utils.castView(view,
                R.id.filterSaleLl, "field 'filterSaleLl'",
                LinearLayout.class);
        // onClick receives the LinearLayout with id filterSaleLl here, not filterSaleTv, so any id
        // switch must use the layout's id.
        filterSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.filterPriceTv = Utils.findRequiredViewAsType(source,
                R.id.filterPriceTv, "field 'filterPriceTv'",
                TextView.class);
        view = Utils.findRequiredView(source,
                R.id.filterPriceLl, "field 'filterPriceLl' and method 'onClick'");
        target.filterPriceLl = Utils.castView(view,
                R.id.filterPriceLl, "field 'filterPriceLl'",
                LinearLayout.class);
        // The price filter follows the same split: the click arrives with id filterPriceLl, not
        // filterPriceTv.
        filterPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.filterLL = Utils.findRequiredViewAsType(source,
                R.id.filterLL, "field 'filterLL'",
                LinearLayout.class);
        view = Utils.findRequiredView(source,
                R.id.reimei, "field 'reimei' and method 'onClick'");
        target.reimei = Utils.castView(view,
                R.id.reimei, "field 'reimei'",
                TextView.class);
        reimeiView = view;
        // The last listener, like every other one here, captures the final target parameter, which
        // is why unbind() must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is nulled first, so a second call hits
        // the null check and throws instead of clearing again.
        GoodsSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; activity code must
        // not use these fields after unbind().
        target.recentlySearchRlv = null;
        target.backRL = null;
        target.mSearchEt = null;
        target.mSearchBtn = null;
        target.mDeleteBtn = null;
        target.titleSearchLL = null;
        target.deleteIv = null;
        target.recentlySearchLl = null;
        target.labelLayoutLl = null;
        target.goodsListRlv = null;
        target.mallSRL = null;
        target.emptyRl = null;
        target.statusBar = null;
        target.backIV = null;
        target.backTV = null;
        target.nextIV = null;
        target.SenextTV = null;
        target.nextRL = null;
        target.titleIV = null;
        target.titleTV = null;
        target.secondTitleTv = null;
        target.titleRL = null;
        target.ivSearch = null;
        target.searchTV = null;
        target.titleDividerView = null;
        target.titlebarLl = null;
        target.filterDefaultTv = null;
        target.filterSaleTv = null;
        target.filterSaleLl = null;
        target.filterPriceTv = null;
        target.filterPriceLl = null;
        target.filterLL = null;
        target.reimei = null;

        ((TextView) titleSearchEditView).setOnEditorActionListener(null);
        ((TextView) titleSearchEditView).removeTextChangedListener(
                titleSearchTextWatcher);
        titleSearchTextWatcher = null;

        titleSearchEditView = null;
        // Detaching each click listener drops an anonymous listener that holds the activity, so
        // the views no longer keep it reachable.
        nextTvView.setOnClickListener(null);
        nextTvView = null;
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
        deleteIvView.setOnClickListener(null);
        deleteIvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        filterDefaultView.setOnClickListener(null);
        filterDefaultView = null;
        filterSaleView.setOnClickListener(null);
        filterSaleView = null;
        filterPriceView.setOnClickListener(null);
        filterPriceView = null;
        reimeiView.setOnClickListener(null);
        reimeiView = null;
    }
}
