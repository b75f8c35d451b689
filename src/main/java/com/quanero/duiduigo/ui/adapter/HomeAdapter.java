/*
 * Feeds a list in which each row is one AllShopBean.DataBean, showing its title in a TextView and
 * its own list in a nested RecyclerView backed by BlackLogSixRVAdapter. Rows reuse convertView
 * through a ViewHold kept in the view's tag. The nested adapter and layout managers are created
 * anew on every getView call.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AllShopBean;

import java.util.List;

public class HomeAdapter extends BaseAdapter{
    private Context context;
    private  List<AllShopBean.DataBean> foodDatas;
    private List<String> homeTitle;
    public HomeAdapter(Context context, List<AllShopBean.DataBean> foodDatas, List<String> homeTitle) {
        this.context = context;
        this.foodDatas = foodDatas;
        this.homeTitle = homeTitle;
    }



    @Override
    public int getCount() {
        if(foodDatas!=null){
            return foodDatas.size();
        }else{
            // With null data there are no rows, since getView reads foodDatas unconditionally.
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id of each row is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold ;
        // The row's list is read before any view work and its size is checked below, so each
        // DataBean must carry a non-null list.
        AllShopBean.DataBean dataBean=foodDatas.get(position);
        List<AllShopBean.DataBean.ListBean> list = dataBean.getList();

        // A new row inflates item_home and caches its two child views in a ViewHold tag. A
        // recycled row reads them back from the tag.
        if(convertView==null){
            convertView= View.inflate(context, R.layout.item_home,null);
            hold=new ViewHold();
            hold.gridView=convertView.findViewById(R.id.gridView);
            hold.blank = convertView.findViewById(R.id.blank);
            convertView.setTag(hold);
        }else {
            hold = (ViewHold) convertView.getTag();
        }
        BlackLogSixRVAdapter blackLogSixRVAdapter=new BlackLogSixRVAdapter(context,list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both layout managers are built on every call, but only the one chosen below is attached.
        GridLayoutManager mgridLayoutManager=new GridLayoutManager(context,3);
        // two items are shown in a horizontal row, anything else in a three-column grid
        if(dataBean.getList().size()==2){
            hold.gridView.setLayoutManager(linearLayoutManager);
        }else {
            hold.gridView.setLayoutManager(mgridLayoutManager);
        }

        // String concatenation turns the title into text, so a null title shows as "null".
        hold.blank.setText(""+foodDatas.get(position).getTitle());


        // Setting a new adapter on every call replaces whatever the recycled row showed before.
        hold.gridView.setAdapter(blackLogSixRVAdapter);

        return convertView;
    }
    /**
     * Cached in the row's tag, so findViewById runs only once for each inflated row.
     */
    private static class ViewHold {
        private RecyclerView gridView;
        private TextView blank;

    }
}
