/*
 * Shows picked media as square thumbnails for publishing, three per row, followed by an add tile.
 * The view type depends only on position: the final position becomes the add tile and every
 * earlier one becomes an image with a delete button. So the last MediaInfo in the list is never
 * drawn as an image; a list of 4 entries shows 3 thumbnails and the add tile. setData installs the
 * caller's list and refreshes, and deleting removes entries from that same list.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MediaInfo;

import java.util.List;

/**
 * 发布-图片列表
 */

public class ImageAdapter extends RecyclerView.Adapter {
    /**
     * View type ids; TYPE_ADD is 1.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = TYPE_NORMAL + 1;
    private Context mContext;
    private List<MediaInfo> mData;
    private OnAddImageBtnClickListener mListener;

    // 图片尺寸,正方形
    private final int size;

    public ImageAdapter(Context context)
    {
        mContext = context;
        // Index 0 of getScreenPixel is taken as the width. For example, a width of 1080 px minus
        // 60 dp at 3× density (180 px) gives size = 900 / 3 = 300 px.
        int screenWidth = DensityUtil.getScreenPixel(mContext)[0];
        // 60 为左右边距, 3 为每行图片数
        size = (screenWidth - DensityUtil.dip2px(mContext, 60)) / 3;
    }

    public void setData(List<MediaInfo> mediaInfoList)
    {
        mData = mediaInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        // An empty list gives a count of 0, so this is never asked. With n entries, position n−1
        // is the add tile.
        if(position == getItemCount() - 1)
        {
            return TYPE_ADD;
        }
        else
        {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // vh stays null only for a type not listed here, and getItemViewType returns only these
        // two.
        RecyclerView.ViewHolder vh = null;
        switch (viewType)
        {
            case TYPE_NORMAL:
            {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_log, parent, false);
                vh = new ImageHolder(view);
                break;
            }
            case TYPE_ADD:
            {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_log, parent, false);
                vh = new AddImageHolder(view);
                break;
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof ImageHolder)
        {
            ImageHolder imageHolder = (ImageHolder) holder;
            // Width and height are written into the existing layout params on each bind, making
            // every tile size×size px.
            ViewGroup.LayoutParams layoutParams = imageHolder.itemView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            Glide.with(mContext).setDefaultRequestOptions(
                    new RequestOptions().centerCrop()
                            .placeholder(R.mipmap.default_img)
            ).load(mData.get(position).getAssetpath()).into(imageHolder.imageIv);
            // Removes the entry at the position captured when this row was bound, then refreshes
            // the whole list. The refresh rebinds every row, so each listener gets its new
            // position.
            imageHolder.delIv.setOnClickListener(view -> {
                mData.remove(position);
                notifyDataSetChanged();
            });
        }
        else if (holder instanceof AddImageHolder)
        {
            AddImageHolder addHolder = (AddImageHolder) holder;
            ViewGroup.LayoutParams layoutParams = addHolder.itemView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            // Forwards the tap to the listener if one is set; otherwise the tap does nothing.
            addHolder.addIv.setOnClickListener(view -> {
                if (mListener != null)
                {
                    mListener.onAddImageBtnClick();
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // Null data counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void setOnAddImageBtnCLickLisetner(OnAddImageBtnClickListener listener)
    {
        mListener = listener;
    }

    /**
     * Holder for an image tile: the thumbnail and its delete icon.
     */
    public class ImageHolder extends RecyclerView.ViewHolder
    {
        ImageView imageIv, delIv;

        public ImageHolder(View itemView)
        {
            super(itemView);
            imageIv = itemView.findViewById(R.id.iv_image);
            delIv = itemView.findViewById(R.id.delIv);
        }
    }

    /**
     * Holder for the add tile.
     */
    public class AddImageHolder extends RecyclerView.ViewHolder
    {
        ImageView addIv;

        public AddImageHolder(View itemView)
        {
            super(itemView);
            addIv = itemView.findViewById(R.id.iv_add);
        }
    }

    /** 添加图片btn回调接口 **/
    public interface OnAddImageBtnClickListener
    {
        /**
         * Called when the add tile is tapped.
         */
        public void onAddImageBtnClick();
    }
}
