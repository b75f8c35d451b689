/*
 * Lists shop applications as rows showing the company name, the creation time and a review-status
 * label chosen from the status code. Tapping a row starts LittleShopDetails with the application's
 * id in the extra named id.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralvonia.api.utils.ToastUtil;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopBean;
import com.quanero.duiduigo.ui.activity.LittleShopDetails;

import java.util.List;

/**
 * 申请店铺adapter
 *
 */
public class ApplicationAdapter extends CommonAdapter<ShopBean>{

    public ApplicationAdapter(Context context, int layoutId, List<ShopBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean requirementCate, int i) {
        holder.setText(R.id.shop_name,requirementCate.getCompany_name());
        // The concatenation gives setText a string whatever type getCreated_at returns.
        holder.setText(R.id.time,requirementCate.getCreated_at()+"");
        // Status 0 maps to the under-review label and 1 to the approved label; every other value,
        // negatives included, gets the rejected label.
        if (requirementCate.getStatus()==0){
            holder.setText(R.id.status,"审核中");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showToast(mContext,"审核中");
                }
            });
        }else if (requirementCate.getStatus()==1){
            holder.setText(R.id.status,"审核通过");
            //审核通过，可点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,LittleShopDetails.class);
                    intent.putExtra("id",requirementCate.getId());
                    mContext.startActivity(intent);
                }
            });
        }else {
            holder.setText(R.id.status,"审核拒绝");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showToast(mContext,"审核拒绝");
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,LittleShopDetails.class);
                // mContext starts the activity directly, so it must be an Activity; a non-Activity
                // context would need FLAG_ACTIVITY_NEW_TASK.
                intent.putExtra("id",requirementCate.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
