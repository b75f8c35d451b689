/*
 * Shows a list of image URLs as thumbnails loaded with Glide. The type given to the constructor
 * decides two things. With type 1 the count is capped at three and a tap on any image is forwarded
 * to the setoncleImg callback. With any other type each image gets a listener that does nothing.
 * setData swaps in a new list and redraws everything, and until it is called the count is zero.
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

public class AccessoriesImageAdapterListImg extends RecyclerView.Adapter<AccessoriesImageAdapterListImg.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Read in getItemCount and onBindViewHolder; only the value 1 changes behavior, and every
     * other value takes the same path.
     */
    private int type = 0;

    public AccessoriesImageAdapterListImg(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<String> list) {
        this.list = list;
        // A full refresh is used because the whole list reference is replaced, so no per-item
        // change can be reported against the old list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_project_image3, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        // Shows the placeholder while each URL loads, and caches both the original and the resized
        // image on disk.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.default_detail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).load(list.get(i)).into(viewHolder.mImageView);
        if (this.type != 1) {
            viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is looked up at tap time rather than at bind time, so a
                    // listener registered after binding still receives taps.
                    if (setoncleImg != null) {
                        setoncleImg.setonClick();
                    }
                }
            });


        }
    }

    private setoncleImg setoncleImg;

    public void setSetoncleImg(AccessoriesImageAdapterListImg.setoncleImg setoncleImg) {
        this.setoncleImg = setoncleImg;
    }

    public interface setoncleImg {
        void setonClick();
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() == 0) {
            return 0;
        }
        // With type 1 and five URLs this returns 3, so only the first three are bound; with two
        // URLs it returns 2.
        if (list.size() > 3 && type == 1) {
            return 3;
        } else {
            return list.size();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.projectIv);
        }
    }

}
