/*
 * Shows a three-tab bar: a label tab (index 0) that opens a drop-down list of GoodsLabel entries,
 * a sales tab (1), and a price tab (2) that switches between "desc" and "asc" on repeat clicks.
 * onClick stores the chosen tab in currentIndex, restyles the tabs through reset and fires the
 * matching listener. Callers then read getCurrentIndex, getCurrentLabel and getOrder_type. The
 * popup is built on the first label-tab click that opens it. Its adapter shares labelList, so
 * setData reaches the list through that same object.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvonia.api.utils.DensityUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsLabel;
import com.quanero.duiduigo.ui.adapter.GoodsFilterAdapter;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterView extends LinearLayout implements View.OnClickListener {
    private RelativeLayout productLayout;
    private RelativeLayout saleLayout;
    private RelativeLayout priceLayout;
    private TextView productTv;
    private TextView saleTv;
    private TextView priceTv;
    private View productDivider;
    private View saleDivider;
    private View priceDivider;
    private PopupWindow popWnd;
    private OnGoodsLabelClickListener onGoodsLabelClickListener;
    private OnSaleItemClickListener onSaleItemClickListener;
    private OnPriceItemClickListener onPriceItemClickListener;
    /**
     * Stays null until a label is picked in the popup or matched by updateLabel.
     */
    private GoodsLabel currentLabel;
    /**
     * Starts at 0, so the label tab counts as selected before any click.
     */
    private int currentIndex;
    /**
     * Holds "desc" or "asc". Only a repeat click on the price tab changes it, and the value
     * persists while other tabs are chosen.
     */
    private String order_type = "desc";
    /**
     * The popup adapter is given this list, so it is refilled in place rather than replaced.
     */
    List<GoodsLabel> labelList = new ArrayList<>();

    public GoodsFilterView(Context context) {
        super(context);
        init(context);
    }

    public GoodsFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 设置数据，坑：如果传入的数据为空，就不处理
     * @param mData
     */
    public void setData(List<GoodsLabel> mData){
        // Null or empty input leaves the current labels unchanged. Otherwise the list is refilled
        // in place, and if the popup exists its adapter is told to redraw. Before the popup
        // exists, the new labels are picked up when the adapter is created.
        if(mData != null){
            if(mData.size() > 0){
                labelList.clear();
                labelList.addAll(mData);
                if(popWnd != null){
                    RecyclerView recycledView = popWnd.getContentView().findViewById(R.id.rlv_goods_filter);
                    recycledView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_goods_filter, this);
        productLayout = findViewById(R.id.rl_product);
        saleLayout = findViewById(R.id.rl_sale);
        priceLayout = findViewById(R.id.rl_price);
        productTv = findViewById(R.id.tv_product);
        saleTv = findViewById(R.id.tv_sale);
        priceTv = findViewById(R.id.tv_price);
        productDivider = findViewById(R.id.divider_product);
        saleDivider = findViewById(R.id.divider_sale);
        priceDivider = findViewById(R.id.divider_price);
        productLayout.setOnClickListener(this);
        saleLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
    }


    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // On the price path, every branch assigns drawable before it is used below.
        Drawable drawable;
        switch (v.getId()) {
            case R.id.rl_product:
                // Coming from another tab, the first click only selects the label tab and notifies
                // the listener. A click while the label tab is already selected opens the popup,
                // and the next one closes it.
                if(currentIndex != 0){
                    //如果之前的tab不是product分类，重置UI
                    reset();
                    //设置为product样式
                    productTv.setTextColor(getContext().getResources().getColor(R.color.color_orange));
                    productDivider.setVisibility(View.VISIBLE);
                    currentIndex = 0;
                    if (onGoodsLabelClickListener != null) {
                        onGoodsLabelClickListener.onGoodsLabelClickListener();
                    }
                    break;
                }
                if(popWnd == null){
                    showPopupWindow();
                } else{
                    if(popWnd.isShowing()){
                        popWnd.dismiss();
                    }else{
                        showPopupWindow();
                    }
                }
                break;
            case R.id.rl_sale:
                // The sale listener fires only when switching into this tab; any open popup is
                // closed either way.
                if(currentIndex != 1){
                    reset();
                    saleTv.setTextColor(getContext().getResources().getColor(R.color.color_orange));
                    saleDivider.setVisibility(View.VISIBLE);
                    currentIndex = 1;
                    if (onSaleItemClickListener != null) {
                        onSaleItemClickListener.onSaleItemClick();
                    }
                }
                dismissPop();
                break;
            case R.id.rl_price:
                // A first click keeps the stored direction, so returning to price shows the last
                // order used. The price listener fires on every click, toggles included.
                if (currentIndex != 2) {
                    reset();
                    //切换为价格选中样式，箭头按当前排序方向显示
                    priceTv.setTextColor(getContext().getResources().getColor(R.color.color_orange));
                    priceDivider.setVisibility(View.VISIBLE);
                    currentIndex = 2;
                    if(order_type.equals("desc")){
                        drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_down_orange);
                    } else{
                        drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
                    }
                } else {
                    //已选中价格时切换升降序
                    if (order_type.equals("desc")) {
                        order_type = "asc";
                        drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
                    } else {
                        order_type = "desc";
                        drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_down_orange);
                    }
                }
                //设置箭头图标
                priceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                if (onPriceItemClickListener != null) {
                    onPriceItemClickListener.onPriceClickListener();
                }
                dismissPop();
                break;
        }
    }

    /**
     * Does nothing if the popup was never built or is already hidden.
     */
    public void dismissPop(){
        if(popWnd != null && popWnd.isShowing()){
            popWnd.dismiss();
        }
    }

    /**
     * 构建弹出框
     */
    private void showPopupWindow(){
        // The popup, its list and its listeners are built once and reused; later calls only show
        // it again.
        if(popWnd == null){
            //用于构建PopupWindow的View
            View root = LayoutInflater.from(getContext()).inflate(R.layout.pop_goods_filter, null);
            RecyclerView recycledView = root.findViewById(R.id.rlv_goods_filter);
            LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycledView.setLayoutManager(linearLayout);
            //给弹出框recycledView注册适配器 GoodsFilterAdapter，需要参数（上下文，子布局ID，数据集合）
            GoodsFilterAdapter mAdapter = new GoodsFilterAdapter(getContext(), R.layout.item_goods_filter, labelList);
            //给这个弹出框设置item分割线
            recycledView.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(getContext(), 10f)));
            //弹出框rv添加设配器
            recycledView.setAdapter(mAdapter);
            //选中标签后更新文字并关闭弹出框
            mAdapter.setOnItemClickListener((parent, view, viewHolder, position, o) -> {
                // A picked label becomes currentLabel and the tab text. The listener fires after
                // the popup is dismissed.
                currentLabel = labelList.get(position);
                productTv.setText(labelList.get(position).getName());
                //关闭弹出框
                popWnd.dismiss();
                if(onGoodsLabelClickListener != null){
                    onGoodsLabelClickListener.onGoodsLabelClickListener();
                }
            });
            // The popup is first sized to the full screen; on API 24 and above, the height is
            // replaced just before it is shown.
            popWnd = new PopupWindow(getContext());
            popWnd.setWidth(DensityUtil.getScreenPixel(getContext())[0]);
            popWnd.setHeight(DensityUtil.getScreenPixel(getContext())[1]);
            popWnd.setContentView(root);
            popWnd.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.trans_80)));
            //如果popwindow被关闭，恢复箭头向上
            popWnd.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // Any dismissal, whether from a tab, a list item or the blank area, turns the
                // label arrow back up.
                @Override
                public void onDismiss() {
                    //分类按钮改变样式
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
                    productTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            });
            //如果点击空白区域，弹出框消失
            root.findViewById(R.id.blankview).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPop();
                }
            });
        }
        // On API 24 and above, the height is limited to the space below the label tab. For
        // example, with a display 1920 px high and the tab's visible bottom at 300 px, the popup
        // gets 1620 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            productLayout.getGlobalVisibleRect(visibleFrame);
            int height = productLayout.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popWnd.setHeight(height);
            popWnd.showAsDropDown(productLayout, 0, 0);
        } else {
            popWnd.showAsDropDown(productLayout, 0, 0);
        }
        // A down arrow marks the popup as open until the dismiss listener turns it back up.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_down_orange);
        productTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 初始化第一个标签
     * @param text
     */
    public void initFirstLabel(String text){
        productTv.setText(text);
    }

    /**
     * 重置所有标签为未选中样式
     */
    private void reset() {
        // Puts all three tabs in the unselected style: grey text, hidden dividers, and up arrows
        // on the label and price tabs. Callers then style the chosen tab.
        productTv.setTextColor(getContext().getResources().getColor(R.color.font_gray));
        productDivider.setVisibility(View.INVISIBLE);
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
        productTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        saleTv.setTextColor(getContext().getResources().getColor(R.color.font_gray));
        saleDivider.setVisibility(View.INVISIBLE);
        priceTv.setTextColor(getContext().getResources().getColor(R.color.font_gray));
        priceDivider.setVisibility(View.INVISIBLE);
        Drawable drawable2 = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
        priceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
    }

    public GoodsLabel getCurrentLabel() {
        return currentLabel;
    }

    public int getCurrentIndex(){
        return currentIndex;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOnGoodsLabelClickListener(OnGoodsLabelClickListener onGoodsLabelClickListener) {
        this.onGoodsLabelClickListener = onGoodsLabelClickListener;
    }

    public void setOnSaleItemClickListener(OnSaleItemClickListener onSaleItemClickListener) {
        this.onSaleItemClickListener = onSaleItemClickListener;
    }

    public void setOnPriceItemClickListener(OnPriceItemClickListener onPriceItemClickListener) {
        this.onPriceItemClickListener = onPriceItemClickListener;
    }

    /**
     * Matches by id against the current labels; an unknown id leaves the label and the tab text
     * unchanged.
     */
    public void updateLabel(int labelID) {
        GoodsLabel label = getLabelIndex(labelID);
        if (label != null) {
            currentLabel = label;
            productTv.setText(label.getName());
        }
    }

    /**
     * 根据id获取标签
     * @param labelid
     * @return
     */
    private GoodsLabel getLabelIndex(int labelid){
        // Returns the first label with that id, or null if none matches.
        for(GoodsLabel label : labelList){
            if(label.getId() == labelid){
                return label;
            }
        }
        return null;
    }

    /**
     * 自定义click接口
     */
    public interface OnGoodsLabelClickListener {
        /**
         * Fired when the label tab becomes selected and when a label is picked in the popup.
         */
        void onGoodsLabelClickListener();
    }

    public interface OnSaleItemClickListener {
        void onSaleItemClick();
    }

    public interface OnPriceItemClickListener {
        void onPriceClickListener();
    }
}
