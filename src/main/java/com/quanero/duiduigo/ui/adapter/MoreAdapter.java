/*
 * Backs a ListView of sub-category titles from Bean.DataBean.ListBean and recycles each row's
 * TextView through the view tag. Only the text colour marks the chosen row; the background is left
 * as the layout draws it.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Bean;

import java.util.List;

/**
 * Sub-categories of the chosen main category in the two-level category popup; the chosen row is
 * shown in gold.
 */
public class MoreAdapter extends BaseAdapter {
    private final Context context;
    private final List<Bean.DataBean.ListBean> datas;
    /**
     * -1 matches no position, so no row is gold until setSelectItem is called.
     */
    private int selectItem = -1;

    public MoreAdapter(Context context, List<Bean.DataBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Stores the index only; the gold text shows once the list redraws, such as after
     * notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv_name;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_menu, null);
            tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(tv_name);
        } else {
            tv_name = (TextView) convertView.getTag();
        }
        tv_name.setText(datas.get(position).getTitle());
        // Set on both branches so a recycled row loses gold text left over from an earlier
        // position.
        tv_name.setTextColor(position == selectItem ? context.getResources().getColor(R.color.color_jinse) : 0xff333333);
        return convertView;
    }
}
