/*
 * Shows media thumbnails for a demand in a RecyclerView, with an add tile at the end.
 * getItemViewType makes the last position the add tile and every earlier position an image. Each
 * image row has a delete icon and a versionImg area that reports taps to the OnItemClick1
 * callback. setData installs the caller's list; deleting removes from it and refreshes everything,
 * and the add tile forwards to OnAddImageBtnClickListener. With n entries, n−1 images are drawn.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MediaInfo;

import java.util.List;

public class ImageDemandAdapter extends RecyclerView.Adapter {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = TYPE_NORMAL + 1;
    private Context mContext;
    private List<MediaInfo> mData;
    private OnAddImageBtnClickListener mListener;

    // 图片尺寸,正方形
    private final int size;
    /**
     * Set through setOnItemClick1. Taps on a thumbnail's versionImg area are passed here with that
     * row's bound position.
     */
    private ImageDemandAdapter.OnItemClick1 onItemClick;

    public ImageDemandAdapter(Context context) {
        mContext = context;
        int screenWidth = DensityUtil.getScreenPixel(mContext)[0];
        // Four tiles per row after 30 dp of margin. With a width of 1080 px at 3× density, (1080 −
        // 90) / 4 is 247 px after integer division.
        size = (screenWidth - DensityUtil.dip2px(mContext, 30)) / 4;
    }

    public void setData(List<MediaInfo> mediaInfoList) {
        mData = mediaInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position n−1 of n entries is the add tile; an empty list never gets here.
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null only for an unlisted type, which getItemViewType never returns.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_NORMAL: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_demand_image, parent, false);

                vh = new ImageDemandAdapter.ImageHolder(view);
                break;
            }
            case TYPE_ADD: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_demand, parent, false);

                vh = new ImageDemandAdapter.AddImageHolder(view);
                break;
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageDemandAdapter.ImageHolder) {
            ImageDemandAdapter.ImageHolder imageHolder = (ImageDemandAdapter.ImageHolder) holder;
            // No placeholder or crop is set here; the load goes straight into imageIv.
            Glide.with(mContext).setDefaultRequestOptions(
                    new RequestOptions()
            ).load(mData.get(position).getAssetpath()).into(imageHolder.imageIv);
            // Removes the entry at the bound position and refreshes every row, so each listener is
            // set again with its new position.
            imageHolder.delIv.setOnClickListener(view -> {
                mData.remove(position);
                notifyDataSetChanged();
            });
            // Passes the tapped view and the bound position to the callback. If no callback is
            // set, the tap does nothing.
            imageHolder.versionImg.setOnClickListener(view -> {
                if (onItemClick != null) {
                    onItemClick.onItemClick1(view, position);
                    Log.e("hbc", "onBindViewHolder: name" );
                }
            });
        } else if (holder instanceof ImageDemandAdapter.AddImageHolder) {
            ImageDemandAdapter.AddImageHolder addHolder = (ImageDemandAdapter.AddImageHolder) holder;

            // Forwards to the add listener only when one is set.
            addHolder.addIv.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onAddImageBtnClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows, so nothing is drawn, not even the add tile.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClick1(ImageDemandAdapter.OnItemClick1 onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnAddImageBtnCLickLisetner(ImageDemandAdapter.OnAddImageBtnClickListener listener) {
        mListener = listener;
    }

    /**
     * Image row views: the thumbnail, its delete icon, and the versionImg container that takes
     * item taps.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageIv, delIv;
        RelativeLayout versionImg;

        public ImageHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.iv_image);
            delIv = itemView.findViewById(R.id.delIv);
            versionImg = itemView.findViewById(R.id.versionImg);
        }
    }

    /**
     * Holder for the add tile's image button.
     */
    public class AddImageHolder extends RecyclerView.ViewHolder {
        ImageView addIv;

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

    public interface OnItemClick1 {
        /**
         * Receives the tapped view and the position its row was bound at.
         */
        void onItemClick1(View view, int position);
    }
}
