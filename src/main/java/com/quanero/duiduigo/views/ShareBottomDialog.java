/*
 * A bottom-anchored share dialog with two buttons: each one closes the dialog and passes the
 * stored url, texts and cover image to ShareUtil.shareMedia. The cover defaults to a bundled
 * resource and can be replaced by setShareImg before the dialog is shown.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

public class ShareBottomDialog extends BaseDialog {
    private String url, title, primaery;
    /**
     * Field initialisers run after super(context) returns, so getContext() already has a context
     * here.
     */
    private Bitmap mCoverBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_share_thum);

    /**
     * Leaves url, title and primaery null, so a share started from this constructor sends null
     * texts.
     */
    protected ShareBottomDialog(@NonNull Context context) {
        super(context);
    }

    public ShareBottomDialog(@NonNull Context context, String url, String title, String primaery) {
        super(context);
        this.url = url;
        this.title = title;
        this.primaery = primaery;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ShareBottomDialog setShareImg(Bitmap bitmap) {
        this.mCoverBitmap = bitmap;
        return this;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        findViewById(R.id.shareWxIv).setOnClickListener(v -> {
            dismiss();
            // Dismisses before sharing; the first button passes 3 with title then primaery.
            ShareUtil.shareMedia(getContext(), 3, title, primaery, url, mCoverBitmap, shareListener);
        });

        findViewById(R.id.shareCircle).setOnClickListener(v -> {
            dismiss();
            // Passes 4 and swaps the two texts, putting primaery first and title second.
            ShareUtil.shareMedia(getContext(), 4, primaery, title, url, mCoverBitmap, shareListener);
        });

    }

    /**
     * All three callbacks are empty, so share results have no effect on the app.
     */
    ShareListener shareListener = new ShareListener() {
        @Override
        public void shareSuccess() {

        }

        @Override
        public void shareFailure(Exception e) {

        }

        @Override
        public void shareCancel() {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share_bottom;
    }
}
