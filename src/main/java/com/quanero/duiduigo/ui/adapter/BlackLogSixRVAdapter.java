/*
 * Displays the ListBean entries of an AllShopBean response as category tiles with an icon and a
 * title. onCreateViewHolder picks the layout from the view type. View type 1 builds a ViewHolderA
 * from item_home_categoryone, and any other type builds a ViewHolderB from item_home_category.
 * getItemViewType returns 2 for every position, so every row is a ViewHolderB. onBindViewHolder
 * branches on the holder class it receives, and tapping the icon in either holder opens
 * GoodsListActivity with the entry's id and title.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AllShopBean;
import com.quanero.duiduigo.ui.activity.GoodsListActivity;

import java.util.List;

public class BlackLogSixRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AllShopBean.DataBean.ListBean> list;

    public BlackLogSixRVAdapter(Context context, List<AllShopBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Evaluates to list.size() whatever its parity; the list passed to the constructor must
        // not be null.
        return list.size() % 2 == 0 ? list.size() : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("zxczczc", "getItemViewType: " + list.size());

        // Fixed at 2, which onCreateViewHolder treats as the ViewHolderB case.
        return 2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        RecyclerView.ViewHolder holder;
        if (i == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_categoryone, null);
            holder = new ViewHolderA(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_category, null);
            holder = new ViewHolderB(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Branching on the holder class rather than the position keeps the binding matched to the
        // layout that was actually inflated.
        if (viewHolder instanceof ViewHolderA) {
            ViewHolderA holderA = (ViewHolderA) viewHolder;
            Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                    .placeholder(R.mipmap.default_detail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).load(list.get(position).getIcon()).into(holderA.img1);
            holderA.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry from the list at tap time, using the position captured when
                    // the row was bound.
                    GoodsListActivity.startGoodsListActivity(context, list.get(position).getId(),list.get(position).getTitle());
                }
            });
        } else {
            ViewHolderB holder1 = (ViewHolderB) viewHolder;
            holder1.tv_name.setText(list.get(position).getTitle());
            Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                    .placeholder(R.mipmap.default_detail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).load(list.get(position).getIcon()).into(holder1.iv_icon);
            holder1.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsListActivity.startGoodsListActivity(context, list.get(position).getId(),list.get(position).getTitle());
                }
            });
        }
    }

    public class ViewHolderA extends RecyclerView.ViewHolder {
        ImageView img1;

        public ViewHolderA(View itemView) {
            super(itemView);
            img1 = (ImageView) itemView.findViewById(R.id.item_album);
        }
    }

    public class ViewHolderB extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_icon;

        public ViewHolderB(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.item_home_name);
            // Both holders look up their image under the same id, item_album.
            iv_icon = (ImageView) itemView.findViewById(R.id.item_album);
        }
    }

}
