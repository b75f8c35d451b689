/*
 * Binds service orders to rows of item_service_order, showing a different pair of actions for each
 * status. Cancel and contact taps go to the optional OperationListener. Pay and view-order taps go
 * to the base adapter's item click listener. The review view opens CommentActivity directly,
 * passing a ShopOrder that holds only the order id. Each bind first resets both buttons to
 * invisible and the comment view to gone, so recycled rows never keep another order's actions.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.quanero.duiduigo.model.ShopOrder;
import com.quanero.duiduigo.ui.activity.CommentActivity;

import java.util.List;

public class MyReceiveServiceOrderAdapter extends CommonAdapter<ServiceModel> {

    private OperationListener operationListener;

    public MyReceiveServiceOrderAdapter(Context context, List<ServiceModel> data) {
        super(context, R.layout.item_service_order, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ServiceModel serviceModel, int position) {
        // centerCrop scales the cover to fill the image view, with the default image as
        // placeholder and error fallback.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .dontAnimate()
                        .centerCrop()
                        .error(R.mipmap.default_img)).load(serviceModel.getCover()).into(viewHolder.getImageView(R.id.picIV));
        viewHolder.setText(R.id.serviceTitleTV, serviceModel.getTitle());
        // The same parseServiceType result that labels the row also selects the case in the switch
        // below.
        viewHolder.setText(R.id.typeTV, ServiceType.parseServiceType(serviceModel.getType()).getValueStr());
        viewHolder.setText(R.id.numTV, "数量：" + serviceModel.getNum());
        viewHolder.setText(R.id.amountTV, StringUtils.formatPriceWithPrefix("" + serviceModel.getAmount()));
        TextView tvButton1 = viewHolder.getView(R.id.button1TV);
        TextView tvButton2 = viewHolder.getView(R.id.button2TV);
        TextView tvCommentTv = viewHolder.getView(R.id.commentTv);

        tvButton1.setVisibility(View.INVISIBLE);
        tvCommentTv.setVisibility(View.GONE);
        tvButton2.setVisibility(View.INVISIBLE);

        // A status with no case here keeps both buttons invisible and the comment view gone.
        switch (ServiceType.parseServiceType(serviceModel.getType())) {
            // Unpaid: the first button cancels through the operation listener, and the second pays
            // through the item click listener.
            case UNPAY:
                tvButton1.setText("取消");
                tvButton2.setText("付款");
                tvButton1.setVisibility(View.VISIBLE);
                tvButton2.setVisibility(View.VISIBLE);
                tvCommentTv.setVisibility(View.GONE);
                tvButton1.setOnClickListener(view -> {
                    if (operationListener != null) {
                        operationListener.doCancel(serviceModel);
                    }
                });
                tvButton2.setOnClickListener(view -> {
                    // The base adapter's listener is called without a null check, so the host must
                    // set it before rows can be tapped. The position passed is the one captured at
                    // bind time.
                    mOnItemClickListener.onItemClick(viewHolder.itemView, tvButton2, viewHolder, position, serviceModel);
                });
                break;
            // Awaiting review: the comment view and a contact button show, and the second button
            // is removed from the layout.
            case UNREMARK:
                tvCommentTv.setVisibility(View.VISIBLE);
                tvButton1.setVisibility(View.VISIBLE);
                tvButton2.setVisibility(View.GONE);
                tvButton1.setText("联系他");
                tvButton1.setOnClickListener(view -> {
                    if (operationListener != null) {
                        operationListener.contractHim(serviceModel);
                    }
                });
                tvCommentTv.setOnClickListener(view -> {
                    // The review screen receives a ShopOrder carrying only this order's id,
                    // together with the service comment type.
                    ShopOrder shopOrder = new ShopOrder();
                    shopOrder.setId(serviceModel.getId());
                    // Passing ShopOrder as an extra requires it to be Serializable or Parcelable.
                    mContext.startActivity(new Intent(mContext, CommentActivity.class).putExtra("order", shopOrder).putExtra("type", CommentActivity.CommentType.TYPE_SERVICE));
                });
                break;
            // Done and cancelled orders get the same pair of actions: contact through the
            // operation listener and view the order through the item click listener.
            case DONE:
                tvButton1.setText("联系他");
                tvButton2.setText("查看订单");
                tvButton1.setVisibility(View.VISIBLE);
                tvButton2.setVisibility(View.VISIBLE);
                tvCommentTv.setVisibility(View.GONE);
                tvButton1.setOnClickListener(view -> {
                    if (operationListener != null) {
                        operationListener.contractHim(serviceModel);
                    }
                });
                tvButton2.setOnClickListener(view -> {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, tvButton2, viewHolder, position, serviceModel);
                });
                break;
            case CANCEL:
                tvButton1.setText("联系他");
                tvButton2.setText("查看订单");
                tvButton1.setVisibility(View.VISIBLE);
                tvButton2.setVisibility(View.VISIBLE);
                tvCommentTv.setVisibility(View.GONE);
                tvButton1.setOnClickListener(view -> {
                    if (operationListener != null) {
                        operationListener.contractHim(serviceModel);
                    }
                });
                tvButton2.setOnClickListener(view -> {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, tvButton2, viewHolder, position, serviceModel);
                });
                break;
        }
    }


    /**
     * Actions the host performs: contacting the other party, cancelling an unpaid order and
     * finishing a service.
     */
    public interface OperationListener {
        void contractHim(ServiceModel shopOrder);

        void doCancel(ServiceModel shopOrder);

        void doneService(ServiceModel shopOrder);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }
}
