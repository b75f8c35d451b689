/*
 * Shows one image full screen. The URL comes from the "url" extra set by startPhotoShowActivity().
 * onCreate reads the extra, finds the zoomable image view and progress bar, loads the image with
 * Glide at a 300×300 override with rounded corners, and hides the progress bar when loading ends
 * or fails. Tapping the image closes the screen, and the activity is pushed to
 * ActivityManagerUtils on create and popped on destroy.
 */
package com.quanero.duiduigo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import cn.ralvonia.api.utils.ActivityManagerUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.views.PinchImageView;

public class PhotoShowActivity extends Activity implements View.OnClickListener {

    private PinchImageView mImageView;
    private String mImageUrl;
    private ProgressBar mLoadingPb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together these flags let the window extend past the screen-decor limits so the image can
        // use the full display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_photo_show);

        // Order matters: the URL must be read before setViews() loads it, and the views must be
        // found before setViews() and setListeners() use them.
        handleIntent();
        getViews();
        setViews();
        setListeners();

        ActivityManagerUtils.getInstance().pushActivity(this);
    }

    /**
     * A null url is passed through as is, and Glide then shows its placeholder or error handling
     * instead of an image.
     */
    public static void startPhotoShowActivity(Context context, String url) {
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private void handleIntent() {
        mImageUrl = getIntent().getStringExtra("url");
    }

    public void setViews() {
        // The 300×300 override makes Glide decode the image at that size rather than the source
        // resolution; RoundedCorners(1) rounds by a single pixel.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1))
                .placeholder(R.mipmap.default_detail)
                .override(300, 300);
        Glide.with(this)
                .load(mImageUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false so Glide still sets the resource or failure
                    // drawable on the target itself; they only hide the progress bar.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mLoadingPb.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mLoadingPb.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(mImageView);
    }

    public void setListeners() {
        mImageView.setOnClickListener(this);
    }

    public void getViews() {
        mImageView = findViewById(R.id.iv_image);
        mLoadingPb = findViewById(R.id.progressBar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popped in onDestroy to match the push in onCreate, so the manager's stack does not keep
        // a finished activity.
        ActivityManagerUtils.getInstance().popActivity(this);
    }
}
