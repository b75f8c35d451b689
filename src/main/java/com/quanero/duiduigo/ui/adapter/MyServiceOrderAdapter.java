/*
 * Binds the user's own services to rows of item_my_service_order, showing the cover, title, score,
 * remark and price. Delete and modify taps are sent to an EditServiceListener.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ServiceModel;

import java.util.List;

public class MyServiceOrderAdapter extends CommonAdapter<ServiceModel> {

    private EditServiceListener editServiceListener;

    public MyServiceOrderAdapter(Context context, List<ServiceModel> data) {
        super(context, R.layout.item_my_service_order, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ServiceModel serviceModel, int position) {

        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)).load(serviceModel.getCover()).into(viewHolder.getImageView(R.id.coverIV));

        viewHolder.setText(R.id.serviceTitleTV, serviceModel.getTitle());
        // Concatenating with an empty string turns the numeric score into text.
        viewHolder.setText(R.id.scoreTV, "" + serviceModel.getScore());
        viewHolder.setText(R.id.remarkTV, serviceModel.getRemark());
        // Converts the amount to a string before formatPriceWithPrefix adds its prefix.
        viewHolder.setText(R.id.moneyTV, StringUtils.formatPriceWithPrefix("" + serviceModel.getAmount()));

        // Handlers are attached only when a listener is already set at bind time. A listener set
        // later takes effect only for rows bound after that.
        if (editServiceListener != null) {
            viewHolder.setOnClickListener(R.id.deleteTV, view -> editServiceListener.removeService(serviceModel));
            viewHolder.setOnClickListener(R.id.modifyTV, view -> editServiceListener.editService(serviceModel));
        }

    }

    /**
     * Host callbacks for removing or editing the service shown in a row.
     */
    public interface EditServiceListener {
        void removeService(ServiceModel serviceModel);

        void editService(ServiceModel serviceModel);
    }

    public void setEditServiceListener(EditServiceListener editServiceListener) {
        this.editServiceListener = editServiceListener;
    }
}
