/*
 * Shows a shop's company details. initViews registers the fragment with EventBus. The sticky
 * subscriber initContent then fills four text views and loads the two license images once a
 * ShopDetail.DataBean is posted or has already been posted. The stored data feeds the click
 * handler: a license image opens full screen in PhotoShowActivity, and the contact view shows a
 * dial dialog. onCreateView binds the views through ButterKnife, and onDestroyView unbinds them
 * and unregisters from EventBus, so the subscriber and click targets live only while the view
 * exists.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.ShopDetail;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;
import com.quanero.duiduigo.utils.MyUiUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyDesFragment extends BaseFragment {
    private Unbinder mUnbinder;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.main_product)
    TextView main_product;
    @BindView(R.id.main_product1)
    TextView main_product1;
    @BindView(R.id.ren_book)
    TextView ren_book;
    @BindView(R.id.bus_license)
    ImageView bus_license;
    @BindView(R.id.food_bus_license)
    ImageView food_bus_license;

    /**
     * mData1 keeps the last non-null event so the click handler can pass the license URLs on; it
     * stays null until initContent has run.
     */
    private ShopDetail.DataBean mData, mData1;
    private BaseConfig mBaseConfig;

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Registration happens here and is paired with the isRegistered check in onDestroyView.
        EventBus.getDefault().register(this);
        mBaseConfig = mSesson.getBaseConfig();
    }


    /**
     * Because the subscription is sticky, it also receives the most recently posted DataBean at
     * registration, so data posted before this fragment existed still fills the views. MAIN
     * delivery keeps the view updates on the UI thread. A null event leaves the views and mData1
     * unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void initContent(ShopDetail.DataBean data) {
        if (data != null) {
            mData1 = data;
            company_name.setText(data.getCompany_name());
            address.setText(data.getLaw());
            // Appending "" turns the value into a String, so setText shows it as text rather than
            // picking an int overload; a null value shows as "null".
            main_product.setText(data.getTrade() + "");
            main_product1.setText(data.tel);
            // The placeholder image shows until Glide finishes loading the URL, and centerCrop
            // fills the ImageView. The load is tied to the hosting activity's lifecycle.
            Glide.with(getActivity()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_detail).centerCrop()).load(data.getBus_license()).into(bus_license);
            Glide.with(getActivity()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_detail).centerCrop()).load(data.getFood_bus_license()).into(food_bus_license);
        }
    }

    /**
     * The binding class attaches this handler to exactly these three views. Both license cases
     * read mData1, so they depend on initContent having delivered data first.
     */
    @OnClick({R.id.bus_license, R.id.food_bus_license, R.id.tv_contact})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.lines:
                if (mBaseConfig != null) {
                    MyUiUtils.showCallDialog(mBaseConfig.getContact(), getContext());
                }
                break;
            case R.id.tv_contact:
                showCallDialog("010-55550100");
                break;
            case R.id.bus_license:
                // The image URL reaches PhotoShowActivity under the "url" extra key.
                Intent intent = new Intent(getContext(), PhotoShowActivity.class).putExtra("url", mData1.getBus_license());
                startActivity(intent);
                break;
            case R.id.food_bus_license:
                Intent intent1 = new Intent(getContext(), PhotoShowActivity.class).putExtra("url", mData1.getFood_bus_license());
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_des;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView means the views already exist in v; the returned
        // Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // The isRegistered check means unregister runs only for a fragment that actually reached
        // register in initViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void showCallDialog(String tel) {
        // requireNonNull throws a NullPointerException here if the fragment is no longer attached
        // to an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + tel + "？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            Intent service = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55550100"));
            service.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(service);
        });

        builder.setNegativeButton("取消", null);

        AlertDialog dialog = builder.create();

        dialog.show();

        // getButton returns the buttons only once the dialog has been shown, which is why the
        // colors are set after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

    }
}
