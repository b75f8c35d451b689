/*
 * Bottom sheet that turns one of two category lists into a plain text list. The list a constructor
 * stored decides both the titles shown and which listener method a tap calls, and the goods list
 * wins if both are set. The listener is read at tap time, so it can be set any time before a tap;
 * with none set, a tap only dismisses.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanero.duiduigo.model.GoodsType;

import com.quanero.duiduigo.R;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Bottom sheet listing goods categories or company types by title. Tapping one hands the list and
 * its position to the listener (onWxPayBtnClick for categories, onWxPayBtnClick1 for company
 * types) and dismisses; "取消" only dismisses.
 */
public class Dialog extends BaseBottomDialog {
    private Context context;
    private List<GoodsType.GoodsCateBean> goodsCate;
    private List<GoodsType.CompanyTypeBean> companyType;
    private OnWxPayBtnClickListener onWxPayBtnClickListener;

    /**
     * Fragments are re-created through a public no-argument constructor. An instance made this way
     * has both lists null and shows an empty list.
     */
    public Dialog() {
    }

    public Dialog(Context context, List<GoodsType.GoodsCateBean> goodsCate) {
        this.context = context;
        this.goodsCate = goodsCate;
    }

    /**
     * Both list types erase to the same List, so this overload needs the extra int to get a
     * signature different from the goods one.
     */
    public Dialog(Context context, List<GoodsType.CompanyTypeBean> companyType, int cate) {
        this.context = context;
        this.companyType = companyType;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_type_list;
    }

    @Override
    public void bindView(View v) {
        // Titles are added in list order, so a row's adapter position is also its index in the
        // list handed to the listener.
        List<String> titles = new ArrayList<>();
        if (goodsCate != null) {
            for (GoodsType.GoodsCateBean bean : goodsCate) titles.add(bean.getTitle());
        } else if (companyType != null) {
            for (GoodsType.CompanyTypeBean bean : companyType) titles.add(bean.getTitle());
        }
        ListView typeLv = v.findViewById(R.id.typeLv);
        typeLv.setAdapter(new ArrayAdapter<>(v.getContext(), android.R.layout.simple_list_item_1, titles));
        typeLv.setOnItemClickListener((parent, view, position, id) -> {
            if (onWxPayBtnClickListener != null) {
                if (goodsCate != null) {
                    onWxPayBtnClickListener.onWxPayBtnClick(goodsCate, position);
                } else {
                    onWxPayBtnClickListener.onWxPayBtnClick1(companyType, position);
                }
            }
            dismiss();
        });
        v.findViewById(R.id.closeTv).setOnClickListener(view -> dismiss());
    }

    public void setOnWxPayBtnClickListener(OnWxPayBtnClickListener onWxPayBtnClickListener) {
        this.onWxPayBtnClickListener = onWxPayBtnClickListener;
    }

    public interface OnWxPayBtnClickListener {
        void onWxPayBtnClick(List<GoodsType.GoodsCateBean> goodsCate, int position);

        void onWxPayBtnClick1(List<GoodsType.CompanyTypeBean> companytype, int position);
    }
}
