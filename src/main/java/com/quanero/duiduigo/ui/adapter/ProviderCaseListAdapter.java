/*
 * Binds provider case rows with a cover image and title. The onBindViewHolder override runs the
 * base binding first and then, on every bind, resizes the cover to a fixed aspect ratio. Only in
 * the first row does it inflate a shared header layout into a placeholder container.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProviderCase;

import java.util.List;

public class ProviderCaseListAdapter extends CommonAdapter<ProviderCase> {

    public ProviderCaseListAdapter(Context context, int layoutId, List<ProviderCase> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProviderCase providerCase, int position) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop())
                .load(providerCase.getImage_path())
                .into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titileTv, providerCase.getTitle());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        //重置图片的宽高
        ImageView imageView = holder.getImageView(R.id.imageIv);
        // The image width is the first value from getScreenPixel less 30 dp, and its height is
        // 0.522 of that width. Example: 1080 pixels, with 30 dp converting to 90, gives 990 wide
        // and (int)(990 × 0.522) = 516 high, the cast dropping the fraction.
        int imgMarginBorderLeft = 30;
        float ratio = 0.522f;
        int width = DensityUtil.getScreenPixel(mContext)[0] - DensityUtil.dip2px(mContext, imgMarginBorderLeft);
        int imgHeight = (int) (width * ratio);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // The width is recomputed the same way as above and stored with the height in the image's
        // existing params.
        lp.width = DensityUtil.getScreenPixel(mContext)[0] - DensityUtil.dip2px(mContext, imgMarginBorderLeft);
        lp.height = imgHeight;

        //用于填充 案例头部信息的容器
        LinearLayout placeHolderView = (LinearLayout) holder.getView(R.id.placeHolderLl);
        // A recycled holder may have shown the header before, so both branches clear the
        // container. Only position 0 inflates the header again, and attachToRoot true adds it
        // straight into the container.
        if (position == 0){
            placeHolderView.removeAllViews();
            placeHolderView.setVisibility(View.VISIBLE);
            //加载头部到容器中
            LayoutInflater.from(mContext).inflate(R.layout.include_provider_case_header, placeHolderView, true);

        } else {
            placeHolderView.removeAllViews();
            placeHolderView.setVisibility(View.GONE);
        }
    }
}
