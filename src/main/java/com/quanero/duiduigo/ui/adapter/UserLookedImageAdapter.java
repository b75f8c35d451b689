/*
 * Shows the image and video thumbnails of a visit entry in a RecyclerView. It works the same way
 * as UserImageAdapter: Glide loads a center-cropped still with a placeholder, a play icon marks
 * entries whose type is not 1, and a tap reports the bound position. Its click handler uses
 * UserImageAdapter.ImageClick, so a host can pass one callback to both adapters. The list passed
 * in is kept by reference and changed in place by clear and addAll.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LogListBean;

import java.util.List;

class UserLookedImageAdapter extends RecyclerView.Adapter<UserLookedImageAdapter.ViewHolder> {
    private final Context content;
    List<LogListBean.DataBean.VisitBean.UrlBeanX> mResultBeans;

    public UserLookedImageAdapter(Context content, List<LogListBean.DataBean.VisitBean.UrlBeanX> resultBeans) {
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
        // Logs the whole list through its toString at error level on every bind, so long lists
        // produce long log lines while scrolling.
        Log.e("img",mResultBeans.toString());
        Glide.with(content)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_img)
                        .frame(1000000))
                .load(mResultBeans.get(position).getUrls())
                .into(holder.image);
        // Type 1 hides the play icon, and any other type shows it.
        holder.playIv.setVisibility(mResultBeans.get(position).getType() == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mImageClick must be set before a tap because it is used unguarded, and it
                // receives the position fixed at bind time.
                mImageClick.clickimg(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResultBeans.size();
    }

    /**
     * These methods change the shared list without notifying RecyclerView, so the caller must
     * trigger a refresh.
     */
    public void clear() {
        mResultBeans.clear();
    }

    public void addAll(List<LogListBean.DataBean.VisitBean.UrlBeanX> resultBeans) {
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
        void clickimg(String url);
    }

    /**
     * Typed as UserImageAdapter.ImageClick, so clickimg receives an int position.
     */
    public UserImageAdapter.ImageClick mImageClick;

    public void setImageClick(UserImageAdapter.ImageClick imageClick) {
        mImageClick = imageClick;
    }
}
