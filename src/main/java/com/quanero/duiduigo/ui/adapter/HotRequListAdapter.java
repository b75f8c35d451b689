/*
 * Binds Requirement items into rows showing a rounded cover, title, digest, end time, amount,
 * city, view count, an action button and a flow of label chips. Before branching, each bind resets
 * the amount and text colors and the two bg_bao markers to fixed values, so a recycled row starts
 * from the same styling. The button's text, background and tap behavior follow the item's status:
 * finished, taken, or open. The taken branch shows a one-button dialog kept in the mDialog field,
 * which every row shares.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Requirement;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.ui.activity.DemandDetailActivity;
import com.quanero.duiduigo.views.FlowLayout;
import com.quanero.duiduigo.views.OneBtnFatDialog;

import java.util.List;

public class HotRequListAdapter extends CommonAdapter<Requirement> {


    private UserInfo userInfo;

    public HotRequListAdapter(Context context, int layoutId, List<Requirement> datas,UserInfo userInfo) {
        super(context, layoutId, datas);
        this.userInfo = userInfo;
    }

    /**
     * Holds the most recently built "already taken" dialog. Its onGo and onClose read this field
     * to check isShowing, and each tap on a taken row replaces it.
     */
    private OneBtnFatDialog mDialog;

    @Override
    protected void convert(ViewHolder holder, Requirement item, int position) {
        // Corners are rounded by 8 px and the bitmap is sized to 300×300 before display. The long
        // placeholder covers the load.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8))
                .placeholder(R.mipmap.bg_default_fat_long)
                .override(300, 300);
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().apply(options)).load(item.getCover()).into(holder.getImageView(R.id.reqIv));
        holder.setText(R.id.nameTv, item.getTitle());
        holder.setText(R.id.descTv, item.getDigest());
        holder.setText(R.id.endTimeTv, item.getEnd_time());
        // The amount gets a yuan prefix, so 50 becomes "¥50". City and view count get two leading
        // spaces as padding.
        holder.setText(R.id.moneyTv, "¥" + item.getAmount());
        holder.setText(R.id.cityTV, "  " + item.getCity_name());
        holder.setText(R.id.lookTv, "  " + item.getPv());
        item.getPay_status();
        int status = item.getStatus();
        Log.e("TAG", "convert: "+item.getId() );
        item.getIs_agree();
        ((TextView) holder.getView(R.id.moneyTv)).setTextColor(mContext.getResources().getColor(R.color.color_message_dot11));
        holder.getView(R.id.iv_bg_bao).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_bg_bao1).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.nameTv)).setTextColor(mContext.getResources().getColor(R.color.app_color_black));
        ((TextView) holder.getView(R.id.descTv)).setTextColor(mContext.getResources().getColor(R.color.app_color_black));

        // An is_owner of 1 hides the button; any other value shows it.
        if (item.getIs_owner() == 1) {
            holder.getView(R.id.jiedanTv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.jiedanTv).setVisibility(View.VISIBLE);
        }
        // Status 7 clears the click listener, so a recycled row never keeps the listener from
        // its earlier status.
        if (status == 7) {  //结束
            // Status 7 gets a gray "已完成" button that does nothing when tapped.
            holder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.gray_radius_all_fifdp);
            holder.setText(R.id.jiedanTv, "已完成");
            holder.getView(R.id.jiedanTv).setOnClickListener(null);

        } else  if (status > 2 && status <= 6) {    //锁定
            // Statuses 3 through 6 get a gray "已被接单" button. A tap builds a fresh dialog saying
            // the order is taken, and both of its buttons just dismiss it.
            holder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.gray_radius_all_fifdp);
            holder.setText(R.id.jiedanTv, "已被接单");
            holder.getView(R.id.jiedanTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog = new OneBtnFatDialog(mContext, "当前需求已有服务商接单啦，请您寻找其他需求进行服务吧～", "好的") {
                        @Override
                        protected void onGo() {
                            if (mDialog.isShowing()) {
                                dismiss();
                            }
                        }

                        @Override
                        protected void onClose() {
                            if (mDialog.isShowing()) {
                                dismiss();
                            }
                        }
                    };
                    mDialog.show();
                }
            });
        } else {
            // Every other status (2 or below, or 8 and above) gets an orange "去抢单" button. It
            // opens DemandDetailActivity for this row's item, which the listener captures because
            // the parameter is never reassigned.
            holder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.orange_radius_all_two);
            holder.setText(R.id.jiedanTv, "去抢单");
            holder.getView(R.id.jiedanTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DemandDetailActivity.startDemandDetailActivity(mContext,item);
                }
            });
        }
        // A null label list leaves the flow untouched. An empty list makes it INVISIBLE, so it
        // still takes its space in the row.
        if (item.getLabel() != null) {
            if (item.getLabel().size() > 0) {
                holder.getView(R.id.flow).setVisibility(View.VISIBLE);
                FlowLayout flow = holder.getView(R.id.flow);
                // One LayoutParams with margins of 0, 5, 10 and 5 px is shared by all chips of
                // this row.
                LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                marginParams.setMargins(0, 5, 10, 5);
                if (flow != null) {
                    // Old chips are removed first, so a recycled row does not append to the
                    // previous item's labels.
                    flow.removeAllViews();
                }
                for (int j = 0; j < item.getLabel().size(); j++) {
                    TextView tv = new TextView(mContext);
                    tv.setPadding(15, 6, 15, 6);
                    tv.setTextSize(10);
                    tv.setSingleLine(true);
                    tv.setText(item.getLabel().get(j));
                    tv.setBackgroundResource(R.drawable.bg_shape_blue);
                    tv.setLayoutParams(marginParams);
                    tv.setTextColor(Color.parseColor("#4CAAF5"));
                    flow.addView(tv, marginParams);
                }
            }else {
                holder.getView(R.id.flow).setVisibility(View.INVISIBLE);
            }
        }
    }
}
