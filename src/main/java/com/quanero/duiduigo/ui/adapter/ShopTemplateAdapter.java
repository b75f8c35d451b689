/*
 * Binds shop template cards, each with a thumbnail, a price, a category and a pay button that
 * changes with the purchase status. Tapping the thumbnail opens PhotoShowActivity with the
 * template's images. Tapping the pay button of an unbought card hands the item to the
 * AddCartListener. Each card's width is set from the screen width.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopTemplate;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;

import java.util.List;

public class ShopTemplateAdapter extends CommonAdapter<ShopTemplate.DataBean> {


    /**
     * Optional; while it is null, taps on the pay button do nothing.
     */
    private AddCartListener addCartListener;

    public ShopTemplateAdapter(Context mContext, List<ShopTemplate.DataBean> data) {
        super(mContext, R.layout.item_shop_template, data);
    }

    @Override
    protected void convert(ViewHolder holder, ShopTemplate.DataBean dataBean, int position) {

        // Memory and disk caching are both off, so the thumbnail is fetched again on every bind
        // and default_img shows until it arrives.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).load(dataBean.getThumbnail()).into(holder.getImageView(R.id.goodsImage));

        holder.getView(R.id.goodsImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoShowActivity.startPhotoShowActivity(mContext, dataBean.getImages());
            }
        });

        // A price with a decimal point keeps only its integer part, so "12.50" is shown as "¥12".
        // A price without a point goes to formatPriceWithPrefix. getPrice must not return null.
        if (dataBean.getPrice().contains(".")) {
            String integerPart = dataBean.getPrice().split("\\.")[0];
            holder.setText(R.id.priceTv, "¥" + integerPart);
        } else {
            holder.setText(R.id.priceTv, StringUtils.formatPriceWithPrefix(dataBean.getPrice()));
        }
        holder.setText(R.id.tv_cate, dataBean.getCate());
        TextView payTv = (TextView) holder.getView(R.id.payTv);
        if (dataBean.getPayStatus() == 1) {
            // The button's own text and background are saved in its tag the first time this view
            // shows a bought item. They can then be restored when the view is reused for an
            // unbought one.
            if (payTv.getTag() == null) {
                payTv.setTag(new Object[]{payTv.getText(), payTv.getBackground()});
            }
            holder.setText(R.id.payTv, "已购买");
            holder.getView(R.id.payTv).setBackgroundDrawable(null);
            //取消付款的点击事件
            holder.getView(R.id.payTv).setOnClickListener(null);
        } else {
            // A null tag means this view has never shown a bought item, so its text and background
            // are still the layout's own.
            Object[] original = (Object[]) payTv.getTag();
            if (original != null) {
                payTv.setText((CharSequence) original[0]);
                payTv.setBackgroundDrawable((Drawable) original[1]);
            }
            holder.setOnClickListener(R.id.payTv, v -> {
                if (addCartListener != null) {
                    addCartListener.addTocart(dataBean);
                }

            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        int width = DensityUtil.getScreenPixel(mContext)[0];
        // Half of the screen width after a 45 dp margin. For example, on a 1080 px screen where 45
        // dp is 135 px, each card is (1080 - 135) / 2 = 472 px wide, with integer division
        // dropping the half pixel.
        int itemWidth = (width - DensityUtil.dip2px(mContext, 45)) / 2;
        holder.itemView.getLayoutParams().width = itemWidth;
    }

    public interface AddCartListener {
        void addTocart(ShopTemplate.DataBean dataBean);
    }

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }
}
