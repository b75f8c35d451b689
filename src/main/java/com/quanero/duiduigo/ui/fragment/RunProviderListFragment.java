/*
 * Lists the service providers of one category id, fetched once from the servicePvd call when the
 * views are created. A non-empty result goes to the adapter and hides the empty panel. A null or
 * empty result clears the adapter, shows the empty panel and wires its two buttons; the contact
 * button opens a confirm dialog that dials the contact number from the session's base config.
 * Errors only show a toast with the throwable's message.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProviderShopListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 跑腿供应商列表
 *
 */
public class RunProviderListFragment extends BaseFragment {
    @BindView(R.id.providerRlv)
    RecyclerView            providerRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout      mallSRL;
    @BindView(R.id.emptyRl)
    LinearLayout            emptyRl;
    @BindView(R.id.btn_publish)
    Button                  btn_publish;
    @BindView(R.id.btn_content)
    Button                  btn_content;
    /**
     * This is the adapter's initial list; later results replace the adapter data through setDatas
     * rather than filling this list.
     */
    private List<Provider>  providerList = new ArrayList<>();
    private ProviderShopListAdapter providerListAdapter;
    private int             id; //分类id
    /**
     * Read from Session in initViews and may be null, which the contact button checks.
     */
    private BaseConfig      mBaseConfig;


    /**
     * The category id is stored under "id", the key handleIntent reads.
     */
    public static RunProviderListFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        RunProviderListFragment runProviderListFragment = new RunProviderListFragment();
        runProviderListFragment.setArguments(bundle);
        return runProviderListFragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_run_provider_list;
    }

    @Override public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // The config is captured before the request, so the contact button uses the config that
        // existed when the views were created.
        mBaseConfig = Session.getSession().getBaseConfig();
        handleIntent();
        initProviderList();
        getDataFromServer();
    }

    private void handleIntent() {
        Bundle args = getArguments();
        // getArguments is not null-checked here, so the fragment must come from newInstance. A
        // missing "id" key reads as 0.
        id = args.getInt("id");
    }

    private void initProviderList() {
        providerListAdapter = new ProviderShopListAdapter(getContext(), R.layout.item_run_provider, providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        providerRlv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        providerListAdapter.setOnItemClickListener((viewGroup, view, o, i, o1) -> {

        });
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        // The category id is sent to the server as "cate_id".
        params.put("cate_id", id);
        ApiClient.getApi().servicePvd(params).map(ApiClient::map).subscribe(new Subscriber<List<Provider>>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable throwable) {
                ShowMessage.showToast(getContext(), throwable.getMessage());
            }

            @Override public void onNext(List<Provider> providers) {
                // A null list and an empty list both take the empty branch.
                if(providers!=null&&providers.size()>0){
                    emptyRl.setVisibility(View.GONE);
                    providerListAdapter.setDatas(providers);
                }else {
                    providerListAdapter.setDatas(null);
                    emptyRl.setVisibility(View.VISIBLE);
                    // These listeners are set only when an empty result arrives, and a later empty
                    // result replaces them.
                    btn_publish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    btn_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the session had no base config, tapping the contact button does
                            // nothing.
                            if(mBaseConfig!=null){
                                showCallDialog(mBaseConfig.getContact());
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Asks for confirmation before opening the dialer. ACTION_DIAL with a tel: URI fills in the
     * number but does not place the call.
     */
    private void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + phone + "？");

        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        builder.setNegativeButton("取消", null);

        AlertDialog dialog = builder.create();
        dialog.show();

        // AlertDialog creates its buttons only in show(), so the colours can only be set after the
        // dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
