/*
 * Lists the goods of one order. Each position is an index into the order's goods list, and the row
 * shows the cover, SKU attributes, quantity, name and an rmb-plus-Q贝 total. Tapping any row opens
 * the offline service order detail for the whole order, so every row leads to the same screen.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.ui.activity.OffLineServiceOrderDetailActivity;

class ServiceGoodsListAdapter extends RecyclerView.Adapter<ServiceGoodsListAdapter.ViewHolder> {
    /**
     * Holds a single order, not a list of them, and its goods list must be non-null because the
     * item count and every bind read it.
     */
    private final OrderListItem list;
    private final Context context;

    public ServiceGoodsListAdapter(Context context, OrderListItem list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout parameters set on the root in XML are not
        // applied.
        View view = View.inflate(context, R.layout.item_goods_detail, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image_middle))
                .load(list.getGoods().get(position).getCover()).into(holder.goodsImage);
        holder.tv_arr.setText("" + list.getGoods().get(position).getSku_attr());
        holder.countTV.setText("x" + list.getGoods().get(position).getNum());
        holder.descTv.setText(list.getGoods().get(position).getGoods_name());
        // The total is built before formatting: an rmb_amount of 12.5 and a qb_amount of 30 give
        // "12.5+30Q贝", which is then passed to formatPriceWithPrefix.
        holder.tv_heji.setText(StringUtils.formatPriceWithPrefix(list.getGoods().get(position).getRmb_amount() + "+" + list.getGoods().get(position).getQb_amount() + "Q贝"));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OffLineServiceOrderDetailActivity.startOrderDetailActivity(context, list.getId(), OffLineServiceOrderDetailActivity.OrderType.TYPE_SERVOCEGOODS);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.getGoods().size();
    }

    /**
     * The holder is an inner class, so each instance keeps a reference to the adapter. Its views
     * are looked up once here and reused on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView countTV;
        TextView originCountTv;
        TextView descTv;
        TextView tv_gpinggou;
        TextView tv_heji;
        TextView tv_arr;

        public ViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.goodsImage);
            countTV = (TextView) view.findViewById(R.id.countTV);
            descTv = (TextView) view.findViewById(R.id.descTv);
            tv_gpinggou = (TextView) view.findViewById(R.id.tv_gpinggou);
            tv_heji = (TextView) view.findViewById(R.id.tv_heji);
            tv_arr = (TextView) view.findViewById(R.id.tv_arr);

        }
    }
}
