/*
 * Lists providers for one category id, fetched once from the service provider API when the view is
 * set up. newInstance stores the id; initViews loads the base config from the session, reads the
 * id, builds the list and sends the request. A non-empty result fills the adapter and hides the
 * empty-state panel. An empty or null result clears the list, shows the panel and wires its two
 * buttons, and the contact button offers to dial the number taken from the base config.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.quanero.duiduigo.ui.adapter.ProviderPlanListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PlanProviderListFragment extends BaseFragment {
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    private ProviderPlanListAdapter providerListAdapter;
    private List<Provider> providerList = new ArrayList<>();
    /**
     * Category id sent as cate_id; getInt returns 0 when the argument is missing.
     */
    private int id;
    private BaseConfig mBaseConfig;

    public static PlanProviderListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        PlanProviderListFragment fragment = new PlanProviderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View fragmentRoot, @Nullable Bundle savedInstanceState) {
        // Read before the request so the contact button's handler has the config; it may be null,
        // which that handler checks.
        mBaseConfig = Session.getSession().getBaseConfig();
        handleIntent();
        initProviderList();
        getDataFromServer();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan_provider_list;
    }

    private void handleIntent() {
        id = getArguments().getInt("id");
    }

    private void initProviderList() {
        // The adapter starts with this fragment's own list, which nothing fills; results come in
        // later through setDatas.
        providerListAdapter = new ProviderPlanListAdapter(getContext(), R.layout.item_run_provider, providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);

        providerListAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
        });


    }

    /**
     * 通过网络,获取数据
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", id);
        ApiClient.getApi().servicePvd(params).map(ApiClient::map).subscribe(new Subscriber<List<Provider>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure shows its message as a toast and leaves the list and the empty view as
                // they were.
                ShowMessage.showToast(getContext(), e.getMessage());
            }

            @Override
            public void onNext(List<Provider> interfaceContents) {
                if (interfaceContents != null && interfaceContents.size() > 0) {

                    emptyRl.setVisibility(View.GONE);
                    providerListAdapter.setDatas(interfaceContents);

                } else {
                    // Clears any earlier rows before the empty panel is shown.
                    providerListAdapter.setDatas(null);
                    emptyRl.setVisibility(View.VISIBLE);
                    btn_publish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // The button listeners are set only in this branch, so the buttons respond
                    // only after an empty result.
                    btn_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Without a base config from the session, tapping the contact button
                            // does nothing.
                            if (mBaseConfig!=null){
                                showCallDialog(mBaseConfig.getContact());
                            }

                        }
                    });

                }
            }
        });


    }

    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.btn_content)
    Button btn_content;

    /**
     * 显示拨打客服电话的对话框
     */
    private void showCallDialog(String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());// 创建对话框构建器
        builder.setTitle("联系客服"); // 设置标题
        builder.setMessage("拨打这个号码" + number + "？"); // 设置内容
        builder.setPositiveButton("确定", (dialog, which) -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);

        AlertDialog dialog = builder.create();
        dialog.show();
        // Button colours are set after show, because getButton returns the dialog's buttons only
        // once the dialog has been created.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
