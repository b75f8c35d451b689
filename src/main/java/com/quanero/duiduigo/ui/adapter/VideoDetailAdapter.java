/*
 * Binds each MovieListBean row to a VideoView and a thumbnail image. convert points the VideoView
 * at the bean's url, then loads the thumbnail from the bean's local path if it has one. Otherwise
 * it downloads the video through Glide, writes the downloaded file's path back onto the bean, and
 * shows it if the holder still belongs to that bean. The bean's path works as a per-item cache, so
 * after one successful download later binds take the first branch.
 */
package com.quanero.duiduigo.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieListBean;

import java.io.File;
import java.util.List;

public class VideoDetailAdapter extends CommonAdapter<MovieListBean> {

    public VideoDetailAdapter(Context context, int layoutId, List<MovieListBean> datas) {
        super(context, layoutId, datas);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(final ViewHolder holder, MovieListBean s, int position) {

        VideoView videoView = holder.getView(R.id.videoView);
        // Tagging the item view with its bean lets the download callback below tell whether this
        // holder has since been rebound to another bean.
        holder.itemView.setTag(s);
        String url = s.getUrl();
        videoView.setVideoPath(url);


        final String path = s.getPath();
        if (!TextUtils.isEmpty(path)) {
            Glide.with(mContext.getApplicationContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .fitCenter()
                                    .dontAnimate()
                    )
                    .load(path)
                    .into(holder.getImageView(R.id.img_thumb));
        } else {
            // No cached thumbnail yet: download the video file and show a frame from it
            RequestManager glide = Glide.with(mContext.getApplicationContext());
            // The frame option takes a time in microseconds, so 1000000 asks for the video frame
            // at one second.
            glide.setDefaultRequestOptions(
                    new RequestOptions()
                            .fitCenter()
                            .frame(1000000)


            );

            // downloadOnly yields a File for the fetched url rather than a decoded image, which is
            // what lets the listener record a path.
            RequestBuilder<File> fileRequestBuilder = glide.downloadOnly();
            fileRequestBuilder.load(url);
            fileRequestBuilder.listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure as usual; the bean's path
                    // stays empty, so the next bind of this row tries the download again.
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                    final String absolutePath = resource.getAbsolutePath();
                    // The path is stored before the recycle check, so the file is reused on a
                    // later bind even when this holder has moved on.
                    s.setPath(absolutePath);

                    // The holder may have been recycled for another row by the time the download
                    // finishes, so the image is shown only if the holder still shows this bean.
                    if (holder.itemView.getTag() != s) {
                        return false;
                    }
                    Glide.with(mContext.getApplicationContext())
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .fitCenter()
                                            .dontAnimate()
                            )
                            .load(absolutePath)
                            .into(holder.getImageView(R.id.img_thumb));
                    return false;
                }
            });
            // preload starts the request with no view target, so the listener is the only place
            // the result reaches the screen.
            fileRequestBuilder.preload();
        }
    }
}
