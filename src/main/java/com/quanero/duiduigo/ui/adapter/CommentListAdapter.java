/*
 * Shows one card per shop in the user's comment list: the shop name, the shop avatar, and a nested
 * vertical list of the goods from that order, each bound by CommentListitemAdapter. A listener
 * interface for buy-again and comment actions can be stored on the adapter.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MyComment;

import java.util.List;

public class CommentListAdapter extends CommonAdapter<MyComment> {


    private GoodsOrderOpeartionListener goodsOrderOpeartionListener;

    public CommentListAdapter(Context context, int layoutId, List<MyComment> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyComment stackData, int position) {
        // Concatenating with "" turns a null shop name into the text "null" instead of passing
        // null to setText.
        holder.setText(R.id.tv_store_name, stackData.getCompany().shops_name + "");
        Glide.with(mContext)
                .load(stackData.getCompany().getCompany_avatar())
                .into(holder.getImageView(R.id.iv_ziying));

        RecyclerView lv = (RecyclerView)holder.getView(R.id.lv);
        // A new inner adapter is created on every bind, starting with no data and filled through
        // setDatas just below. Nothing from the previous inner adapter of a recycled row is
        // reused.
        CommentListitemAdapter goodsOrderItemAdapter = new CommentListitemAdapter(mContext, R.layout.item_comment_listitem, null);
        // The nested list is vertical and not reversed. Its layout manager is also replaced on
        // every bind.
        lv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv.setAdapter(goodsOrderItemAdapter);

        // 商品
        goodsOrderItemAdapter.setDatas(stackData.getGoods());

    }

    /**
     * Stores the handler for the order actions declared in GoodsOrderOpeartionListener. Pass null
     * to clear it.
     */
    public void setGoodsOrderOpeartionListener(GoodsOrderOpeartionListener goodsOrderOpeartionListener) {
        this.goodsOrderOpeartionListener = goodsOrderOpeartionListener;
    }

    public interface GoodsOrderOpeartionListener{
        void buyAgain(MyComment goodsOrder);// 再次购买
        void commentOrder(MyComment goodsOrder);// 评价订单

    }
}
