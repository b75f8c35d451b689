/*
 * Lays out detail-page media thumbnails in a RecyclerView, with the final position drawn as an add
 * tile. Earlier positions load their MediaInfo asset path into an image with a delete icon, and
 * deleting removes from the caller's list given to setData. A list of n entries shows n−1 images
 * plus the add tile. Taps on the add tile go to OnAddImageBtnClickListener when one is set.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MediaInfo;

import java.util.List;

/**
 * 詳細-图片列表
 */

public class ImageListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = TYPE_NORMAL + 1;
    private Context mContext;
    private List<MediaInfo> mData;
    private ImageListAdapter.OnAddImageBtnClickListener mListener;

    // 图片尺寸,正方形
    private final int size;

    public ImageListAdapter(Context context) {
        mContext = context;
        // For example, a width of 1080 px minus 60 dp at 3× density (180 px) gives size = 900 / 4
        // = 225 px.
        int screenWidth = DensityUtil.getScreenPixel(mContext)[0];
        // 60 为左右边距, 4 为每行图片数
        size = (screenWidth - DensityUtil.dip2px(mContext, 60)) / 4;
    }

    public void setData(List<MediaInfo> mediaInfoList) {
        mData = mediaInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position n−1 of n entries is the add tile. An empty list has no positions, so this is
        // never asked.
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null only for an unlisted type; the two cases cover both values getItemViewType
        // returns.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_NORMAL: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_lsit, parent, false);
                vh = new ImageListAdapter.ImageHolder(view);
                break;
            }
            case TYPE_ADD: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_image, parent, false);
                vh = new ImageListAdapter.AddImageHolder(view);
                break;
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageListAdapter.ImageHolder) {
            ImageListAdapter.ImageHolder imageHolder = (ImageListAdapter.ImageHolder) holder;
            // No placeholder or crop is set here; the asset path loads straight into imageIv.
            Glide.with(mContext).setDefaultRequestOptions(
                    new RequestOptions()
            ).load(mData.get(position).getAssetpath()).into(imageHolder.imageIv);
            // Removes the entry at the bound position and refreshes the whole list, which rebinds
            // each row with its new position.
            imageHolder.delIv.setOnClickListener(view -> {
                mData.remove(position);
                notifyDataSetChanged();
            });
        } else if (holder instanceof ImageListAdapter.AddImageHolder) {
            ImageListAdapter.AddImageHolder addHolder = (ImageListAdapter.AddImageHolder) holder;

            // The add tile's clickable view is a LinearLayout. A tap does nothing unless a
            // listener is set.
            addHolder.addIv.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onAddImageBtnClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void setOnAddImageBtnCLickLisetner(ImageListAdapter.OnAddImageBtnClickListener listener) {
        mListener = listener;
    }

    /**
     * Holder for an image tile: the thumbnail and its delete icon.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageIv, delIv;

        public ImageHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.iv_image);
            delIv = itemView.findViewById(R.id.delIv);
        }
    }

    /**
     * Holder for the add tile. Its iv_add view is a LinearLayout here.
     */
    public class AddImageHolder extends RecyclerView.ViewHolder {
        LinearLayout addIv;

        public AddImageHolder(View itemView) {
            super(itemView);
            addIv = itemView.findViewById(R.id.iv_add);
        }
    }

    /**
     * 添加图片btn回调接口
     **/
    public interface OnAddImageBtnClickListener {
        /**
         * Called when the add tile is tapped.
         */
        public void onAddImageBtnClick();
    }
}
