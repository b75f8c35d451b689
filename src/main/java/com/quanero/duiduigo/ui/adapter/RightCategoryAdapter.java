/*
 * Fills each row of the right-hand category list with only the category name, with no image or
 * click handling bound here.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Category;

import java.util.List;

public class RightCategoryAdapter extends CommonAdapter<Category> {

    public RightCategoryAdapter(Context context, List<Category> categories) {
        super(context, R.layout.item_right_category, categories);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Category category, int i) {
        // The row holds no other per-item state, so rebinding a recycled row needs only this one
        // text update.
        viewHolder.setText(R.id.rightCategoryTV, category.getName());
    }
}
