/*
 * Binds shop products to cards with a rounded cover, name and price, plus an add-to-cart icon.
 * Points products show the price followed by a points label; other products show a price formatted
 * with a prefix. Taps on the cart icon are ignored until setAddCartListener is called.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.UiUtils;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopIndex;
import com.quanero.duiduigo.utils.CornerTransform;

import java.util.List;

/**
 * 商品列表的适配器
 *
 */
public class MallGoodsAdapter extends CommonAdapter<ShopIndex.OutProductListBean.ListBean> {

    public MallGoodsAdapter(Context context, List<ShopIndex.OutProductListBean.ListBean> data) {
        super(context, R.layout.item_mall_goods, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ShopIndex.OutProductListBean.ListBean data, int position) {

        // skipMemoryCache makes each bind load the cover without the in-memory cache, and the
        // corners are rounded by 8 dp converted to pixels for this screen.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .transform(new CornerTransform(mContext, UiUtils.dip2px(mContext, 8)))
                )
                .load(data.getCover())
                .into(viewHolder.getImageView(R.id.coverIV));

        viewHolder.setText(R.id.nameTV, data.getName());

        // getIs_points equal to 1 marks a points product, so a price of 200 shows as 200 followed
        // by the points label.
        if(data.getIs_points()==1){
            viewHolder.setText(R.id.priceTV, data.getPrice()+" 积分");
        }else{
            viewHolder.setText(R.id.priceTV, StringUtils.formatPriceWithPrefix(data.getPrice() + ""));
        }


        data.getIs_points();



        //加入购物车
        viewHolder.setOnClickListener(R.id.addCartIV,view -> {
            // The null check lets the adapter run with no listener set; the lambda captures this
            // row's product.
            if (addCartListener!=null){
                addCartListener.addTocart(data);
            }
        });
    }


    private AddCartListener addCartListener;

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    public interface AddCartListener{
        void addTocart(ShopIndex.OutProductListBean.ListBean data);
    }
}
