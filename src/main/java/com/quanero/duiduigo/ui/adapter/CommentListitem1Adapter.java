/*
 * Binds one evaluation row: the reviewer's avatar and name, the time, the goods image, attributes
 * and content. The numeric service star rating is shown as a word label. Below that, the review's
 * images go into a nested three-column grid. The grid's spacing decoration is added once per grid
 * view, tracked by a keyed tag on that view.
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
import com.quanero.duiduigo.model.EvaluatedBean;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;

import java.util.List;

public class CommentListitem1Adapter extends CommonAdapter<EvaluatedBean> {


    public CommentListitem1Adapter(Context context, int layoutId, List<EvaluatedBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, EvaluatedBean stackData, int position) {
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        ImageView iv_shop = (ImageView) holder.getView(R.id.iv_shop);
        Glide.with(mContext)
                .load(stackData.getAvatar())
                .into(iv_head);
        Glide.with(mContext)
                .load(stackData.getImg())
                .into(iv_shop);
        holder.setText(R.id.tv_name, stackData.getNick_name());
        holder.setText(R.id.tv_time, stackData.getCreated_at());
        // Appending "" prints a null attribute as the text "null".
        holder.setText(R.id.tv_attr, stackData.getAttr() + "");
        holder.setText(R.id.tv_content, stackData.getContent());
        holder.setText(R.id.tv_content, stackData.getContent());

        //评论标题
        holder.setText(R.id.tv_title, stackData.getName() + "");
        // This numeric text is overwritten by the label chosen just below, so the star number is
        // never what the user sees.
        holder.setText(R.id.tv_start, stackData.getService_star() + "");

        int service_star = stackData.getService_star();
        // Ratings 1 to 4 map to the four lower labels. Any other value, including 0, 5 or a
        // negative number, falls to the else branch and shows the highest label.
        if (service_star == 1) {
            holder.setText(R.id.tv_start,"非常差");
        } else if (service_star == 2) {
            holder.setText(R.id.tv_start,"很差");
        }  else if (service_star == 3) {
            holder.setText(R.id.tv_start,"一般");
        }  else if (service_star == 4) {
            holder.setText(R.id.tv_start,"很好");
        }  else {
            holder.setText(R.id.tv_start,"非常好");
        }

        RecyclerView lv = (RecyclerView)holder.getView(R.id.lv);
        // The item decoration is added only on the first bind of a row view; a recycled row keeps
        // the one it already has.
        AccessoriesImageAdapterListImg datamAdapter =
                new AccessoriesImageAdapterListImg(mContext, 2);
        // The tag is stored under the key R.id.lv, so it does not clash with the view's plain
        // setTag slot.
        if (lv.getTag(R.id.lv) == null) {
            lv.addItemDecoration(new SpacesItemDecoration(5, 5));
            lv.setTag(R.id.lv, Boolean.TRUE);
        }
        // A new three-column grid manager and a new image adapter are attached on each bind. The
        // images are passed to the adapter only after it is set on the list.
        lv.setLayoutManager(new GridLayoutManager(mContext, 3));
        lv.setAdapter(datamAdapter);
        datamAdapter.setData(stackData.getImgs());
    }

    private void commentList(){

    }
}
