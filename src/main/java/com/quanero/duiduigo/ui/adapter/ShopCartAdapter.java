/*
 * Binds shopping-cart rows: selection checkbox, cover image, name, price (points or currency) and
 * quantity. Tapping the row, the +/- buttons or the quantity text each starts a cart request
 * through ApiClient. Local state (the selection flag or num) changes only in the success callback,
 * after which the whole list is redrawn and the OperationListener, if set, is asked to recheck
 * select-all and refresh the total from the returned ShopCardList. The selected ids sent to the
 * server are worked out again from mDatas on each request by getSelectGoodsIds. ProgressUtils
 * casts mContext to Activity, so the adapter must be created with an Activity context.
 */
package com.quanero.duiduigo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.ralvonia.ui.window.ShowProgressDialog;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CarGoods;
import com.quanero.duiduigo.model.ShopCardList;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.ShopcartInputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartAdapter extends CommonAdapter<CarGoods> {

    /**
     * Optional host callback; every call site checks it for null.
     */
    private OperationListener operationListener;

    public ShopCartAdapter(Context context, List<CarGoods> list) {
        super(context, R.layout.item_shop_cart, list);
    }

    @Override
    protected void convert(ViewHolder holder, CarGoods carGoods, int position) {
        // The checkbox mirrors isSelectAll, which changes only after a successful select request.
        holder.setChecked(R.id.selectedCB, carGoods.isSelectAll());
        Glide.with(mContext).load(carGoods.getCover()).into(holder.getImageView(R.id.coverIV));
        holder.setText(R.id.pnameTV, carGoods.getPname());
        // Points items (is_points == 1) show getSingle with the 积分 suffix; all other items show
        // getPrice through formatPriceWithPrefix.
        if (carGoods.getIs_points() == 1) {
            holder.setText(R.id.priceTV, carGoods.getSingle() + " 积分");
        } else {
            holder.setText(R.id.priceTV, StringUtils.formatPriceWithPrefix("" + carGoods.getPrice()));
        }
        holder.getConvertView().setOnClickListener(view -> {
            // getSelectGoodsIds returns a fresh list, so toggling this row's id in it leaves
            // adapter state untouched until the server confirms.
            List<Integer> selectGoodsList = getSelectGoodsIds();
            if (carGoods.isSelectAll()) {
                // The Integer cast selects remove(Object) rather than remove(int index). With [3,
                // 5] and id 5, this removes the value 5 instead of trying index 5.
                selectGoodsList.remove((Integer) carGoods.getId());
            } else {
                selectGoodsList.add(carGoods.getId());
            }
            Map<String, Object> params = new HashMap<>();
            // The server receives the complete selection after the toggle, not just this row's
            // change.
            params.put("cart_ids", selectGoodsList);
            ProgressUtils.show((Activity) mContext);
            ApiClient.getApi().selectCarGoods(params)
                    .map(ApiClient::map)
                    .subscribe(shopCardList -> {
                        // The flag flips only on success; on failure the error path only dismisses
                        // the progress indicator, so the row stays as it was.
                        carGoods.setSelectAll(!carGoods.isSelectAll());
                        notifyDataSetChanged();
                        if (operationListener != null) {
                            operationListener.checkSelectAll(carGoods);
                            operationListener.updateTotalMoney(shopCardList);
                        }
                        ProgressUtils.dismiss();
                    }, throwable -> ProgressUtils.dismiss());
        });
        // Type 0 asks the server to decrease the quantity; type 1, bound to addIV below, asks it
        // to increase.
        holder.setOnClickListener(R.id.subIV, view1 -> addAndSubGoodsToCart(carGoods, 0));
        holder.setText(R.id.countTV, carGoods.getNum() + "");
        holder.setOnClickListener(R.id.addIV, view -> addAndSubGoodsToCart(carGoods, 1));
        holder.setOnClickListener(R.id.countTV, view -> {
            ShopcartInputDialog dialog = new ShopcartInputDialog(mContext) {
                @Override
                protected void setNum(int num) {
                    ProgressUtils.show((Activity) mContext);
                    Map<String, Object> params = new HashMap<>();
                    params.put("sid", carGoods.getSid());
                    params.put("num", num);
                    ApiClient.getApi().cartEdit(params)
                            .map(ApiClient::map)
                            .subscribe(shopCardList -> {
                                ProgressUtils.dismiss();
                                carGoods.setNum(num);
                                ShopCartAdapter.this.notifyDataSetChanged();
                                ShowMessage.showToast(mContext, "修改成功");
                                if (operationListener != null) {
                                    operationListener.checkSelectAll(carGoods);
                                    if (carGoods.isSelectAll()) {
                                        operationListener.updateTotalMoney(shopCardList);
                                    }
                                }
                            }, throwable -> ProgressUtils.dismiss());
                }
            };
            dialog.show();
        });

    }

    /**
     * Collects the rows whose isSelectAll is true, in list order; returns an empty list when
     * mDatas is null.
     */
    private List<CarGoods> getSelectGoods() {
        List<CarGoods> goodsList = new ArrayList<>();

        if (mDatas != null) {
            for (CarGoods goods : mDatas) {
                if (goods.isSelectAll()) goodsList.add(goods);
            }
        }
        return goodsList;
    }

    /**
     * Ids of the selected rows with duplicates dropped: two selected rows with id 7 produce a
     * single 7. First-seen order is kept.
     */
    public List<Integer> getSelectGoodsIds() {
        List<CarGoods> goodsList = getSelectGoods();
        List<Integer> list = new ArrayList<>();
        if (goodsList != null && goodsList.size() > 0) {
            for (CarGoods goods : goodsList) {
                if (!list.contains(goods.getId())) {
                    list.add(goods.getId());
                }
            }
        }
        return list;
    }

    /**
     * Same de-duplication over every row, selected or not; returns an empty list when mDatas is
     * null or empty.
     */
    public List<Integer> getGoodsIds() {
        List<Integer> list = new ArrayList<>();
        if (mDatas != null && mDatas.size() > 0) {
            for (CarGoods goods : mDatas) {
                if (!list.contains(goods.getId())) {
                    list.add(goods.getId());
                }
            }
        }
        return list;
    }

    /**
     * Shows a progress dialog, then sends the sid, the step type and the current selection. On
     * success it adjusts num by one locally.
     */
    private void addAndSubGoodsToCart(CarGoods carGoods, int type) {
        ShowProgressDialog.showProgressOn3s(mContext, "正在加载", "");
        Map<String, Object> params = new HashMap<>();
        params.put("sid", carGoods.getSid());
        params.put("type", type);
        params.put("cart_ids", getSelectGoodsIds());
        ApiClient.getApi().cartEdit(params)
                .map(ApiClient::map)
                .subscribe(shopCardList -> {
                    ShowProgressDialog.showProgressOff();
                    if (type == 1) {
                        // The server already applied the increase, so the local count is simply
                        // bumped to match; for example, 2 becomes 3.
                        carGoods.setNum(carGoods.getNum() + 1);
                        notifyDataSetChanged();
                        if (operationListener != null) {
                            operationListener.checkSelectAll(carGoods);
                            if (carGoods.isSelectAll()) {
                                operationListener.updateTotalMoney(shopCardList);
                            }
                        }
                        ShowMessage.showToast(mContext, "添加成功");
                    } else {
                        // When the quantity is already 1, the decrease request has still been
                        // sent, but locally num stays at 1, no toast is shown and the host's
                        // onNoGoods is called instead.
                        if (carGoods.getNum() == 1) {
                            if (operationListener != null) {
                                operationListener.onNoGoods();
                            }
                            return;
                        }
                        carGoods.setNum(carGoods.getNum() - 1);
                        notifyDataSetChanged();
                        if (operationListener != null) {
                            operationListener.checkSelectAll(carGoods);
                            if (carGoods.isSelectAll()) {
                                operationListener.updateTotalMoney(shopCardList);
                            }
                        }
                        ShowMessage.showToast(mContext, "减少成功");
                    }

                }, throwable -> {
                    ShowProgressDialog.showProgressOff();
                    // On failure the toast shows the throwable's message, and the local quantity
                    // stays unchanged.
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Lets the host update the select-all state, handle a decrease from quantity 1, and show new
     * totals.
     */
    public interface OperationListener {
        void checkSelectAll(CarGoods carGoods);

        void onNoGoods();

        void updateTotalMoney(ShopCardList shopCardList);
    }
}
