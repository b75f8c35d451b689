/*
 * Shows the details of one shop application loaded from the server. initViews runs three steps in
 * this order: set up the title bar, read the "id" extra into the id field, then send a request
 * carrying that id. The order matters because the request map reads id. Each value in the ShopBean
 * response is written into a text view. The brand row is filled or hidden based on the is_brand
 * flag, and request errors are logged and shown as a toast.
 */
package com.quanero.duiduigo.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopBean;
import com.quanero.duiduigo.network.core.ApiClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class LittleShopDetails extends BaseActivity{


    /**
     * As in the list screen, every bound id must exist in activity_littleshopdetails with a
     * compatible type.
     */
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.compay_name)
    TextView compayName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.is_brand)
    LinearLayout is_brand;

    /**
     * Application id taken from the starting intent; it is 0 when the intent has no "id" extra. It
     * is the only parameter sent to the server.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_littleshopdetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        initTitleBar();

        // Must come before getDataFromServer, which copies id into the request map; calling it
        // later would send the default 0.
        handleIntent();

        getDataFromServer();
    }

    private void getDataFromServer() {
        // Request parameters: a single "id" entry, with the int boxed as an Integer.
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);

        // The result arrives through the Subscriber callbacks below; onCompleted has nothing to do
        // because all work happens in onNext.
        ApiClient.getApi().applyInfo(map)
                .subscribe(new Subscriber<BaseResponse<ShopBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Both the log line and the toast show the exception's toString text,
                        // which is its class name and message.
                        Log.e("vvvv(", "onError: "+ e.toString());
                        ShowMessage.showToast(mContext,e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<ShopBean> listBaseResponse) {
                        // Joining each value to an empty string turns it into text, so a number
                        // prints as its digits and a null value shows as the word null. getData()
                        // is read again for each field.
                        compayName.setText(""+listBaseResponse.getData().getCompany_name());
                        name.setText(""+ listBaseResponse.getData().getName());
                        mobile.setText(""+listBaseResponse.getData().getMobile());
                        email.setText(""+listBaseResponse.getData().getEmail());
                        serviceName.setText(""+listBaseResponse.getData().service_name);
                        type.setText(""+listBaseResponse.getData().getType());
                        // Only a flag of exactly 1 fills the brand text, and the row keeps the
                        // visibility it has in the layout. Any other value, such as 0 or 2, hides
                        // the whole is_brand row and leaves the brand text unchanged.
                        if (listBaseResponse.getData().getIs_brand()==1) {
                            brand.setText(""+listBaseResponse.getData().getBrand());
                        }
                        else
                        {
                            is_brand.setVisibility(View.GONE);
                        }


                    }
                });


    }

    private void handleIntent()
    {



        // Default 0 is used when the extra is missing.
        id = getIntent().getIntExtra("id", 0);

    }

    private void initTitleBar()
    {
        // Same title-bar setup as the shop list screen: transparent status bar, the same
        // background and title, and a back icon that closes this screen.
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("我的小店");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
