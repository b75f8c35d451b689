/*
 * Turns a list of RequirementCate entries into rows that show each category's title and icon. The
 * list is kept by reference and read on every bind and count. Tapping a row opens
 * GoodsListActivity with that category's id and title.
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
import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.ui.activity.GoodsListActivity;

import java.util.List;

public class Adapter1 extends RecyclerView.Adapter {

    private List<RequirementCate> mStrings;
    private Context mContext;
    LayoutInflater inflater;

    public Adapter1(Context context, List<RequirementCate> data) {
        mContext = context;
        mStrings = data;

        // Built once here and reused by every onCreateViewHolder call.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item keep the layout params from its
        // XML while RecyclerView attaches the view itself.
        return new TViewHolder(inflater.inflate(R.layout.adapter_item, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The entry is captured as final, so the click listener opens the category bound here.
        final RequirementCate requirementCate = mStrings.get(position);
        TViewHolder holder1 = (TViewHolder) holder;
        Log.e("zxcxzczxcz", "onBindViewHolder: " + requirementCate.toString());
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsListActivity.startGoodsListActivity(mContext, requirementCate.getId(),requirementCate.title);
            }
        });
        // The concatenation turns a null title into the text null instead of throwing.
        holder1.title.setText("" + requirementCate.title);
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.default_detail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).load(requirementCate.getIcon()).into(holder1.iconImg);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mStrings == null ? 0 : mStrings.size();
    }

    class TViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView iconImg;


        public TViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            iconImg = (ImageView) itemView.findViewById(R.id.iconImg);
        }
    }

}
