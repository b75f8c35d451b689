/*
 * Connects the fragment's view fields and click handling to the inflated layout, and later clears
 * them. The constructor looks up each view by id and writes it into the fragment's package-visible
 * field. For each of the seven clickable views it also keeps a reference and attaches a debounced
 * listener that forwards to target.onClick. unbind() must follow the constructor and may run only
 * once: it nulls the fragment's view fields, detaches every listener, and throws on a second call.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ApplyPersonFragment_ViewBinding implements Unbinder {
    private ApplyPersonFragment target;

    /**
     * References to the clickable views, kept so that unbind() can remove their listeners.
     */
    private View cardzhemgmianRlClickView;
    private View zmdelIvClickView;
    private View carbeimainRlClickView;
    private View bmdelIvClickView;
    private View otherRlClickView;
    private View otherdelIvClickView;
    private View applyTvClickView;

    @UiThread
    public ApplyPersonFragment_ViewBinding(ApplyPersonFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is of another
        // type; the description string names the field in that error.
        target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
        target.goodsedit = Utils.findRequiredViewAsType(source, R.id.goodsedit, "field 'goodsedit'", EditText.class);
        target.chargePersonEt = Utils.findRequiredViewAsType(source, R.id.chargePersonEt, "field 'chargePersonEt'", EditText.class);
        View view;
        // For clickable views, lookup and cast are split so the raw view can be kept for unbind();
        // the description names both the field and onClick.
        view = Utils.findRequiredView(source, R.id.cardzhemgmianRl_per, "field 'cardzhemgmianRl_per' and method 'onClick'");
        target.cardzhemgmianRl_per = Utils.castView(view, R.id.cardzhemgmianRl_per, "field 'cardzhemgmianRl_per'", RelativeLayout.class);
        cardzhemgmianRlClickView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too closely, then calls
        // doClick, which hands the view to the fragment's single onClick switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cardzhengmian_per = Utils.findRequiredViewAsType(source, R.id.cardzhengmian_per, "field 'cardzhengmian_per'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zmdelIv_per, "field 'zmdelIv_per' and method 'onClick'");
        target.zmdelIv_per = Utils.castView(view, R.id.zmdelIv_per, "field 'zmdelIv_per'", ImageView.class);
        zmdelIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.zmImageRl_per = Utils.findRequiredViewAsType(source, R.id.zmImageRl_per, "field 'zmImageRl_per'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.carbeimainRl_per, "field 'carbeimainRl_per' and method 'onClick'");
        target.carbeimainRl_per = Utils.castView(view, R.id.carbeimainRl_per, "field 'carbeimainRl_per'", RelativeLayout.class);
        carbeimainRlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cardbeimianIv_per = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv_per, "field 'cardbeimianIv_per'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bmdelIv_per, "field 'bmdelIv_per' and method 'onClick'");
        target.bmdelIv_per = Utils.castView(view, R.id.bmdelIv_per, "field 'bmdelIv_per'", ImageView.class);
        bmdelIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bmImageRl_per = Utils.findRequiredViewAsType(source, R.id.bmImageRl_per, "field 'bmImageRl_per'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.otherRl_per, "field 'otherRl_per' and method 'onClick'");
        target.otherRl_per = Utils.castView(view, R.id.otherRl_per, "field 'otherRl_per'", RelativeLayout.class);
        otherRlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ortherIv_per = Utils.findRequiredViewAsType(source, R.id.ortherIv_per, "field 'ortherIv_per'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.otherdelIv_per, "field 'otherdelIv_per' and method 'onClick'");
        target.otherdelIv_per = Utils.castView(view, R.id.otherdelIv_per, "field 'otherdelIv_per'", ImageView.class);
        otherdelIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.otherImageRl_per = Utils.findRequiredViewAsType(source, R.id.otherImageRl_per, "field 'otherImageRl_per'", RelativeLayout.class);
        target.xxx = Utils.findRequiredViewAsType(source, R.id.xxx, "field 'xxx'", TextView.class);
        // The apply control is bound and cast as an ImageView; castView throws if the layout holds
        // another type under tv_apply.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'Applytv' and method 'onClick'");
        target.Applytv = Utils.castView(view, R.id.tv_apply, "field 'Applytv'", ImageView.class);
        applyTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.Hinttv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'Hinttv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyPersonFragment target = this.target;
        // target is nulled just below, so a second unbind() ends here with IllegalStateException
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from keeping the destroyed view hierarchy
        // reachable.
        target.Nameedit = null;
        target.goodsedit = null;
        target.chargePersonEt = null;
        target.cardzhemgmianRl_per = null;
        target.cardzhengmian_per = null;
        target.zmdelIv_per = null;
        target.zmImageRl_per = null;
        target.carbeimainRl_per = null;
        target.cardbeimianIv_per = null;
        target.bmdelIv_per = null;
        target.bmImageRl_per = null;
        target.otherRl_per = null;
        target.ortherIv_per = null;
        target.otherdelIv_per = null;
        target.otherImageRl_per = null;
        target.xxx = null;
        target.Applytv = null;
        target.Hinttv = null;

        // The constructor either sets all seven click views or throws, so none is null here. Each
        // listener is removed before its reference is dropped, so the views no longer call into
        // the fragment.
        cardzhemgmianRlClickView.setOnClickListener(null);
        cardzhemgmianRlClickView = null;
        zmdelIvClickView.setOnClickListener(null);
        zmdelIvClickView = null;
        carbeimainRlClickView.setOnClickListener(null);
        carbeimainRlClickView = null;
        bmdelIvClickView.setOnClickListener(null);
        bmdelIvClickView = null;
        otherRlClickView.setOnClickListener(null);
        otherRlClickView = null;
        otherdelIvClickView.setOnClickListener(null);
        otherdelIvClickView = null;
        applyTvClickView.setOnClickListener(null);
        applyTvClickView = null;
    }
}
