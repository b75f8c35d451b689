/*
 * Shows the cities offered by the server in a three-column grid and handles the user's pick.
 * Start-up reads the "source" extra, may add a blank first entry, builds the adapter and fetches
 * the cities. When source equals SWITCH_CITY, a pick only returns the city to the caller. Any
 * other pick also reports the city to the server, stores it as the default city and returns it in
 * the launch intent. Both paths finish the screen.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.City;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.CityListAdapter;
import com.quanero.duiduigo.utils.CityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SwitchCityActivity extends BaseActivity implements CityListAdapter.OnItemClickListener {
    @BindView(R.id.backIV)
    ImageView mBackBtn;
    @BindView(R.id.titleTV)
    TextView mTitleTv;
    @BindView(R.id.rlv_city_list)
    RecyclerView mCityListRlv;
    @BindView(R.id.shadowView)
    View shadowView;

    private CityListAdapter mCityListAdatper;
    /**
     * May begin with a blank City placed by init; fetched cities are appended after it, and the
     * combined list is also saved into mSession.
     */
    private List<City> cityList = new ArrayList<>();
    private String source;

    /**
     * Value of the "source" extra that makes a pick return the city without reporting or saving
     * it.
     */
    public static final String SWITCH_CITY = "switch_city";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        handleIntent();
        init();
        setListeners();
        getCityList();
    }

    private void handleIntent() {
        source = getIntent().getStringExtra("source");
    }

    private void setListeners() {
        mCityListAdatper.setOnItemClickListener(this);
    }

    /**
     * 城市列表
     */
    private void getCityList() {
        // A null list is ignored, and a failed request shows the error message as a toast.
        ApiClient.getApi().serviceCity()
                .map(ApiClient::map)
                .subscribe(cities -> {
                    if (cities != null) {
                        cityList.addAll(cities);
                        mCityListAdatper.setData(cityList);
                        mSession.setCityList(cityList);
                    }
                }, e -> {
                    ShowMessage.showToast(this, e.getMessage());
                });
    }

    private void init() {
        shadowView.setVisibility(View.VISIBLE);
        // When the "is_apply" extra is true, an empty City is placed first, so it comes before
        // every fetched city in the grid.
        if (getIntent().getBooleanExtra("is_apply", false)) {
            City allCity = new City();
            cityList.add(allCity);
        }
        mCityListAdatper = new CityListAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mCityListRlv.setLayoutManager(manager);
        mCityListRlv.setAdapter(mCityListAdatper);
        mTitleTv.setText("切换城市");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_city;
    }

    @OnClick(R.id.backIV)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickListener(City city) {
        // Comparing against the constant keeps a missing (null) source on the else branch instead
        // of throwing.
        if (SWITCH_CITY.equals(source)) {
            Intent result = new Intent();
            result.putExtra("city", city);
            setResult(RESULT_OK, result);
        } else {
            Map<String, Object> params = new HashMap<>();
            // The report carries the picked city's id, and the refresh broadcast fires only when
            // it succeeds.
            params.put("city_id", city.getId());
            ApiClient.getApi().cityreport(params).subscribe(new Subscriber<BaseResponse<Object>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BaseResponse<Object> objectBaseResponse) {
                    Intent intent = new Intent("com.fat.rabbit.main.refersh");
                    sendBroadcast(intent);
                }
            });
            // The launch intent is reused as the result, so its original extras go back to the
            // caller along with "city".
            Intent result = getIntent();
            result.putExtra("city", city);
            setResult(RESULT_OK, result);
            // The default city is changed right away, whether or not the server report succeeds.
            CityManager.getInstance().setDefaultCity(city);
        }

        // The screen closes in both branches without waiting for the report.
        finish();
    }
}
