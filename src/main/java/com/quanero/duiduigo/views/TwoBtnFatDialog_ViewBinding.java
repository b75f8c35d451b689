/*
 * Connects a TwoBtnFatDialog to its views. It fills the dialog's btn_look, contentTv, confirmBtn
 * and closeIv fields, and sends clicks on closeIv, confirmBtn and btn_look to the dialog's single
 * onClick through Butter Knife's debouncing listener. unbind reverses all of this and may be
 * called only once.
 */
package com.quanero.duiduigo.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class TwoBtnFatDialog_ViewBinding implements Unbinder {
    private TwoBtnFatDialog target;

    private View closeIvView;
    private View confirmBtnView;
    private View btn_lookView;

    @UiThread
    public TwoBtnFatDialog_ViewBinding(TwoBtnFatDialog target) {
        // Without an explicit root, views are searched under the dialog window's decor view, so
        // the dialog's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoBtnFatDialog_ViewBinding(final TwoBtnFatDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the string names the field in that message. contentTv is taken from the id text1.
        target.btn_look = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btn_look'", Button.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.text1, "field 'contentTv'", TextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
        // closeIv is looked up again as a plain View and kept in closeIvView so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
        closeIvView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it after
        // the first, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_look, "method 'onClick'");
        btn_lookView = view;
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
        TwoBtnFatDialog target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the dialog's fields and the click listeners drops every reference between the
        // binding, the dialog and its views.
        target.btn_look = null;
        target.contentTv = null;
        target.confirmBtn = null;
        target.closeIv = null;

        closeIvView.setOnClickListener(null);
        closeIvView = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;

        btn_lookView.setOnClickListener(null);
        btn_lookView = null;
    }
}
