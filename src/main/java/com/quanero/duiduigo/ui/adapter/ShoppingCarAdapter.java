/*
 * Feeds an expandable cart list in which each group is a store entry and each child is one goods
 * item with its SKU rows, and keeps the screen's footer controls in step with the selection. On
 * each call, getGroupView derives the store and select-all checkmarks from the goods' select
 * flags, rebinds the footer's select-all, checkout and delete handlers, and recomputes the
 * selected total and piece count. getChildView draws a goods row and attaches handlers that toggle
 * selection or change SKU quantity through the addshaoping API. Changes are written into the
 * shared data beans and followed by notifyDataSetChanged, and that redraw is what brings the
 * checkmarks and totals up to date.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvonia.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopPingInfo;
import com.quanero.duiduigo.model.ShoppingCarDataBean;
import com.quanero.duiduigo.model.Sku;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.GoodsOrderConfirmActivity;
import com.quanero.duiduigo.ui.activity.ShopActivity;
import com.quanero.duiduigo.utils.ConvertUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Reads and writes the same list the caller passes to setData. Selection flags and SKU numbers are
 * changed on those beans directly.
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    /**
     * Null until setData is called; getGroupCount treats null or empty as zero groups.
     */
    private List<ShoppingCarDataBean.DataBean> data;

    private final Context context;
    /**
     * Footer views belong to the hosting screen; the adapter only sets their images, texts and
     * click handlers.
     */
    private final LinearLayout ll_select_all1;
    private OnDeleteListener mDeleteListener;
    private OnChangeCountListener mChangeCountListener;
    private final ImageView ivSelectAll;
    private final ImageView selectAll;
    private final TextView btnOrder;
    private final TextView btnDelete;
    private final RelativeLayout rlTotalPrice;
    private final TextView tvTotalPrice;
    private final TextView tv_num;
    private final LinearLayout llSelectAll;
    /**
     * True only when every goods item in every store is selected. It is recomputed by the scan in
     * getGroupView and flipped by both select-all click handlers.
     */
    private boolean isSelectAll = false;

    /**
     * Running RMB and Q贝 totals over the selected SKUs; these are reset to zero and rebuilt on
     * each getGroupView call.
     */
    private double total_price;
    private double qb_price1;
    /**
     * Collects SKU ids for checkout, each one followed by a comma; it is emptied after the order
     * screen is started.
     */
    private StringBuffer sb = new StringBuffer();
    private String number;
    /**
     * jiage, qb_price and goods_num hold values from the last SKU read by getChildView, so they
     * carry over from one row to the next; the quantity handlers also overwrite jiage with the
     * price returned by the server.
     */
    private String jiage = "";
    private String qb_price;
    /**
     * totalCount is set equal to selectedCount after each SKU is added, so both end up as the
     * summed quantity of all selected SKUs.
     */
    private int totalCount = 0;
    private int selectedCount = 0;
    /**
     * The comma-joined SKU ids without the trailing comma, set while a checkout list is built.
     */
    private String substring;
    private String goods_num;

    /**
     * tv_num, tvTotalPrice, ivSelectAll, selectAll, llSelectAll, ll_select_all1, btnOrder and
     * btnDelete are used on every getGroupView call, so the caller must pass non-null views for
     * them.
     */
    public ShoppingCarAdapter(Context context, TextView tv_num, LinearLayout ll_select_all1, LinearLayout llSelectAll, ImageView selectAll, ImageView ivSelectAll,
                              TextView btnOrder, TextView btnDelete, RelativeLayout rlTotalPrice, TextView tvTotalPrice) {
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.ll_select_all1= ll_select_all1;
        this.ivSelectAll = ivSelectAll;
        this.selectAll = selectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.rlTotalPrice = rlTotalPrice;
        this.tvTotalPrice = tvTotalPrice;
        this.tv_num = tv_num;
    }


    /**
     * Keeps the caller's list reference and redraws everything; later in-place edits to that list
     * are seen on the next redraw without calling this again.
     */
    public void setData(List<ShoppingCarDataBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires that setData has been called first; a store with a null or empty goods list
        // shows no children.
        if (data.get(groupPosition).getGoods() != null && data.get(groupPosition).getGoods().size() > 0) {
            return data.get(groupPosition).getGoods().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Header rows are recycled: a new one is inflated only when convertView is null, and
        // otherwise the holder kept in its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final ShoppingCarDataBean.DataBean datasBean = data.get(groupPosition);
        // Captured for the store-name click handler at the end, which opens the shop screen for
        // this company id.
        final int store_id = datasBean.getCompany_id();
        //店铺信息

        groupViewHolder.llListHeader.setBackgroundResource(R.drawable.shape_bg_recomment1);
        final String shops_name = datasBean.shops_name;
        Log.e("bbb", "getGroupView: " + data.toString());
        if (shops_name != null) {
            groupViewHolder.tvStoreName.setText(shops_name + "");
        } else {
            groupViewHolder.tvStoreName.setText("");
        }
        Glide.with(context).load(datasBean.company_avatar).into(groupViewHolder.iv_ziying);
        // Derives the store checkmark: it ends true only if every goods item is selected, and the
        // loop stops at the first unselected item. When the store has no goods, the loop does not
        // run and the stored flag stays as it was.
        for (int i = 0; i < datasBean.getGoods().size(); i++) {
            ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = datasBean.getGoods().get(i);
            if (!goodsBean.isSelect()) {
                datasBean.setSelect_shop(false);
                break;
            } else {
                datasBean.setSelect_shop(true);
            }
        }

        // This is a snapshot taken at bind time; the click handler below inverts the snapshot and
        // does not reread the bean.
        final boolean isSelect_shop = datasBean.isSelect_shop();
        if (isSelect_shop) {
            groupViewHolder.ivSelect.setImageResource(R.mipmap.icon_select);
        } else {
            groupViewHolder.ivSelect.setImageResource(R.mipmap.icon_unchecked);
        }
        groupViewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.设置店铺是否选中
                datasBean.setSelect_shop(!isSelect_shop);
                //2.设置商品是否选中
                List<ShoppingCarDataBean.DataBean.GoodsListBean> goods = datasBean.getGoods();
                // Every goods item in the store takes the new store state, so the derivation loop
                // above agrees with it on the next redraw.
                for (int i = 0; i < goods.size(); i++) {
                    ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = goods.get(i);
                    goodsBean.setSelect(!isSelect_shop);
                }
                notifyDataSetChanged();
            }
        });

        // 任一商品未选中即停止整个遍历
        outer:
        for (int i = 0; i < data.size(); i++) {
            ShoppingCarDataBean.DataBean dataBean = data.get(i);
            List<ShoppingCarDataBean.DataBean.GoodsListBean> goods = dataBean.getGoods();
            for (int j = 0; j < goods.size(); j++) {
                ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = goods.get(j);
                // The labeled break leaves both loops at the first unselected item. Example:
                // stores with goods [selected, selected] and [selected, unselected] end with false
                // at the fourth item.
                if (!goodsBean.isSelect()) {
                    isSelectAll = false;
                    break outer;
                } else {
                    isSelectAll = true;
                }
            }
        }

        // If no store has any goods, the scan sets nothing and the checkmarks keep the previous
        // isSelectAll; ivSelectAll and selectAll always show the same state.
        if (isSelectAll) {
            ivSelectAll.setBackgroundResource(R.mipmap.icon_select);
            selectAll.setBackgroundResource(R.mipmap.icon_select);
        } else {
            ivSelectAll.setBackgroundResource(R.mipmap.icon_unchecked);
            selectAll.setBackgroundResource(R.mipmap.icon_unchecked);
        }
        //全选点击条目
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            // llSelectAll and ll_select_all1 get the same handler, which flips isSelectAll and
            // writes the new value to every goods item. Each getGroupView call assigns these
            // handlers again.
            @Override
            public void onClick(View v) {
                //1.traversal goods and stores
                isSelectAll = !isSelectAll;
                // The flip starts from the value the scan computed at the last redraw, so a tap on
                // a partly selected cart selects everything.
                if (isSelectAll) {
                    //Select all
                    //遍历所有的类目并设置
                    for (int i = 0; i < data.size(); i++) {
                        ShoppingCarDataBean.DataBean dataBean = data.get(i);
                        List<ShoppingCarDataBean.DataBean.GoodsListBean> goods = dataBean.getGoods();
                        for (int j = 0; j < goods.size(); j++) {
                            ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = goods.get(j);
                            goodsBean.setSelect(true);
                        }
                    }
                } else {
                    //取消全选
                    for (int i = 0; i < data.size(); i++) {
                        ShoppingCarDataBean.DataBean dataBean = data.get(i);
                        List<ShoppingCarDataBean.DataBean.GoodsListBean> goods = dataBean.getGoods();
                        for (int j = 0; j < goods.size(); j++) {
                            ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = goods.get(j);
                            goodsBean.setSelect(false);
                        }
                    }
                }
                //2.Refresh data
                notifyDataSetChanged();
            }

        });
        //全选点击条目
        ll_select_all1 .setOnClickListener(new View.OnClickListener() {
            // Behaves the same as the llSelectAll handler, so both footer controls toggle the same
            // shared flag.
            @Override
            public void onClick(View v) {
                //1.traversal goods and stores
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    //Select all
                    //遍历所有的类目并设置
                    for (int i = 0; i < data.size(); i++) {
                        ShoppingCarDataBean.DataBean dataBean = data.get(i);
                        List<ShoppingCarDataBean.DataBean.GoodsListBean> goods = dataBean.getGoods();
                        for (int j = 0; j < goods.size(); j++) {
                            ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = goods.get(j);
                            goodsBean.setSelect(true);
                        }
                    }
                } else {
                    //取消全选
                    for (int i = 0; i < data.size(); i++) {
                        ShoppingCarDataBean.DataBean dataBean = data.get(i);
                        List<ShoppingCarDataBean.DataBean.GoodsListBean> goods = dataBean.getGoods();
                        for (int j = 0; j < goods.size(); j++) {
                            ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = goods.get(j);
                            goodsBean.setSelect(false);
                        }
                    }
                }
                //2.Refresh data
                notifyDataSetChanged();
            }

        });

        // Reset before summing so the footer shows zero when nothing is selected; the loop below
        // writes the texts only when it reaches a selected SKU.
        total_price = 0;
        qb_price1 = 0;
        tvTotalPrice.setText("¥0.00+0.00Q贝");
        tv_num.setText("共0件");

        //购买的数量
        totalCount = 0;
        selectedCount = 0;
        for (int i = 0; i < data.size(); i++) {
            ShoppingCarDataBean.DataBean dataBean = data.get(i);
            List<ShoppingCarDataBean.DataBean.GoodsListBean> goods = dataBean.getGoods();
            for (int j = 0; j < goods.size(); j++) {
                ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = goods.get(j);
                List<Sku> sku = goods.get(j).getSku();
                if (goodsBean.isSelect()) {
                    // Each SKU of a selected goods item adds its quantity times its unit prices.
                    // Example: number "2", rmb_price "10.5" and qb_price "3" add 21 and 6, which
                    // shows as "¥21.00+6.00Q贝" and "共2件" when nothing else is selected.
                    for (int k = 0; k < goodsBean.getSku().size(); k++) {
                        //总价格
                        number = goodsBean.getSku().get(k).getNumber();
                        int totalCount1 = ConvertUtil.convertToInt(number, 0);
                        selectedCount  += totalCount1;
                        totalCount = selectedCount;

                        String rp = goodsBean.getSku().get(k).getRmb_price();
                        String p = goodsBean.getSku().get(k).getQb_price();
                        // Double.parseDouble throws on null or non-numeric text, so number,
                        // rmb_price and qb_price must hold numeric text for any selected SKU.
                        double parseDouble = Double.parseDouble(number);//Quantity
                        double parseDouble1 = Double.parseDouble(rp);//RMB Price
                        double parseDouble2 = Double.parseDouble(p);//Q Bean Price
                        total_price += parseDouble * parseDouble1;//常用价格
                        qb_price1 += parseDouble * parseDouble2;//Q贝
                        // The "0.00" pattern always prints two decimals, so 6 becomes "6.00".
                        DecimalFormat df = new DecimalFormat("0.00");
                        tvTotalPrice.setText("¥" + df.format(total_price) + "+" + df.format(qb_price1) + "Q贝");
                        tv_num.setText("共" + totalCount + "件");
                    }
                }
            }
        }

        //结算
        btnOrder.setOnClickListener(new View.OnClickListener() {
            private List<ShoppingCarDataBean.DataBean.GoodsListBean> list;

            @Override
            public void onClick(View v) {
                // Rebuilt on every click, so only the goods selected at that moment are included.
                list=new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                    ShoppingCarDataBean.DataBean dataBean = data.get(i);
                    List<ShoppingCarDataBean.DataBean.GoodsListBean> goods = dataBean.getGoods();
                    for (int j = 0; j < goods.size(); j++) {
                        ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = goods.get(j);
                        if (goodsBean.isSelect()) {
                            list. add(goodsBean);
                        }
                    }
                }
                // An empty list means no goods item is selected, so a toast is shown and the order
                // screen is not opened.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        List<Sku> sku = list.get(i).getSku();
                        for (int j = 0; j < sku.size(); j++) {
                            int sku_id = sku.get(j).getSku_id();
                            Log.e("hbc", "onClick: " + list.size());
                            // Each id gets a trailing comma and substring holds the buffer minus
                            // its last character, e.g. "5,8," becomes "5,8".
                            sb.append(sku_id + ",");
                            Log.e("id", "onClick选择: " + sb.toString());
                            substring = sb.substring(0, sb.length() - 1);
                        }
                    }
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("goods_id", sb.toString());
                    Intent intent = new Intent(context, GoodsOrderConfirmActivity.class);
                    // The order screen receives tag 1 and, under "id", the comma-joined SKU ids of
                    // every selected goods item across all stores.
                    intent.putExtra("tag", 1);
                    if (substring!=null){
                        intent.putExtra("id", substring.toString());
                    }else {
                        intent.putExtra("id", sb.toString());
                    }
                    context.startActivity(intent);
                    // Emptying the buffer keeps the ids from this checkout out of the next one.
                    sb.delete(0, sb.length());
                } else {
                    ToastUtil.showToast(context ,"请选择要购买的商品");
                }
            }
        });
        //删除
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is left to the host's listener; if none is registered, the tap does
                // nothing.
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete();
                }
            }
        });

        groupViewHolder.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopActivity.startShopActivity(context, store_id, "");
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Child rows are recycled the same way as headers, with the holder kept in the view's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        final ShoppingCarDataBean.DataBean datasBean = data.get(groupPosition);
        // The last child of a store uses shape_bg_recomment2 and the others use
        // shape_bg_recomment3; the same last-child test controls viewLast's visibility further
        // down.
        if (data.get(groupPosition).getGoods().size() - 1 == childPosition) {
            childViewHolder.ll.setBackgroundResource(R.drawable.shape_bg_recomment2);
        } else {
            childViewHolder.ll.setBackgroundResource(R.drawable.shape_bg_recomment3);

        }
        String company_name = datasBean.getCompany_name();

        boolean isSelect_shop = datasBean.isSelect_shop();
        final ShoppingCarDataBean.DataBean.GoodsListBean goodsBean = datasBean.getGoods().get(childPosition);
        final String icon = goodsBean.getCover();
        final int goods_id = goodsBean.getId();
        Log.e("hbc", "getChildView: " + goods_id);
        final String subject = goodsBean.getName();
        final List<Sku> sku = goodsBean.getSku();
        // Each pass overwrites the previous one, so only the last SKU's price, Q贝 price, number
        // and attr are shown. With an empty sku list, jiage, qb_price and goods_num keep the
        // values left by the previously drawn row.
        for (int i = 0; i < sku.size(); i++) {
            jiage = sku.get(i).getRmb_price();
            qb_price = sku.get(i).getQb_price();
            goods_num = sku.get(i).getNumber();
            childViewHolder.sku_attr.setText(sku.get(i).getAttr() + "");
        }

        final boolean isSelect = goodsBean.isSelect();

        Glide.with(context).load(icon).into(childViewHolder.ivPhoto);
        if (subject != null) {
            childViewHolder.tvName.setText(subject + "");
        } else {
            childViewHolder.tvName.setText("");
        }

        // Example: jiage "10.5" and qb_price "3" are shown as "10.5+3Q贝".
        if (jiage != null && qb_price != null) {
            childViewHolder.tvPriceValue.setText(jiage + "+" + qb_price + "Q贝");
        } else {
            childViewHolder.tvPriceValue.setText("");
        }

        if (goods_num != null) {

            childViewHolder.tvEditBuyNumber.setText(goods_num);
        } else {

            childViewHolder.tvEditBuyNumber.setText("");
        }


        if (isSelect) {
            childViewHolder.ivSelect.setImageResource(R.mipmap.icon_select);
        } else {
            childViewHolder.ivSelect.setImageResource(R.mipmap.icon_unchecked);
        }

        childViewHolder.tvEditBuyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        childViewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the bind-time value. Unselecting also clears the store flag, and
                // the redraw then derives the store and select-all checkmarks from the goods
                // again.
                goodsBean.setSelect(!isSelect);
                if (isSelect) {

                    datasBean.setSelect_shop(false);

                }
                notifyDataSetChanged();

            }
        });


        childViewHolder.ivEditAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each SKU of this goods item is raised by one locally first, and then the server
                // is told with type 1 and an empty number.
                for (int i = 0; i < sku.size(); i++) {
                    // Integer.valueOf throws NumberFormatException on non-integer text, and this
                    // happens before the 9999 check.
                    Integer anInt = Integer.valueOf(sku.get(i).getNumber()) ;

                    // A SKU at exactly "9999" ends the whole handler, so the SKUs after it are not
                    // raised either.
                    if (sku.get(i).getNumber().equals("9999")) {
                        return;
                    } else {

                        Log.e("Num", "onClick: " + sku.get(i).getNumber());
                        int i1 = anInt + 1;
                        Integer count = i1;
                        sku.get(i).setNumber(count + "");

                        //修改上传数据库
                        Map<String, Object> map = new HashMap<>();
                        map.put("sku_id", sku.get(i).getSku_id());
                        map.put("type", 1);
                        map.put("number", "");
                        // Errors are only logged, and the local number stays incremented whether
                        // or not the request succeeds.
                        ApiClient.getApi().addshaoping(map).subscribe(new Subscriber<ShopPingInfo>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("TAG", "onError: " + e.toString());

                            }

                            @Override
                            public void onNext(ShopPingInfo shopPingInfo) {
                                Log.e("zczxczxczx", "onNext: " + shopPingInfo.toString());
                                if (shopPingInfo != null) {
                                    String msg = shopPingInfo.getMsg();
                                    List<ShopPingInfo.DataBean> data = shopPingInfo.getData();
                                    // After this loop, jiage holds the price of the last returned
                                    // entry; an empty data list leaves jiage unchanged.
                                    for (int i = 0; i < data.size(); i++) {
                                        jiage = data.get(i).getPrice();
                                    }

                                    // After one second, the price is written to goodsBean and the
                                    // list is redrawn; if jiage is null, the bean's own price is
                                    // kept and copied back into jiage.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (jiage != null) {
                                                goodsBean.setPrice(jiage);
                                            } else {
                                                String p = goodsBean.getPrice();
                                                Log.e("hbc", "onClick: " + p);
                                                jiage = p;
                                                goodsBean.setPrice(jiage);
                                            }
                                            notifyDataSetChanged();
                                        }
                                    }, 1000);
                                    Log.e("hbc", "优惠价格1111111111: " + jiage);
                                }
                            }
                        });
                    }
                }

            }
        });

        childViewHolder.ivEditSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < sku.size(); i++) {
                    Integer anInt = Integer.valueOf(sku.get(i).getNumber());
                    // A SKU above 1 is lowered by one and reported with type 2. A SKU at 1 or
                    // below shows a toast and is left as it is, and the loop goes on to the next
                    // SKU.
                    if (anInt > 1) {
                        Integer count = anInt - 1;
                        sku.get(i).setNumber(count + "");

                        //修改上传数据库
                        Map<String, Object> map = new HashMap<>();
                        map.put("sku_id", sku.get(i).getSku_id());
                        map.put("type", 2);
                        map.put("number", "");
                        ApiClient.getApi().addshaoping(map).subscribe(new Subscriber<ShopPingInfo>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("TAG", "onError: " + e.toString());

                            }

                            @Override
                            public void onNext(ShopPingInfo shopPingInfo) {

                                if (shopPingInfo != null) {
                                    String msg = shopPingInfo.getMsg();

                                    List<ShopPingInfo.DataBean> data = shopPingInfo.getData();
                                    for (int i = 0; i < data.size(); i++) {

                                        jiage = data.get(i).getPrice();

                                    }
                                    // Same delayed price write-back and redraw as in the add
                                    // handler.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (jiage != null) {
                                                goodsBean.setPrice(jiage);
                                            } else {
                                                String p = goodsBean.getPrice();
                                                jiage = p;
                                                goodsBean.setPrice(jiage);
                                            }
                                            notifyDataSetChanged();
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    } else {
                        ToastUtil.showToast(context ,"商品不能再减少了");
                    }
                }

            }
        });
        // viewLast is shown only under the last child of each store.
        if (childPosition == (data.get(groupPosition).getGoods().size() - 1)) {
            childViewHolder.viewLast.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.viewLast.setVisibility(View.GONE);
        }
       // Tapping the row body opens the goods detail screen for the goods_id captured at bind
       // time.
       childViewHolder.ll.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               GoodsDetailActivity.startGoodsDetailActivity(context,goods_id);
           }
       });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The list does not treat children as selectable; child interaction goes only through the
        // click listeners set in getChildView.
        return false;
    }

    /**
     * Only one delete listener is kept, and a later call replaces it.
     */
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mDeleteListener = onDeleteListener;
    }

    public void setOnChangeCountListener(OnChangeCountListener onChangeCountListener) {
        // Replaces any count listener stored earlier.
        mChangeCountListener = onChangeCountListener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    public interface OnChangeCountListener {
        void onChangeCount(String sku_id, int position, int count);
    }

    private void initData1() {

    }

    private void getAdvert(String imgUrl, int position, int lie) {


    }


    //group的ViewHolder
    static class GroupViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these fields from the header row; R.id.ll is
         * mapped to llListHeader here.
         */
        @BindView(R.id.iv_ziying)
        ImageView iv_ziying;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.ll)
        LinearLayout llListHeader;


        GroupViewHolder(View view) {
            // Binding happens once per inflated header, because the holder is then kept in the
            // row's tag and reused.
            ButterKnife.bind(this, view);
        }

    }


    //child的ViewHolder
    static class ChildViewHolder {
        /**
         * Bound from the child row; ll is the row body that opens goods detail and gets the
         * last-child background.
         */
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price_key)
        TextView tvPriceKey;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.iv_edit_subtract)
        ImageView ivEditSubtract;
        @BindView(R.id.tv_edit_buy_number)
        TextView tvEditBuyNumber;
        @BindView(R.id.iv_edit_add)
        ImageView ivEditAdd;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.view_last)
        View viewLast;
        @BindView(R.id.sku_attr)
        TextView sku_attr;

        ChildViewHolder(View view) {
            // Runs once per inflated child row, and the holder is then reused through the view's
            // tag.
            ButterKnife.bind(this, view);
        }

    }

}
