/*
 * Screen that picks log receivers from a paged server list. The "receiver" API call fills mBeans
 * through getData, where page 1 replaces the list and later pages are appended; pull-to-refresh
 * and load-more reuse the mMap query and change its "page" entry. Ticking a row's checkbox adds or
 * removes a RecevierBean in mRecevierBeanList. On submit that selection goes to DutyActivity or
 * AddTaskActivity when the "type" extra is "duty" or "task", and otherwise is posted as a sticky
 * EventBus event, then the screen closes. A popup on the text label reloads with type 1 or 2.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LogReceiverListBean;
import com.quanero.duiduigo.model.RecevierBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 添加日志接收人
 */
public class AddLogReceiverActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    /**
     * Current selection; contains and remove are called with fresh RecevierBean objects, so
     * matching depends on how RecevierBean defines equals.
     */
    private List<RecevierBean> mRecevierBeanList = new ArrayList<>();
    private String mType;
    /**
     * All rows loaded so far across pages; the adapter is handed this same list.
     */
    private List<LogReceiverListBean.DataBean> mBeans = new ArrayList<>();
    private LogReceiverAdapter mLogReceiverAdapter;
    /**
     * Query reused by refresh and load-more, so a "page" key, once put, stays in it.
     */
    private HashMap<String, Object> mMap;
    /**
     * Starts at 1. The first load sends no "page" key; a refresh sets it back to 1.
     */
    private int page = 1;
    private RecevierBean list;
    private String mAddreceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_log_receiver;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // The same "type" extra later picks the submit target, so a value of "duty" or "task" also
        // counts as non-null here.
        mType = intent.getStringExtra("type");
        mAddreceiver = intent.getStringExtra("addreceiver");

        initTitbleBar();
        initRecyclerView();

        mMap = new HashMap<>();
        // Any non-null extra queries type 2 and labels the filter 客户; with no extra an empty
        // string is sent, for example a plain launch sends type "".
        if (mType != null) {

            mMap.put("type", 2);
            text.setText("客户");
        } else {

            mMap.put("type", "");
        }
        // The first request goes out before the refresh listeners are attached in
        // initRefreshLayout.
        getData(mMap);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        //刷新
        hotSRl.setOnRefreshListener(refreshLayout -> {
            // Setting page to 1 before the request makes onNext clear mBeans, so a refresh
            // replaces rows instead of adding to them.
            page = 1;
            if (mType != null) {

                mMap.put("type", 2);
                text.setText("客户");
            } else {

                mMap.put("type", "");
            }
            mMap.put("page", page);
            getData(mMap);
        });
        //加载
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            // page rises before the request: after the first page a load-more sends page 2, and
            // onNext appends those rows because page is no longer 1.
            page++;
            if (mType != null) {
                mMap.put("type", 2);
                text.setText("客户");
            } else {
                mMap.put("type", "");
            }
            mMap.put("page", page);
            getData(mMap);
        });
    }

    private void initRecyclerView() {
        // The adapter starts with null data; rows come later through setDatas in getData. On a
        // later call only a redraw is requested.
        if (mLogReceiverAdapter == null) {
            mLogReceiverAdapter = new LogReceiverAdapter(this, R.layout.item_logreceiver_list, null);
            mRecyclerView.setAdapter(mLogReceiverAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration
                    .VERTICAL));
        } else {
            mLogReceiverAdapter.notifyDataSetChanged();
        }

    }


    /**
     * On success the refresh or load-more indicator is stopped in onCompleted. If the call errors,
     * onError stops it and shows a message.
     */
    private void getData(Map<String, Object> map) {
        //日志-接收人
        ApiClient.getApi().receiver(map).subscribe(new Subscriber<LogReceiverListBean>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(hotSRl);
                Toast.makeText(AddLogReceiverActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(LogReceiverListBean bean) {
                // A null data list returns before touching mBeans, so the rows shown stay as they
                // were.
                List<LogReceiverListBean.DataBean> data = bean.getData();
                if (data == null) {
                    return;
                }
                // page is read when the response arrives, so it reflects the latest refresh,
                // load-more or popup choice.
                if (page == 1) {
                    mBeans.clear();
                }
                // An empty page adds no rows and skips setDatas.
                if (data != null && data.size() > 0) {
                    mBeans.addAll(data);
                    mLogReceiverAdapter.setDatas(mBeans);
                    hotSRl.setEnableLoadMore(data != null && data.size() > 0);
                }
            }
        });

    }

    /**
     * Title bar setup; it also makes the text label tappable so it opens the type filter popup.
     */
    private void initTitbleBar() {
        text.setVisibility(View.VISIBLE);
        titleTV.setText("添加日志接受人");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        // setTextSize with one argument uses sp units, so 18 scales with the user's font setting.
        titleTV.setTextSize(18);
        nextIV.setImageResource(R.mipmap.icon_add_person);
        nextIV.setVisibility(View.VISIBLE);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopwindow();
            }
        });
    }

    /**
     * Replaced with a new popup on each tap of the label.
     */
    PopupWindow mPopupWindow;

    private void showPopwindow() {
        View view = View.inflate(this, R.layout.popwindow_type, null);

        // Full width, content height; the white background together with outside-touchable lets a
        // tap outside close it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        // Drops down 20 pixels below the label.
        mPopupWindow.showAsDropDown(text, 0, 20);

        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses a new map holding only type 1, not mMap, so a later refresh or
                // load-more goes back to mMap's type; page = 1 makes the reply replace the list.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 1);
                page = 1;
                getData(map);
            }
        });
        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as btn1 but with type 2.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 2);
                page = 1;
                getData(map);
            }
        });
    }

    @OnClick({R.id.backIV, R.id.nextIV, R.id.btn_summit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextIV:
                Intent intent = new Intent(this, addPersonActivity.class);
                // Tells addPersonActivity it was opened from the receiver screen via the
                // "receiver" extra.
                intent.putExtra("receiver", "receiver");
                startActivity(intent);
                break;
            case R.id.btn_summit:
                // Re-reads the launch extra: "duty" and "task" start a screen with the selection,
                // and any other value or none posts it as a sticky event, so a subscriber that
                // registers later still gets it.
                String stringExtra = getIntent().getStringExtra("type");
                if (stringExtra!=null&&stringExtra.equals("duty")){
                    Intent intent1=new Intent(this, DutyActivity.class);
                    // The cast holds because mRecevierBeanList is an ArrayList.
                    intent1.putExtra("list", (Serializable) mRecevierBeanList);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }else if (stringExtra!=null&&stringExtra.equals("task")){
                    Intent intent2=new Intent(this, AddTaskActivity.class);
                    intent2.putExtra("list", (Serializable) mRecevierBeanList);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }else{
                    EventBus.getDefault().postSticky(mRecevierBeanList);
                }
                // Runs after every branch, so this screen always closes on submit.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Inner class so rows can read and change the activity's mRecevierBeanList.
     */
    public class LogReceiverAdapter extends CommonAdapter<LogReceiverListBean.DataBean> {
        public LogReceiverAdapter(Context context, int layoutId, List<LogReceiverListBean.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, LogReceiverListBean.DataBean mList, int position) {
            ImageView img_head = holder.getView(R.id.img_header);

            // Avatars are cropped with 8 px rounded corners and decoded at 300 by 300.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).override(300, 300);
            Glide.with(mContext).load(mList.getAvatar()).apply(options).into(img_head);

            if (mList.getAvatar() != "") {
                Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).dontAnimate().error(R.mipmap.default_img)).load(mList.getAvatar()).apply(options).into(img_head);
            } else {
                Glide.with(mContext).load(R.mipmap.default_img).apply(options).into(img_head);
            }
            holder.setText(R.id.tv_name, mList.getName());
            holder.setText(R.id.tv_company, mList.getCompany());
            holder.setText(R.id.tv_position, mList.getPosition());
            // 1, 2 and 3 map to 同事, 客户 and 其他; any other value leaves tv_type as it was.
            if (mList.getType() == 1) {
                holder.setText(R.id.tv_type, "同事");
            } else if (mList.getType() == 2) {
                holder.setText(R.id.tv_type, "客户");
            } else if (mList.getType() == 3) {
                holder.setText(R.id.tv_type, "其他");
            }

            CheckBox checkBox = holder.getView(R.id.check);
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not add or remove entries.
            checkBox.setOnCheckedChangeListener(null);
            // A row shows as ticked when an equal RecevierBean built from its avatar, name and id
            // is already selected.
            checkBox.setChecked(mRecevierBeanList.contains(new RecevierBean(mList.getAvatar(), mList.getName(), mList.getId())));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ticking adds a new bean and unticking removes an equal one from the shared
                    // selection.
                    if (b == true) {
                        checkBox.setChecked(true);
                        RecevierBean list = new RecevierBean(mList.getAvatar(), mList.getName(), mList.getId());
                        mRecevierBeanList.add(list);
                    } else {
                        checkBox.setChecked(false);
                        RecevierBean list = new RecevierBean(mList.getAvatar(), mList.getName(), mList.getId());
                        mRecevierBeanList.remove(list);
                    }
                }
            });
        }
    }

}
