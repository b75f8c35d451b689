/*
 * Shows goods in a two-column staggered grid and opens the goods detail screen for the tapped
 * item's id. newInstance stores an id in the arguments, and initViews reads it back along with the
 * session's base config. initViews then wires load-more, sets up the list and issues a data
 * request, in that order. Load-more raises page by one before each request. A separate helper asks
 * the user to confirm a phone number and then opens the dialer with it.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.GoodsSearch;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.adapter.MadeServiceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TabOneFragment extends BaseFragment {
    @BindView(R.id.hotReqRlv)
    RecyclerView providerRlv;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout mallSRL;
    private BaseConfig mBaseConfig;
    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;
    /**
     * Rows are kept here, but the adapter below is built from mData instead.
     */
    private List<GoodsSearch> goodsList = new ArrayList<>();
    private MadeServiceAdapter mMadeServiceAdapter;
    private List<GoodsSearch> mData;
    private int mId;
    private int page = 1;
    private TabOneFragment mTabOneFragment;
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.btn_content)
    Button btn_content;
    public TabOneFragment() {

    }

    /**
     * Puts id into the arguments Bundle under the key "id", where handleIntent reads it back
     * during initViews.
     */
    public static TabOneFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        TabOneFragment fragment = new TabOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void handleIntent() {
        // Bundle.getInt returns 0 when the "id" key is absent from the arguments.
        mId = getArguments().getInt("id");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_one;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The config is read from the session each time the views are initialised, and kept for
        // the fragment's lifetime.
        mBaseConfig = Session.getSession().getBaseConfig();
        mTabOneFragment = new TabOneFragment();
        handleIntent();

        // The listener and adapter are attached before the first request, so anything the request
        // delivers has a list to land in.
        initRefreshLayout();
        initProviderList();
        getDataFromServer();

    }

    private void initRefreshLayout() {
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // page starts at 1, so the first load-more asks for page 2, the next for page 3, and
            // so on; nothing here lowers it again.
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
    }

    private void initProviderList() {
        // The adapter gets mData and the item_made row layout.
        mMadeServiceAdapter = new MadeServiceAdapter(getContext(), R.layout.item_made, mData);
        // Two columns, scrolling vertically, with items of uneven height packed into the shorter
        // column.
        providerRlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        providerRlv.setAdapter(mMadeServiceAdapter);
        mMadeServiceAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            // The item is cast to GoodsSearch, the row type the adapter shows, and only its id is
            // passed on.
            GoodsSearch goodsSearch = (GoodsSearch) item;
            GoodsDetailActivity.startGoodsDetailActivity(getContext(), goodsSearch.getId());
        });
    }

    /**
     * Builds a yes/no dialog for phone; the positive button opens the dialer with a tel: URI, and
     * the negative button (null listener) just closes the dialog.
     */
    private void showCallDialog(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + phone + "？");
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // FLAG_ACTIVITY_NEW_TASK launches the dialer as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        final AlertDialog dialog = builder.create();
        // AlertDialog.getButton returns the buttons only once the dialog is shown, so the colours
        // must be set after show.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
