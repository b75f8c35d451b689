/*
 * Lists titles from one of two lists, goods categories or company types, and reports a tap on a
 * row through OnItemClickListener. The constructor's cate picks the source when binding: 1 binds
 * list and calls onItemClickListener, and any other value binds companytype and calls
 * onItemClickListener1. The row count is chosen separately in getItemCount, by whether list is
 * null. The listener is read at click time, so setOnItemClickListener may be called after rows are
 * bound.
 */
package com.quanero.duiduigo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsType;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {
    private Context context;
    private List<GoodsType.GoodsCateBean> list;
    private List<GoodsType.CompanyTypeBean> companytype;

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback for a tapped row; each method gets the whole source list plus the bound position,
     * so the caller reads the item itself with result.get(position).
     */
    public interface OnItemClickListener {
        void onItemClickListener(List<GoodsType.GoodsCateBean> result, int position);

        void onItemClickListener1(List<GoodsType.CompanyTypeBean> result, int position);
    }

    private int cate;

    public DialogAdapter(Activity content, List<GoodsType.GoodsCateBean> data, List<GoodsType.CompanyTypeBean> companytype, int cate) {
        this.context = content;
        this.list = data;
        this.cate = cate;
        this.companytype = companytype;
    }

    @NonNull
    @Override
    public DialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_diagle, null);
        return new DialogAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DialogAdapter.ViewHolder viewHolder, final int i) {
        Log.e("zxczczxczxczcz", "onBindViewHolder: "+cate );
        if (cate == 1) {
            // Appending "" turns a null title into the text "null" rather than passing null to
            // setText.
            viewHolder.tv_name.setText(list.get(i).getTitle()+"");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // The position i is the one captured when this row was bound.
                        mListener.onItemClickListener(list, i);
                    }
                }
            });
        } else {
            viewHolder.tv_name.setText(companytype.get(i).getTitle()+"");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onItemClickListener1(companytype, i);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The count comes from list whenever list is non-null, whatever cate is; companytype is
        // counted only when list is null, and it must then be non-null.
        if (list == null) {
            return companytype.size();
        } else {
            return list.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

}
