/*
 * Wires ServiceSearchActivity's layout into the activity. The constructor fills 29 view fields and
 * sends clicks on five views to the activity's onClick. It also forwards the search box's editor
 * actions and text changes to onEditorAction and onTextChanged. Four of the clickable views are
 * also fields, each found once and then cast, while allCateTv is clickable only. unbind, allowed
 * once, nulls all 29 fields and removes the five click listeners this object holds.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceSearchActivity_ViewBinding implements Unbinder {
    private ServiceSearchActivity target;

    /**
     * These are the clickable views, kept so unbind can detach their click listeners. Each field
     * is named after the view's id, not after the activity's field.
     */
    private View backIVView;
    private View nextTVView;
    private View titleSearchDeleteIVView;
    private View allCateTvView;
    private View deleteIvView;
    /**
     * Created in the constructor and added to the search box found by R.id.titleSearchET.
     */
    private TextWatcher titleSearchETTextWatcher;

    @UiThread
    public ServiceSearchActivity_ViewBinding(ServiceSearchActivity target) {
        // The decor view is the root for every lookup, so the activity's content must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceSearchActivity_ViewBinding(final ServiceSearchActivity target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
        // A view that is both a field and a click source is found once, with a description naming
        // both uses. It is then cast with castView, which fails with a message naming the field if
        // the view is not an ImageView. The same view object is kept in backIVView.
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        backIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
        target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
        target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
        target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
        target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
        target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", View.class);
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        // The search box is stored in the field mSearchEt but found by R.id.titleSearchET. The
        // same id is found again further down to attach the editor and text listeners.
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'mSearchEt'", EditText.class);
        // The search bar's delete icon binds to mDeleteBtn. Its view is kept in
        // titleSearchDeleteIVView, named after the id rather than the field.
        view = Utils.findRequiredView(source, R.id.titleSearchDeleteIV, "field 'mDeleteBtn' and method 'onClick'");
        target.mDeleteBtn = Utils.castView(view, R.id.titleSearchDeleteIV, "field 'mDeleteBtn'", ImageView.class);
        titleSearchDeleteIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // nextTV is stored as mSearchBtn and cast as a TextView, so any TextView subclass in the
        // layout is accepted.
        view = Utils.findRequiredView(source, R.id.nextTV, "field 'mSearchBtn' and method 'onClick'");
        target.mSearchBtn = Utils.castView(view, R.id.nextTV, "field 'mSearchBtn'", TextView.class);
        nextTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
        target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", View.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        // deleteIv is a different view from titleSearchDeleteIV. Both send clicks to the same
        // onClick, which has to tell them apart by id.
        view = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onClick'");
        target.deleteIv = Utils.castView(view, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
        deleteIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recentlySearchRlv = Utils.findRequiredViewAsType(source, R.id.recentlySearchRlv, "field 'recentlySearchRlv'", RecyclerView.class);
        target.recentlySearchLl = Utils.findRequiredViewAsType(source, R.id.recentlySearchLl, "field 'recentlySearchLl'", LinearLayout.class);
        target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
        target.serviceSRL = Utils.findRequiredViewAsType(source, R.id.serviceSRL, "field 'serviceSRL'", SmartRefreshLayout.class);
        target.searchResultLl = Utils.findRequiredViewAsType(source, R.id.searchResultLl, "field 'searchResultLl'", LinearLayout.class);
        target.titleDividerView = Utils.findRequiredViewAsType(source, R.id.titleDividerView, "field 'titleDividerView'", View.class);
        target.labelLayoutLl = Utils.findRequiredViewAsType(source, R.id.labelLayoutLl, "field 'labelLayoutLl'", NestedScrollView.class);
        // allCateTv is only a click source; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.allCateTv, "method 'onClick'");
        allCateTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity's boolean is handed back to the TextView, so onEditorAction's return value
        // decides whether the key action counts as consumed.
        view = Utils.findRequiredView(source, R.id.titleSearchET, "method 'onEditorAction'");
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onEditorAction(p0, p1, p2);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleSearchET, "method 'onTextChanged'");
        // Only onTextChanged is forwarded. It receives the text, the start of the change, the
        // number of characters replaced and the number of new characters. The before and after
        // callbacks do nothing.
        titleSearchETTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(titleSearchETTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceSearchActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 29 view fields, so the activity holds no views after unbinding.
        target.viewpager = null;
        target.pagerIndicator = null;
        target.backRL = null;
        target.backIV = null;
        target.backTV = null;
        target.titleTV = null;
        target.nextRL = null;
        target.nextIV = null;
        target.SenextTV = null;
        target.secondTitleTv = null;
        target.searchTV = null;
        target.titleIV = null;
        target.titleRL = null;
        target.statusBar = null;
        target.titlebarLl = null;
        target.mSearchEt = null;
        target.mDeleteBtn = null;
        target.mSearchBtn = null;
        target.titleSearchLL = null;
        target.shadowView = null;
        target.ivSearch = null;
        target.deleteIv = null;
        target.recentlySearchRlv = null;
        target.recentlySearchLl = null;
        target.serviceRlv = null;
        target.serviceSRL = null;
        target.searchResultLl = null;
        target.titleDividerView = null;
        target.labelLayoutLl = null;

        // Detaches the five click listeners set in the constructor and drops this object's
        // references to those views.
        backIVView.setOnClickListener(null);
        backIVView = null;

        nextTVView.setOnClickListener(null);
        nextTVView = null;

        titleSearchDeleteIVView.setOnClickListener(null);
        titleSearchDeleteIVView = null;

        allCateTvView.setOnClickListener(null);
        allCateTvView = null;

        deleteIvView.setOnClickListener(null);
        deleteIvView = null;

    }
}
