/*
 * Binds each ManagerListBean to a manager card in a CommonAdapter list. Each card shows a rounded
 * avatar loaded with Glide, the name, digest and position text, a FlowLayout of category tags that
 * is rebuilt on every bind, and a choose button. Taps on that button go to the Click callback with
 * the bean's id and row position, so setClick must be called before any row is tapped.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ManagerListBean;
import com.quanero.duiduigo.views.FlowLayout;

import java.util.List;

public class ManagerListAdapter extends CommonAdapter<ManagerListBean> {


    /**
     * Read only when a choose button is tapped, so replacing it also changes the target for rows
     * that are already bound.
     */
    public Click mClick;

    public ManagerListAdapter(Context context, int layoutId, List<ManagerListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ManagerListBean managerListBean, final int position) {
        // CenterCrop runs before RoundedCorners(10), so the 10-pixel corner radius is cut from the
        // already cropped image and not from the raw bitmap.
        RequestOptions requestOptions = new RequestOptions().transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(10)});

        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop()).load(managerListBean.getAvatar()).apply(requestOptions).into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.nameTv, managerListBean.getName());
        holder.setText(R.id.descTv, managerListBean.getDigest());
        holder.setText(R.id.professionTv, managerListBean.getPosition());
        // An empty category list hides the tag area with GONE, so it takes no space; otherwise the
        // tags are rebuilt from the list.
        if (managerListBean.getCate_name().size() > 0) {
            holder.getView(R.id.flow).setVisibility(View.VISIBLE);
            FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flow);
            TextView[] tvs = new TextView[managerListBean.getCate_name().size()];
            // One LayoutParams object, with 10px side margins and 5px top and bottom margins, is
            // shared by every tag in this row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 5, 10, 5);

            if (flowLayout != null) {
                // Holders are recycled, so tags from the row bound earlier must be cleared first,
                // or they would pile up in front of this row's tags.
                flowLayout.removeAllViews();
            }
            for (int i = 0; i < managerListBean.getCate_name().size(); i++) {

                TextView tv = new TextView(mContext);
                tv.setPadding(15, 6, 15, 6);
                tv.setSingleLine();
                tv.setTextSize(10);
                tv.setText((CharSequence) managerListBean.getCate_name().get(i));
                tv.setBackgroundResource(R.drawable.bg_manager_cate);
                tv.setLayoutParams(lp);
                tv.setTextColor(Color.parseColor("#FB9240"));
                tvs[i] = tv;
                flowLayout.addView(tvs[i], lp);
            }
        } else {
            holder.getView(R.id.flow).setVisibility(View.GONE);
        }

        holder.getView(R.id.btn_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean's id and the position captured when this row was bound.
                mClick.onItemClick(managerListBean.getId(),position);
            }
        });
    }

    public void setClick(Click click){
        this.mClick = click;
    }

    public interface Click {
        void onItemClick(int manaher_id,int position);
    }

}
