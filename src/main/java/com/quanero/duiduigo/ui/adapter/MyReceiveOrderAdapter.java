/*
 * Binds received service orders to rows of item_receive_order. Each row shows the cover, title,
 * status text, quantity and amount, and the order's status decides which action buttons appear.
 * Contact and finish actions go to the optional OperationListener. The review and view-order
 * actions go to the base adapter's item click listener, with the tapped button as the view.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ServiceModel;
import com.quanero.duiduigo.model.ServiceType;

import java.util.List;

public class MyReceiveOrderAdapter extends CommonAdapter<ServiceModel> {

    private OperationListener operationListener;

    public MyReceiveOrderAdapter(Context context, List<ServiceModel> data) {
        super(context, R.layout.item_receive_order, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ServiceModel serviceModel, int position) {
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .dontAnimate()
                        .error(R.mipmap.default_img)).load(serviceModel.getCover()).into(viewHolder.getImageView(R.id.picIV));
        viewHolder.setText(R.id.serviceTitleTV, serviceModel.getTitle());
        // The status text comes from parseServiceType on the order's type code; the switch below
        // uses the same parse.
        viewHolder.setText(R.id.typeTV, ServiceType.parseServiceType(serviceModel.getType()).getValueStr());
        viewHolder.setText(R.id.numTV, "数量：" + serviceModel.getNum());
        // Converts the amount to a string before formatting; for example, an amount of 12.5 is
        // passed as "12.5".
        viewHolder.setText(R.id.amountTV, StringUtils.formatPriceWithPrefix("" + serviceModel.getAmount()));
        TextView tvButton1 = viewHolder.getView(R.id.button1TV);
        TextView tvButton2 = viewHolder.getView(R.id.button2TV);
        TextView tvCommentTv = viewHolder.getView(R.id.commentTv);

        // Each bind starts with both buttons invisible and the comment view gone, so a recycled
        // row carries no actions from its previous order.
        tvButton1.setVisibility(View.INVISIBLE);
        tvCommentTv.setVisibility(View.GONE);
        tvButton2.setVisibility(View.INVISIBLE);

        // A status with no case here keeps that reset state.
        switch (ServiceType.parseServiceType(serviceModel.getType())) {
            // Unpaid: both buttons show, the first labelled for contacting and the second for
            // finishing the service.
            case UNPAY:
                tvButton1.setVisibility(View.VISIBLE);
                tvButton1.setText("联系他");
                tvButton2.setText("完成服务");
                tvButton2.setVisibility(View.VISIBLE);
                tvCommentTv.setVisibility(View.GONE);
                tvButton2.setOnClickListener(view -> {
                    // The operation listener is optional; without it these taps do nothing.
                    if (operationListener != null) {
                        operationListener.doneService(serviceModel);
                    }
                });
                tvButton1.setOnClickListener(view -> {
                    if (operationListener != null) {
                        operationListener.contractHim(serviceModel);
                    }
                });
                break;
            // Awaiting review: the second button is relabelled and wired to the item click
            // listener.
            case UNREMARK:
                tvCommentTv.setVisibility(View.GONE);
                tvButton1.setVisibility(View.INVISIBLE);
                tvButton2.setText("评价");
                tvButton2.setOnClickListener(view -> {
                    // The base adapter's listener is called without a null check, so the host must
                    // set it before rows can be tapped. The position passed is the one captured at
                    // bind time.
                    mOnItemClickListener.onItemClick(viewHolder.itemView, tvButton2, viewHolder, position, serviceModel);
                });
                break;
            // Done: only the second button shows and opens the order through the item click
            // listener; the first button is removed from the layout.
            case DONE:
                tvCommentTv.setVisibility(View.GONE);
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.VISIBLE);
                tvButton2.setText("查看订单");
                tvButton1.setText("联系他");
                tvButton2.setOnClickListener(view -> {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, tvButton2, viewHolder, position, serviceModel);
                });
                break;
        }
    }


    /**
     * Actions the host performs for an order: contacting the other party and marking the service
     * done.
     */
    public interface OperationListener {
        void contractHim(ServiceModel shopOrder);

        void doneService(ServiceModel shopOrder);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }
}
