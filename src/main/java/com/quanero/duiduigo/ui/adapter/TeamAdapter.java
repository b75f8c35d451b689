/*
 * Shows team members in item_myteam rows: Glide loads the avatar, the nick name and mobile number
 * are printed, and the auth flag picks both the label text and its color. An is_auth of 0 gives
 * the unverified text in color_hui, and any other value gives the verified text in color_jinse.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.TeamInfo;

import java.util.List;

public class TeamAdapter extends CommonAdapter<TeamInfo.DataBean.TeamBean> {
    public TeamAdapter(Context context, List<TeamInfo.DataBean.TeamBean> datas) {
        super(context, R.layout.item_myteam, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TeamInfo.DataBean.TeamBean userLevelDetailBean, int position) {
        if (userLevelDetailBean.getIs_auth() == 0) {
            holder.setText(R.id.tv_mobile,"未认证");
        }else {
            holder.setText(R.id.tv_mobile,"已认证");
        }

        Glide.with(mContext).load(userLevelDetailBean.avatar).into(holder.getImageView(R.id.iv_headerIv));
        // The empty-string prefix makes a null value print as the text null instead of failing.
        holder.setText(R.id.tv_name, "" + userLevelDetailBean.getNick_name());
        holder.setText(R.id.tv_tuijianren, "" + userLevelDetailBean.getMobile());

        int hui = mContext.getResources().getColor(R.color.color_hui);
        int jinse = mContext.getResources().getColor(R.color.color_jinse);
        holder.setTextColor(R.id.tv_mobile,userLevelDetailBean.getIs_auth()==0?hui:jinse);
    }
}
