/*
 * Shows the shopping cart as an expandable list grouped by shop, loads it from the API in
 * initData1, and reloads it whenever the fragment is shown again. initViews creates the adapter
 * before the first request, because the response handler passes data into it. The adapter also
 * receives the footer views and reports deletions and count changes back through listeners. To
 * delete, initDelete splits datas into kept and removed copies and collects the selected SKU ids
 * into the shared buffer sb and the counter selectedCount, then changeIcon shows a bottom popup.
 * Confirming sends sb to deletecart and, on code 0, reloads the cart.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ralvonia.api.utils.ToastUtil;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShoppingCarDataBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.MainActivity;
import com.quanero.duiduigo.ui.adapter.ShoppingCarAdapter;
import com.quanero.duiduigo.views.RoundCornerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ShopFragment extends BaseFragment {


    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.iv_select_all1)
    ImageView ivSelectAll1;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.ll_select_all1)
    LinearLayout ll_select_all1;

    @BindView(R.id.btn_order)
    TextView btnOrder;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.btn_shopping)
    TextView btn_shopping;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.backIV)
    ImageView backIV;

    /**
     * Created once in initExpandableListView and kept for the fragment's life; each load only
     * calls setData on it.
     */
    private ShoppingCarAdapter shoppingCarAdapter;
    private Context context;
    private int cart_id;

    /**
     * Rebuilt every time the delete popup is shown, then started on the popup's content view.
     */
    private TranslateAnimation animation;

    /**
     * Latest cart from the server; initDelete reads it, and the popup's confirm click replaces it
     * with the kept groups before the delete request goes out.
     */
    private List<ShoppingCarDataBean.DataBean> datas;
    // This fragment's own binding, apart from the one BaseFragment makes and unbinds itself.
    private Unbinder unbinder;


    /**
     * Sets an empty Bundle as arguments, so getArguments() returns non-null for this fragment.
     */
    public static ShopFragment newInstance() {
        ShopFragment messagesFragment = new ShopFragment();
        messagesFragment.setArguments(new Bundle());
        return messagesFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come after the base call, because the @BindView ids are looked up inside
        // the view it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners set up by the bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Paired with dismissLoading, which is called in both onNext and onError of initData1.
        showLoading();
        // context must be set before initExpandableListView, since the adapter constructor
        // receives it.
        context = getContext();
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("购物车");
        backIV.setVisibility(View.GONE);
        titleTV.setTextColor(getResources().getColor(R.color.white));

        // The adapter must exist before initData1 runs, because the response handler calls setData
        // on it.
        initExpandableListView();
        initData1();

    }



    /**
     * The right title-bar label works as a toggle decided by its current trimmed text. One label
     * switches to edit mode: the delete button and select-all row are shown, and the price, order
     * button and ll are hidden. The other label switches back. btn_shopping posts a string event
     * on the default EventBus and then starts MainActivity.
     */
    @OnClick({R.id.tv_titlebar_right, R.id.btn_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_right:
                if (tvTitlebarRight.getText().toString().trim().equals("编辑")) {
                    tvTitlebarRight.setText("完成");
                    rlTotalPrice.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                    llSelectAll.setVisibility(View.VISIBLE);
                } else {
                    tvTitlebarRight.setText("编辑");
                    rlTotalPrice.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    llSelectAll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_shopping:
                Intent intent = new Intent(getContext(), MainActivity.class);
                EventBus.getDefault().post("111");
                getContext().startActivity(intent);
                break;
        }
    }

    private void initTitleBar() {

    }

    /**
     * Called from initViews, after a successful delete, and when the fragment is shown again. A
     * null response leaves the current list untouched, but the loading indicator is dismissed in
     * every case.
     */
    private void initData1() {

        ApiClient.getApi().ShoppingCarDataBean().subscribe(new Subscriber<ShoppingCarDataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Zhaoshang", "" + e.getMessage());
                dismissLoading();

            }

            @Override
            public void onNext(ShoppingCarDataBean shoppingCarDataBean) {
                if (shoppingCarDataBean != null) {
                    Log.e("zhaoshang", "onNext: " + shoppingCarDataBean.toString());
                    datas = shoppingCarDataBean.getData();
                    initExpandableListViewData(datas);
                }

                dismissLoading();
            }
        });

    }

    /**
     * Connects the adapter's delete callback to initDelete and its count-change callback to
     * getAdvert.
     */
    private void initExpandableListView() {
        shoppingCarAdapter = new ShoppingCarAdapter(context, tv_num, llSelectAll, ll_select_all1, ivSelectAll, ivSelectAll1, btnOrder, btnDelete, rlTotalPrice, tvTotalPrice);
        elvShoppingCar.setAdapter(shoppingCarAdapter);

        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                initDelete();
            }
        });

        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(String sku, int count, int sku_id) {
                Log.e("hbc", "onChangeCount: " + sku + " " + count + " " + sku_id);
                getAdvert(sku, count, sku_id);
            }
        });
    }

    /**
     * With a non-empty list, every group is expanded, group clicks are consumed, and the screen is
     * reset to normal (non-edit) mode. With a null or empty list, the empty placeholder and
     * select-all row are shown, while the list, footer and edit toggle are hidden.
     */
    private void initExpandableListViewData(List<ShoppingCarDataBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            shoppingCarAdapter.setData(data);
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }

            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes the click, so the ExpandableListView never collapses
                    // a group that was expanded above.
                    return true;
                }
            });
            tvTitlebarRight.setVisibility(View.VISIBLE);
            // Resetting the label keeps it in step with the normal-mode visibilities set below,
            // even if a reload happens while edit mode is on.
            tvTitlebarRight.setText("编辑");
            rlNoContant.setVisibility(View.GONE);

            llSelectAll.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);

        } else {
            llSelectAll.setVisibility(View.VISIBLE);
            tvTitlebarRight.setVisibility(View.GONE);
            rlNoContant.setVisibility(View.VISIBLE);

            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
        }
    }

    /**
     * Comma-terminated SKU ids to delete; for example, ids 5 and 9 give "5,9,". It is appended to
     * in initDelete and sent as is by getCateList. It is cleared when the popup is dismissed, when
     * close is pressed, or after a successful delete.
     */
    private StringBuffer sb = new StringBuffer();
    /**
     * Counts selected goods, not SKUs; changeIcon shows the count in the popup and then resets it
     * to zero.
     */
    private int selectedCount = 0;

    /**
     * 完成删除操作
     */
    private void initDelete() {

        boolean flag = false;//判断是否选中了要删除的商品的标志
        List<ShoppingCarDataBean.DataBean.GoodsListBean> goodsList;
        // Clones of groups that are not selected, each refilled below with its unselected goods;
        // this is the cart that would remain.
        List<ShoppingCarDataBean.DataBean> datas1 = new ArrayList<>();
        // Clones of selected groups, each refilled below with its selected goods.
        List<ShoppingCarDataBean.DataBean> datasTemp = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            goodsList = datas.get(i).getGoods();
            if (datas.get(i).isSelect_shop()) {//代表组以及被选中
                // The clone keeps the group's own fields, and its goods list is replaced with an
                // empty one so the loop below can refill it.
                datasTemp.add(datas.get(i).clone());
                datasTemp.get(datasTemp.size() - 1).setGoods(new ArrayList<ShoppingCarDataBean.DataBean.GoodsListBean>());
                flag = true;
            } else {
                datas1.add(datas.get(i).clone());
                datas1.get(datas1.size() - 1).setGoods(new ArrayList<ShoppingCarDataBean.DataBean.GoodsListBean>());
            }


            // Example: group A is not selected and holds g1 (selected, SKUs 5 and 9) and g2. After
            // this loop, A's clone in datas1 holds [g2], sb is "5,9,", selectedCount is 1, and
            // flag is true.
            for (int j = 0; j < goodsList.size(); j++) {
                ShoppingCarDataBean.DataBean.GoodsListBean gl = goodsList.get(j);
                if (gl.isSelect()) {
                    if (datasTemp.size() > 0) {
                        datasTemp.get(datasTemp.size() - 1).getGoods().add(gl);
                    }
                    selectedCount++;
                    for (int k = 0; k < gl.getSku().size(); k++) {
                        sb.append(gl.getSku().get(k).getSku_id() + ",");
                    }
                    flag = true;
                } else {
                    datas1.get(datas1.size() - 1).getGoods().add(gl);
                }
            }

        }


        // flag is true if any group or any good was selected; otherwise only a toast is shown and
        // no request is made.
        if (flag) {
            changeIcon(datas1);
        } else {
            ToastUtil.showToast(context, "请选择要删除的商品");
        }

    }

    /**
     * Builds a new bottom popup on every call, anchored to btnDelete. It is focusable and
     * outside-touchable, so a tap outside dismisses it. Every dismissal clears sb and restores the
     * window alpha through the listener below.
     */
    private void changeIcon(final List<ShoppingCarDataBean.DataBean> datas1) {
        popupView = View.inflate(getContext(), R.layout.popwindow_dele, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sb.delete(0, sb.length());
                setBackgroundAlpha(1.0f);

            }
        });

        Log.e("hbc", "changeIcon: " + datas1.size());


        // A background drawable is what lets outside touches dismiss a PopupWindow on older
        // Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // The Y offset goes from one parent height down to zero, so the popup slides up from the
        // bottom, accelerating over 200 ms.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        final TextView tvDel = popupView.findViewById(R.id.tv_num);
        tvDel.setText("" + selectedCount);
        // Reset once the count is shown, so the next initDelete starts counting from zero.
        selectedCount = 0;
        TextView dele = popupView.findViewById(R.id.tv_dele);

        dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // datas is swapped for the kept groups before the request; the reload after a
                // successful delete then replaces it with the server's list.
                datas = datas1;
                getDataFromServer();
            }
        });

        TextView close = popupView.findViewById(R.id.closeTv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();

                }
                sb.delete(0, sb.length());
                setBackgroundAlpha(1.0f);
            }
        });
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            sb.delete(0, sb.length());
        }

        popupWindow.showAtLocation(btnDelete, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//相对位置
        popupView.startAnimation(animation);//启动动画

        // Dims the activity window to 70% while the popup is open; the dismiss listener, the close
        // button and a successful delete each set it back to 1.0.
        setBackgroundAlpha(0.7f);
    }


    /**
     * Shows the same delete layout inside a RoundCornerDialog that an outside touch or the first
     * back press cannot close. The count shows sb.length(), which is the character length of the
     * id string. Both buttons only dismiss the dialog.
     */
    private void showDeleteDialog(final List<ShoppingCarDataBean.DataBean> datas1) {
        View view = View.inflate(context, R.layout.popwindow_dele, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.Dialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tvDel = view.findViewById(R.id.tv_num);
        TextView tvConfirmDeleteDialogSure = view.findViewById(R.id.tv_dele);
        TextView tvConfirmDeleteDialogCancel = view.findViewById(R.id.closeTv);
        tvDel.setText("" + sb.length());
        tvConfirmDeleteDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
        tvConfirmDeleteDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Most recent popup and its content view; read by the close button, the dismiss listener and
     * the delete response.
     */
    private PopupWindow popupWindow;
    private View popupView;
    // Consumes the first back key press so the dialog is not dismissed by it
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only a key event with repeat count zero is consumed; repeats return false and go to
            // the dialog's default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };


    private void getDataFromServer() {
        getCateList();

    }

    /**
     * Maps the adapter's values to keys: sku becomes goods_id, sku_id becomes number, and count
     * becomes type unless count is 10.
     */
    private void getAdvert(String sku, int count, int sku_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", sku);
        if (count != 10)
            params.put("type", count);
        params.put("number", sku_id);
    }


    /**
     * Sends sb as the sku_id parameter to deletecart. Only a response with code 0 is acted on: it
     * shows a toast, reloads, clears sb, dismisses the popup and restores the alpha. Any other
     * code leaves the popup open and sb unchanged.
     */
    private void getCateList() {
        Map<String, Object> params = new HashMap<>();
        // Turns the buffer into a string, e.g. "5,9," with its trailing comma.
        params.put("sku_id", "" + sb);

        ApiClient.getApi().deletecart(params).subscribe(new Subscriber<BaseResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                Log.e("dele", "onNext: " + baseResponse);
                if (baseResponse.getCode() == 0) {
                    {
                        ToastUtil.show(getActivity(), "删除成功", 0);
                        // The reload is asynchronous; the sb.delete just after it does not touch
                        // the request already sent.
                        initData1();
                        sb.delete(0, sb.length());
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();

                        }
                        setBackgroundAlpha(1.0f);


                    }

                }

            }
        });


    }

    /**
     * Sets the activity window's alpha (0.7 to dim, 1.0 to restore) and adds FLAG_DIM_BEHIND on
     * every call; mActivity is the activity held by BaseFragment.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on fragment show/hide transactions, so the cart is fetched again
        // each time this tab becomes visible.
        if (!hidden) {
            //刷新数据
            initData1();
        }
    }

}
