/*
 * Shows order goods as square image cells sized to fit four per row, each with a red count badge
 * giving the item's quantity. setData replaces the list and refreshes every cell, while the cell
 * size is computed once in the constructor from the screen width. A second holder type shows an
 * add button whose clicks are forwarded to an OnAddImageBtnClickListener registered through the
 * setter.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CarGoods;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class OrderImageListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = 1;
    private Context mContext;
    private List<CarGoods> mData;
    /**
     * Side length in pixels shared by both cell kinds, fixed at construction, so it does not
     * follow later screen size changes.
     */
    private final int size;
    private OnAddImageBtnClickListener mListener;

    public OrderImageListAdapter(Context mContext) {
        this.mContext = mContext;
        int[] widthHeight = DensityUtil.getScreenPixel(mContext);
        // Takes 120 dp off the screen width and splits the rest in four, truncating; e.g. a 1080
        // px screen where dip2px gives 360 px yields 180 px cells.
        size = (widthHeight[0] - DensityUtil.dip2px(mContext, 120)) / 4;
    }

    public void setData(List<CarGoods> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The view type picks the layout: item_order_image for normal cells, item_add_image for
        // the add button.
        switch (viewType) {
            case TYPE_NORMAL:
                viewHolder = new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_image, parent, false));
                break;
            case TYPE_ADD:
                viewHolder = new AddImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_image, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // Width and height are both set to size on every bind, so the cell is square whatever
            // the layout file declares.
            ViewGroup.LayoutParams layoutParams = imageHolder.itemView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions().centerCrop())
                    .load(mData.get(position).getCover())
                    .into(imageHolder.imageIv);
            // The badge is made once per holder and kept on it, so a recycled holder reuses its
            // badge instead of binding another one to the same image.
            if (imageHolder.badgeView == null) {
                imageHolder.badgeView = (QBadgeView) new QBadgeView(mContext).bindTarget(imageHolder.imageIv);
            }
            QBadgeView bv = imageHolder.badgeView;
            // Styling is reapplied on each bind before the number, which comes from the item's
            // quantity.
            bv.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.color_app_red));
            bv.setBadgeTextColor(mContext.getResources().getColor(R.color.white));
            bv.setBadgeTextSize(10, true);
            bv.setBadgeGravity(Gravity.END | Gravity.TOP);
            bv.setGravityOffset(2, 0, true);
            bv.setBadgeNumber(mData.get(position).getNum());
        } else if (holder instanceof AddImageHolder) {
            AddImageHolder addImageHolder = (AddImageHolder) holder;
            ViewGroup.LayoutParams layoutParams = addImageHolder.itemView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            // The listener is read when the click happens, so one registered after binding still
            // receives it.
            addImageHolder.addIv.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAddImageBtnClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero items until setData is given a list.
        return mData == null ? 0 : mData.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        QBadgeView badgeView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.iv_image);
        }
    }

    public class AddImageHolder extends RecyclerView.ViewHolder {
        ImageView addIv;

        public AddImageHolder(View itemView) {
            super(itemView);
            addIv = itemView.findViewById(R.id.iv_add);
        }
    }

    public void setOnAddImageBtnCLickLisetner(OnAddImageBtnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnAddImageBtnClickListener {
        void onAddImageBtnClick();
    }
}
