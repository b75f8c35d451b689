/*
 * Shows a full-screen dialog listing a goods item's spec entries in a vertical RecyclerView backed
 * by GoodsSpecAdapter. The constructor keeps the caller's spec list, and the dialog builds its
 * views from it in onCreate. The confirm button notifies an optional listener and dismisses,
 * keeping whatever selection was made. Tapping the transparent layout instead resets every entry's
 * selected flag to its default, refreshes the adapter and dismisses.
 */
package com.quanero.duiduigo.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralvonia.api.utils.DensityUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Goods;
import com.quanero.duiduigo.ui.adapter.GoodsSpecAdapter;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;

import java.util.List;

public class AttributeDialog  extends Dialog implements View.OnClickListener {

    private TextView mCloseBtn;
    private View mTransParentLayout;
    private RecyclerView mAttributeRlv;
    private GoodsSpecAdapter goodsSpecAdapter;
    /**
     * Held by reference, so reset() changes the selection flags on the caller's own bean objects.
     */
    private List<Goods.SpecBean> specList;

    private OnConfirmBtnClickListener mListener;

    public interface OnConfirmBtnClickListener {
        void onConfirmBtnClick();
    }

    public AttributeDialog(Context context, List<Goods.SpecBean> specList) {
        super(context, R.style.transcutestyle);
        this.specList = specList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_attribute);
        // Makes the window fill the screen rather than wrap its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // init() must run before setListeners(), because the view fields stay null until init()
        // looks them up.
        init();
        setListeners();
    }

    private void setListeners() {
        mTransParentLayout.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
    }

    private void init() {
        mCloseBtn = findViewById(R.id.tv_confirm_btn);
        mTransParentLayout = findViewById(R.id.trans_layout);

        mAttributeRlv = findViewById(R.id.rlv_attribute);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mAttributeRlv.setLayoutManager(layoutManager);

        // Converts 1dp to pixels for the spacing, so the gap looks the same on every screen
        // density.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0, DensityUtil.dip2px(getContext(), 1f), getContext().getResources().getColor(R.color.divider));
        mAttributeRlv.addItemDecoration(spacesItemDecoration);

        goodsSpecAdapter = new GoodsSpecAdapter(getContext());
        goodsSpecAdapter.setData(specList);
        mAttributeRlv.setAdapter(goodsSpecAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_btn: {
                // The listener is optional; the dialog dismisses whether or not one is set, and
                // the current selections stay as chosen.
                if (mListener != null) mListener.onConfirmBtnClick();
                this.dismiss();
            }
                break;
            case R.id.trans_layout: {
                // Tapping outside discards the selection and restores the defaults
                reset();
                // Refreshes the rows so they show the restored flags the next time the dialog is
                // displayed.
                goodsSpecAdapter.notifyDataSetChanged();
                this.dismiss();
            }
                break;
        }
    }

    private void reset(){
        for(Goods.SpecBean specBean:specList){
            // Only an isdefault value of exactly 1 counts as default; 0 or 2, for example, both
            // deselect. An empty list leaves nothing to change.
            if(specBean.getIsdefault()==1){
                specBean.setSelected(true);
            }else{
                specBean.setSelected(false);
            }
        }
    }

    /**
     * Passing null turns off the confirm callback.
     */
    public void setOnConfirmBtnClickListener(OnConfirmBtnClickListener listener) {
        mListener = listener;
    }
}
