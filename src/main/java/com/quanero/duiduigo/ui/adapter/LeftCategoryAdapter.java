/*
 * Binds a list of categories to text rows, colouring the row at the selected index orange and
 * every other row gray. The selection is one index, given to the constructor and changed later
 * through setSelectIndex, which redraws the whole list.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Category;

import java.util.List;

/**
 * 左侧目录的适配器
 *
 */

public class LeftCategoryAdapter extends CommonAdapter<Category> {

    private int selectIndex ;

    public LeftCategoryAdapter( Context context, List<Category> data ,int selectIndex ){
        super( context, R.layout.item_left_category, data ) ;

        this.selectIndex = selectIndex ;
    }

    public void setSelectIndex( int index ){
        // Returning early on an unchanged index avoids a full rebind when the same row is chosen
        // again.
        if ( selectIndex == index ){
            return ;
        }
        this.selectIndex = index ;
        notifyDataSetChanged();
    }

    @Override
    protected void convert( ViewHolder viewHolder, Category category, int position ) {
        TextView categoryNameTV = viewHolder.getView( R.id.categoryNameTV );
        categoryNameTV.setText( category.getName() );

        // Both branches set a colour because row views are recycled, so a reused row that was once
        // selected would otherwise stay orange; an index outside 0..size-1 leaves every row gray.
        if ( selectIndex == position ){
            categoryNameTV.setTextColor( ContextCompat.getColor( mContext, R.color.orange ) );
        }else{
            categoryNameTV.setTextColor( ContextCompat.getColor( mContext, R.color.font_gray ) );
        }
    }
}
