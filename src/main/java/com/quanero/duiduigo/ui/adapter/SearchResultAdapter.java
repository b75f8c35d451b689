/*
 * Fills each search result row with a goods image only; every row loads the same fixed image
 * address, and the string item itself is not displayed.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;

import java.util.List;

public class SearchResultAdapter extends CommonAdapter<String> {
    public SearchResultAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, String s, int i) {
        // dontAnimate removes Glide's transition, so the loaded image appears at once when a row
        // is rebound during scrolling.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().dontAnimate())
                .load("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=33969983,2544753408&fm=27&gp=0.jpg")
                .into(viewHolder.getImageView(R.id.iv_goods));
    }
}
