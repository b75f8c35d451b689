/*
 * Fills each merchant row with company name, status text, contact name, mobile and creation time
 * from AgentBean.DataBean. Each value is joined with "" to make it a String, so a null field shows
 * as the text "null" and numbers print as digits.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AgentBean;

import java.util.List;

public class InviteTheMerchantsListAdapter extends CommonAdapter<AgentBean.DataBean> {

    /**
     * The row layout id comes from the caller and must contain the six TextView ids used in
     * convert.
     */
    public InviteTheMerchantsListAdapter(Context mContext, int layoutId, List<AgentBean.DataBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, AgentBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_company_name,dataBean.getCompany_name()+"");
        holder.setText(R.id.tv_statusVal,dataBean.getStatusVal()+"");
        holder.setText(R.id.tv_name,dataBean.getName()+"");
        holder.setText(R.id.tv_name,dataBean.getName()+"");
        holder.setText(R.id.tv_mobile,dataBean.getMobile()+"");
        holder.setText(R.id.tv_create,dataBean.getCreated_at()+"");

    }

}
