/*
 * A ListView adapter for the sort options on the hot requirement screen. It inflates one text row
 * per SortInfo, reuses rows through a holder kept in the view tag, and picks the highlighted row
 * from the public selectPosition field.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.SortInfo;
import com.quanero.duiduigo.ui.activity.HotRequirementActivity;

import java.util.List;

public class SelectorAdapter1 extends BaseAdapter {
    private final List<SortInfo> datas;
    /**
     * selectPosition counts from one against the list: 0 highlights no row, and n highlights index
     * n-1.
     */
    public int selectPosition = 0;
    public String Type = "";
    private Context context;

    public SelectorAdapter1(HotRequirementActivity context, List<SortInfo> datas, int selectPosition){
        this.datas = datas;
        this.selectPosition = selectPosition;
        this.context=context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder = new ViewHolder();
            // Rows are inflated from the application context with no parent. The holder is stored
            // as the view's tag, so a recycled view skips the findViewById lookup.
            convertView = View.inflate(FRApplication.getContext(), R.layout.item_layout_seletor1, null);
            holder.tv_content=convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_content.setText(datas.get(position).getName());
        holder.tv_content.setTextColor(datas.get(position).isSelected() ? context.getResources().getColor(R.color.color_jinse) : 0xff666666);
        Log.e("qeqewq", "getView: "+selectPosition+"  "+position );
        // With selectPosition 3, row 2 gets the orange colour and every other row gets grey
        // 0xff666666.
        if (selectPosition-1==position){
            holder.tv_content.setTextColor(0xffff8c00);
        }else{
            holder.tv_content.setTextColor(0xff666666);
        }
        return convertView;
    }


    public class ViewHolder {
        public TextView tv_content;
    }
}
