/*
 * Backs an AdapterView with category entries, each drawn from item_home_category as a name and an
 * icon. getView reuses row views through the ViewHold tag, rebinds the title and icon, and sets a
 * tap on the icon that opens GoodsListActivity with the entry's id and title. The list is kept by
 * reference, not copied, so the caller's later changes to it are what getCount and getView read.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AllShopBean;
import com.quanero.duiduigo.ui.activity.GoodsListActivity;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {
    private Context context;
    private List<AllShopBean.DataBean.ListBean> foodDatas;

    public HomeItemAdapter(Context context, List<AllShopBean.DataBean.ListBean> foodDatas) {
        this.context = context;
        this.foodDatas = foodDatas;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, since getView reads the list and has no rows to bind.
        if (foodDatas != null) {
            return foodDatas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AllShopBean.DataBean.ListBean foodData = foodDatas.get(position);
        ViewHold viewHold;
        // A new row inflates the layout and stores its two child views in a ViewHold set as the
        // tag. A recycled row reads them back from the tag, so findViewById runs once per row
        // view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        viewHold.tv_name.setText(foodData.getTitle());
        // Icons are cached on disk with ALL, so scrolling back to a row need not fetch them again.
        // default_detail shows while loading.
        Glide.with(context).setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.mipmap.default_detail)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).load(foodData.getIcon()).into(viewHold.iv_icon);
        // The listener is replaced on every bind, so a recycled row opens the entry now at its
        // position. foodData is final so the anonymous class can capture it.
        viewHold.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsListActivity.startGoodsListActivity(context, foodData.getId(), foodData.getTitle());
            }
        });
        return convertView;
    }

    /**
     * Holds the two looked-up child views and is stored as the row's tag.
     */
    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
    }
}
