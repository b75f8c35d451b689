/*
 * Binds each local-feature category to a row with an image and a title. The caller picks the row
 * layout through layoutId, and that layout must contain cateImage and cateNameTv.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LocalFeatureCate;

import java.util.List;

/**
 * 当地特色分类证
 *
 */
public class LocalFeatureCateAdapter extends CommonAdapter<LocalFeatureCate> {

    public LocalFeatureCateAdapter( Context context, int layoutId, List<LocalFeatureCate> data ) {
        super( context, layoutId, data ) ;
    }

    @Override
    protected void convert( ViewHolder viewHolder, LocalFeatureCate localFeatureCate, int position ) {
        ImageView imageView = viewHolder.getImageView( R.id.cateImage ) ;
        // The default image is shown until the image from getImage is loaded into the view.
        Glide.with( mContext ).setDefaultRequestOptions( new RequestOptions().placeholder( R.mipmap.default_img ) ).load( localFeatureCate.getImage() ).into( imageView ) ;

        viewHolder.setText( R.id.cateNameTv, localFeatureCate.getTitle() ) ;
    }
}
