/*
 * Binds each NewSonCateBean to a row through the shared CommonAdapter: the bean's name fills the
 * text view and Glide loads its icon URL into the image view.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.NewSonCateBean;

import java.util.List;

public class SonServiceAdapter extends CommonAdapter<NewSonCateBean> {
    /**
     * The caller chooses the row layout, and that layout must contain views with the ids text and
     * image.
     */
    public SonServiceAdapter(Context context, int layoutId, List<NewSonCateBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NewSonCateBean skillTypeBean, int position) {
        holder.setText(R.id.text, skillTypeBean.getName());
        Glide.with(mContext).load(skillTypeBean.getIcon()).into(holder.getImageView(R.id.image));
    }
}
