/*
 * Shows a RecyclerView list of cities, each row with a rounded image, the city name and a count in
 * brackets. The adapter keeps its own list, which setData refills. A tap on a row hands that row's
 * city id and name to the listener set through setOnClickItem.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BannerCity;

import java.util.ArrayList;
import java.util.List;

public class ShopChooseBannerAdapter extends RecyclerView.Adapter<ShopChooseBannerAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Final and created empty in the constructor, so it is never null; setData changes its
     * contents, never the list itself.
     */
    private final List<BannerCity.DataBean> mDataBeans;

    public ShopChooseBannerAdapter(Context context) {
        mDataBeans = new ArrayList<>();
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_shop_choose_banner, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Corners are rounded with a radius of 3, and the image is sized to 300 by 300 pixels
        // before it is drawn.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(3)).override(300, 300);
        Glide.with(mContext).load(
                mDataBeans.get(position).getImages()).apply(options).into(holder.img_city
        );
        holder.txt_city.setText(mDataBeans.get(position).getName());
        // The count is wrapped in brackets, so 12 is shown as "(12)".
        holder.txt_number.setText("(" + String.valueOf(mDataBeans.get(position).getNumber()) + ")");
        //监听点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on every bind, so a reused row reports its current
                // item. setOnClickItem must be called before the first tap, because the listener
                // is used here without a null check.
                mOnClickItem.onclick(mDataBeans.get(position).getCity_id(), mDataBeans.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeans.size();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen until setData runs again. It then redraws every row.
     */
    public void setData(List<BannerCity.DataBean> dataBeans) {
        mDataBeans.clear();
        mDataBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_city;
        TextView txt_city;
        TextView txt_number;


        public ViewHolder(View v) {
            super(v);
            img_city = v.findViewById(R.id.img_city);
            txt_city = v.findViewById(R.id.txt_city);
            txt_number = v.findViewById(R.id.txt_number);
        }
    }

    public interface onClickItem {
        void onclick(int id, String city);
    }

    public onClickItem mOnClickItem;

    public void setOnClickItem(onClickItem onClickItem) {
        mOnClickItem = onClickItem;
    }


}
