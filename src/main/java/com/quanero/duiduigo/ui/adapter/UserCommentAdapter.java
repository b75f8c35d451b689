/*
 * Binds each product comment: the avatar through Glide, the nick name, a line joining created_at
 * and sku_attr with four spaces, the content, and a nested grid of the comment's images. When
 * there are images, the nested RecyclerView gets a new AccessoriesImageAdapter1 and a three-column
 * GridLayoutManager on each bind; when there are none, its adapter is cleared.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CommentBean;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;

import java.util.List;

public class UserCommentAdapter extends CommonAdapter<CommentBean.DataBean> {
    public UserCommentAdapter(Context context, int layoutId, List<CommentBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommentBean.DataBean resultBean, int position) {
        ImageView headerIv = (ImageView) holder.getView(R.id.headerIv);
        Glide.with(mContext).load(resultBean.getAvatar()).into(headerIv);

        holder.setText(R.id.nameTv, "" + resultBean.getNick_name());
        holder.setText(R.id.tv_time, resultBean.getCreated_at()+"    "+resultBean.getSku_attr());
        holder.setText(R.id.tv_title, ""+resultBean.getContent());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.lv);
        // getImgs must not return null, since its size is read directly.
        List imgs = resultBean.getImgs();
        if (imgs.size() != 0) {
            AccessoriesImageAdapter1 accessoriesImageAdapter = new AccessoriesImageAdapter1(mContext,2);
            // The decoration is added once per grid view, so a recycled row keeps its spacing.
            if (recyclerView.getTag(R.id.lv) == null) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(5,5));
                recyclerView.setTag(R.id.lv, Boolean.TRUE);
            }
            // A new layout manager is set each time, so the grid always has three columns whatever
            // the recycled view held before.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));

            recyclerView.setAdapter(accessoriesImageAdapter);
            accessoriesImageAdapter.setData(imgs);
        } else {
            // Clearing the adapter stops a recycled row from showing the previous comment's
            // pictures.
            recyclerView.setAdapter(null);
        }
    }
}
