/*
 * Binds the user's posted demands to rows of item_my_requirement, showing a cover, title, amount
 * and two buttons labelled for deleting and modifying. Both buttons show by default and both are
 * removed for a cancelled demand. Taps go to the optional OperationListener as cancel and modify.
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
import com.quanero.duiduigo.model.Demand;
import com.quanero.duiduigo.model.DemandType;

import java.util.List;

public class MyRequirementAdapter extends CommonAdapter<Demand> {

    private OperationListener operationListener;

    public MyRequirementAdapter(Context context, List<Demand> data) {
        super(context, R.layout.item_my_requirement, data);

    }

    @Override
    protected void convert(ViewHolder viewHolder, Demand demand, int position) {

        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .dontAnimate()
                        .error(R.mipmap.default_img)).load(demand.getCover()).into(viewHolder.getImageView(R.id.picIV));
        viewHolder.setText(R.id.requireTitleTV, demand.getTitle());
        // Unlike the other adapters, the amount goes to formatPriceWithPrefix as returned, with no
        // string conversion first.
        viewHolder.setText(R.id.amountTV, StringUtils.formatPriceWithPrefix(demand.getAmount()));
        // Parses the status code into a DemandType, which decides button visibility below.
        DemandType demandType = DemandType.parseDemandType(demand.getStatus());
        TextView mTVButton1 = viewHolder.getView(R.id.button1TV);
        TextView mTVButton2 = viewHolder.getView(R.id.button2TV);
        // Labels and visibility are set on every bind, so a recycled row that last held a
        // cancelled demand shows its buttons again.
        mTVButton1.setText("删除");
        mTVButton2.setText("修改");
        mTVButton1.setVisibility(View.VISIBLE);
        mTVButton2.setVisibility(View.VISIBLE);

        // Only CANCELED changes the default; any other status keeps both buttons visible.
        switch (demandType) {
            case CANCELED:
                mTVButton1.setVisibility(View.GONE);
                mTVButton2.setVisibility(View.GONE);
                break;
        }

        // Listeners are attached for every status; when a demand is cancelled the buttons are gone
        // and cannot be tapped.
        mTVButton1.setOnClickListener(view -> {
            if (operationListener != null) {
                operationListener.cancel(demand);
            }
        });
        mTVButton2.setOnClickListener(view -> {
            if (operationListener != null) {
                operationListener.modify(demand);
            }
        });


    }

    /**
     * The first button, labelled for deleting, reports cancel; the second reports modify.
     */
    public interface OperationListener {
        void cancel(Demand demand);

        void modify(Demand demand);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }
}
