/*
 * Binds log receivers to rows with a rounded avatar, a name, a company, a position and a
 * relationship label picked from the numeric type. The avatar is requested once with the rounded
 * options, then again with placeholder and error images. In the other branch the default image is
 * loaded in its place.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LogReceiverListBean;

import java.util.List;

public class LogReceiverAdapter extends CommonAdapter<LogReceiverListBean.DataBean> {

    public LogReceiverAdapter(Context context, int layoutId, List<LogReceiverListBean.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, LogReceiverListBean.DataBean mDataBean, int position) {
        ImageView viewById = (ImageView) viewHolder.getView(R.id.img_header);
        // Rounds the corners by 8 pixels and scales to 300 by 300 pixels; every avatar request
        // below reuses these options.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).override(300, 300);
        Glide.with(mContext).load(mDataBean.getAvatar()).apply(options).into(viewById);

        if (mDataBean.getAvatar() != "") {
            // Both the placeholder and the error image fall back to the default image, and
            // dontAnimate shows the result without a cross-fade.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                    .placeholder(R.mipmap.default_img)//默认显示图片
                    .dontAnimate()//直接显示图片
                    .error(R.mipmap.default_img)//异常显示图片
            ).load(mDataBean.getAvatar()).apply(options).into(viewById);
        } else {
            Glide.with(mContext).load(R.mipmap.default_img).apply(options).into(viewById);
        }
        viewHolder.setText(R.id.tv_name, mDataBean.getName());
        viewHolder.setText(R.id.tv_company, mDataBean.getCompany());
        viewHolder.setText(R.id.tv_position, mDataBean.getPosition());

        // Types 1, 2 and 3 each pick one of three labels; any other type sets no text, so a
        // recycled row keeps the label it had before.
        if (mDataBean.getType() == 1) {
            viewHolder.setText(R.id.tv_type, "同事");
        } else if (mDataBean.getType() == 2) {
            viewHolder.setText(R.id.tv_type, "客户");
        } else if (mDataBean.getType() == 3) {
            viewHolder.setText(R.id.tv_type, "其他");
        }

    }
}
