/*
 * Binds a list of image URLs, given by setData, into image cells, loading each with Glide and
 * showing a placeholder while it loads. Until setData runs the count is zero, so nothing is bound.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;

import java.util.List;

/**
 * Shows every image URL of a review with Glide. The review list passes type 2, for which
 * AccessoriesImageAdapterListImg too shows all images with no click action.
 */
public class AccessoriesImageAdapter1 extends RecyclerView.Adapter<AccessoriesImageAdapter1.ViewHolder> {

    private Context context;
    private List<String> list;

    public AccessoriesImageAdapter1(Context context, int type) {
        this.context = context;
    }

    /**
     * Keeps the caller's list as it is and redraws every row; passing null empties the view.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_project_image3, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Before each load it sets the placeholder and full disk caching as default options on
        // this context's request manager, so both the original and the resized images are kept on
        // disk.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.default_detail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).load(list.get(i)).into(viewHolder.mImageView);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.projectIv);
        }
    }
}
