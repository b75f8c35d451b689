/*
 * Shows the image and video thumbnails of a work entry in a RecyclerView. Glide loads each URL
 * center-cropped with a placeholder, a play icon marks entries whose type is not 1, and a tap
 * reports the item's position to an ImageClick set from outside. The list passed in is used
 * directly, and clear and addAll change it in place.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LogListBean;

import java.util.List;

class UserImageAdapter extends RecyclerView.Adapter<UserImageAdapter.ViewHolder> {
    private final Context content;
    List<LogListBean.DataBean.WorkBean.UrlBean> mResultBeans;

    public UserImageAdapter(Context content, List<LogListBean.DataBean.WorkBean.UrlBean> resultBeans) {
        this.content = content;
        mResultBeans = resultBeans;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_image, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(content)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_img)
                        .frame(1000000))
                .load(mResultBeans.get(position).getUrls())
                .into(holder.image);
        // Type 1 hides the play icon, and every other value, including unexpected ones, shows it.
        holder.playIv.setVisibility(mResultBeans.get(position).getType() == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and mImageClick must be set
                // before the first tap because it is called without a check.
                mImageClick.clickimg(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResultBeans.size();
    }

    /**
     * Neither clear nor addAll calls a notify method, so the caller must refresh the RecyclerView
     * afterwards.
     */
    public void clear() {
        mResultBeans.clear();
    }

    public void addAll(List<LogListBean.DataBean.WorkBean.UrlBean> resultBeans) {
        mResultBeans.addAll(resultBeans);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView playIv;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            playIv = (ImageView) view.findViewById(R.id.playIv);
        }
    }

    public interface ImageClick {
        /**
         * The argument is the adapter position passed from onBindViewHolder.
         */
        void clickimg(int url);
    }

    public ImageClick mImageClick;

    public void setImageClick(ImageClick imageClick) {
        mImageClick = imageClick;
    }
}
