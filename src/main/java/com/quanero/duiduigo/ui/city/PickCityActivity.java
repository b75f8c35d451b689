/*
 * Lets the user pick a city from a screen showing the city found for the device location, a
 * four-column indexed grid of cities loaded from the server, and a search fragment over the same
 * list. initViews starts the location lookup, sets up the indexed list, requests the city list and
 * hides the search fragment. getDataFromServer appends the received cities to mDatas, gives them
 * to the adapter and, after indexing finishes, to the search fragment. Tapping a city posts its id
 * through changeCity; on success the name goes into FRApplication.mCityName and the activity
 * returns RESULT_OK with its launch intent and finishes.
 */
package com.quanero.duiduigo.ui.city;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.BaseActivity;
import com.quanero.duiduigo.utils.LocationUtils;
import com.quanero.duiduigo.views.city.EntityWrapper;
import com.quanero.duiduigo.views.city.IndexableAdapter;
import com.quanero.duiduigo.views.city.IndexableLayout;
import com.quanero.duiduigo.views.city.SimpleHeaderAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PickCityActivity extends BaseActivity {
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.iv_search)

    ImageView ivSearch;

    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.statusBar)
    View statusBar;
    private CityAdapter adapter;
    /**
     * Looked up from the same id as the bound progress field; hidden when the city list fails or
     * after indexing completes.
     */
    private FrameLayout mProgressBar;
    private SimpleHeaderAdapter mHotCityAdapter;
    /**
     * Accumulates the cities from the server; each onNext appends to it rather than replacing it,
     * and the same list is shared with the adapter and the search fragment.
     */
    private List<CityEntity> mDatas;
    private SearchView mSearchView;
    /**
     * Found in the layout during initViews and hidden there; the search icon shows it, and while
     * it is visible the back key is ignored.
     */
    private SearchFragment mSearchFragment;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.progress)
    FrameLayout progress;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // With no location the map stays empty and the lookup is sent without coordinates.
        Location location = LocationUtils.getInstance(this).showLocation();
        Map<String, Object> map=new HashMap<>();
        if (location!=null){
            map.put("longitude",location.getLongitude());
            map.put("latitude",location.getLatitude());
        }

        ApiClient.getApi().getLocation(map)
                .map(ApiClient::map)
                .subscribe(cities -> {
                    if (cities!=null){
                        if (mSession.getUserInfo()!=null){
                            // The first city of the result is stored as the user's city name; an
                            // empty name, or no user info at all, shows the not-located message
                            // instead of the current position.
                            mSession.getUserInfo().setCity_name(cities.get(0).getCity());
                            if (mSession.getUserInfo().getCity_name().equals("")){
                                tv_city.setText("未定位到城市");
                            }else{
                                tv_city.setText("当前位置:    "+mSession.getUserInfo().getCity_name());
                            }

                        }else{
                            tv_city.setText("未定位到城市");
                        }
                    }

                }, throwable -> {
                    // A failed lookup only shows a toast, leaving the city label as it was.
                    ShowMessage.showToast(this,throwable.getMessage());

                });



        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("城市定位");



        // Must be found before getDataFromServer and initSearch run, since both use this fragment.
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        mProgressBar = (FrameLayout) findViewById(R.id.progress);


        indexableLayout.setLayoutManager(new GridLayoutManager(this, 4));

        // Pinyin conversion is set up with the city dictionary before the list is indexed, so city
        // names are converted with that dictionary.
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this))
        );

        indexableLayout.setCompareMode(0);

        adapter = new CityAdapter(this);

        indexableLayout.setAdapter(adapter);

        // Created before getDataFromServer because the server callback adds its cities to this
        // list.
        mDatas = new ArrayList<>();

        getDataFromServer();


        indexableLayout.setOverlayStyle_Center();
        // A failed changeCity leaves the screen open and shows only an error toast; the chosen
        // city is not recorded anywhere until success.
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View view, int originalPosition, int currentPosition, CityEntity entity) {
                // The global city name is set only once the server confirms the change.
                // Both branches post the same city_id and finish the same way; the result carries
                // the activity's own launch intent.
                if (originalPosition >= 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("city_id", entity.getId());
                    ApiClient.getApi().changeCity(map)
                            .subscribe(response -> {
                                Log.e("czczczczc", "onItemClick: " + response.toString());
                                FRApplication.mCityName=entity.getName();
                                Toast.makeText(PickCityActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                Intent intent = getIntent();
                                PickCityActivity.this.setResult(RESULT_OK, intent);
                                finish();

                            }, throwable -> {
                                ShowMessage.showToast(PickCityActivity.this, throwable.getMessage());
                            });
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("city_id", entity.getId());

                    ApiClient.getApi().changeCity(map)
                            .subscribe(response -> {
                                Log.e("czczczczc1", "onItemClick: " + response.toString());
                                FRApplication.mCityName=entity.getName();
                                Toast.makeText(PickCityActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                Intent intent = getIntent();
                                PickCityActivity.this.setResult(RESULT_OK, intent);
                                finish();
                            }, throwable -> {
                                ShowMessage.showToast(PickCityActivity.this, throwable.getMessage());
                            });
                }
            }
        });

        adapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View view, int currentPosition, String indexTitle) {
            }
        });

        iniyGPSCityDatas();

        initSearch();

    }




    /**
     * Requests the full city list; on error it hides the progress view and toasts the message, on
     * success it hands the cities to the adapter for indexing.
     */
    private void getDataFromServer() {


        ApiClient.getApi().getCityList()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<CityEntity>>() {
                    @Override
                    public void onCompleted() {
                        Log.e("cxvxcvxc", "onError: 11111");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("cxvxcvxc", "onError: " + e.toString());
                        // Hiding the progress view here keeps it from staying on screen when no
                        // list arrives.
                        mProgressBar.setVisibility(View.GONE);
                        ShowMessage.showToast(PickCityActivity.this, e.getMessage());
                        Log.i("MainFragment", "" + e.getMessage());

                    }

                    @Override
                    public void onNext(List<CityEntity> cityList) {
                        Log.e("cxvxcvxc", "onError: 22222");

                        Log.i("onNext", cityList.toString());
                        mDatas.addAll(cityList);
                        Log.e("xzczxcz", "onNext: " + mDatas.toString());

                        // The callback runs once the adapter has built its indexed wrappers, and
                        // only then does the search fragment get the list and the progress view
                        // disappear.
                        adapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CityEntity>() {
                            @Override
                            public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                                mSearchFragment.bindDatas(mDatas);
                                mProgressBar.setVisibility(View.GONE);
                            }
                        });

                    }
                });
    }

    /**
     * Builds name-only CityEntity objects from the city_array string resource; the entities carry
     * no id.
     */
    private List<CityEntity> initDatas() {
        List<CityEntity> mDatas = new ArrayList<>();
        for (String item : Arrays.asList(getResources().getStringArray(R.array.city_array))) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setName(item);
            mDatas.add(cityEntity);
        }
        return mDatas;
    }

    private List<CityEntity> iniyHotCityDatas() {
        List<CityEntity> mHotDatas = new ArrayList<>();
        return mHotDatas;
    }



    /**
     * Returns a single placeholder entity whose name is the locating message.
     */
    private List<CityEntity> iniyGPSCityDatas() {
        List<CityEntity> mHotDatas = new ArrayList<>();
        mHotDatas.add(new CityEntity("定位中..."));
        return mHotDatas;
    }

    /**
     * Hides the search fragment so the indexed list shows first; the search icon handler is what
     * shows it again.
     */
    private void initSearch() {


        getSupportFragmentManager().beginTransaction()
                .hide(mSearchFragment)
                .commit();

    }

    @Override
    public void onBackPressed() {
        // While the search fragment is visible, the back press is consumed and nothing happens.
        if (!mSearchFragment.isHidden()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding comes after super.onCreate and connects the @BindView fields and the
        // @OnClick handler to the views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The back icon closes the screen without setting a result; the search icon shows the search
     * fragment over the list.
     */
    @OnClick({R.id.backIV, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.iv_search:
                getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_city;
    }
}
