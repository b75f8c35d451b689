/*
 * Binds each CaseBean into a row showing its cover image, title and subtitle.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CaseBean;

import java.util.List;

/**
 * case adapter
 *
 */
public class CaseListAdapter extends CommonAdapter<CaseBean> {

    public CaseListAdapter(Context context, int layoutId, List<CaseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CaseBean caseBean, int i) {

        ImageView iv_goods = (ImageView) holder.getView(R.id.iv_goods);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);

        String title = caseBean.getTitle();
        String desc = caseBean.getSubtitle();
        String imgurl = caseBean.getCover();

        // default_img shows until the cover URL loads, and it stays in place when the URL is null.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.default_img))
                .load(imgurl)
                .into(iv_goods);

        tv_title.setText(title);
        // The subtitle goes into tv_desc; the layout passed to the constructor must contain
        // iv_goods, tv_title and tv_desc, since each view is cast without a check.
        tv_desc.setText(desc);
    }
}
