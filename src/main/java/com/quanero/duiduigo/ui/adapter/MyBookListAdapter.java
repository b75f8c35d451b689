/*
 * Binds contact entries to sliding RecyclerItemView rows that show an avatar, name, company,
 * position and a type label, plus an edit view and a delete view beside the row content. The
 * adapter registers itself as each row's sliding listener and keeps the single row whose menu is
 * open in recyclers. While a menu is open, tapping row content or touching another row closes that
 * menu instead of acting. Row taps and delete taps go to the listener set through
 * setOnSlidListener. The edit view starts addPersonActivity with the entry's fields and finishes
 * the hosting MyBookActivity.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LogReceiverListBean;
import com.quanero.duiduigo.ui.activity.MyBookActivity;
import com.quanero.duiduigo.ui.activity.addPersonActivity;
import com.quanero.duiduigo.views.RecyclerItemView;
import com.quanero.duiduigo.views.RecyclerUtils;

import java.util.List;

public class MyBookListAdapter extends CommonAdapter<LogReceiverListBean.DataBean> implements RecyclerItemView.onSlidingButtonListener {
    /**
     * Receives row taps and delete taps. The click handlers in convert call it without a null
     * check, so setOnSlidListener must run before the user can tap a row.
     */
    public onSlidingViewClickListener onSvcl;
    /**
     * Hosting activity, finished right after the add-person screen is started from a row.
     */
    private final MyBookActivity content;
    /**
     * The row whose sliding menu is open, or null when none is; menuIsOpen reads it and closeMenu
     * clears it.
     */
    public  RecyclerItemView recyclers;

    public MyBookListAdapter(Context context, int layoutId, List<LogReceiverListBean.DataBean> datas,MyBookActivity content) {
        super(context, layoutId, datas);
        this.content=content;

    }

    @Override
    protected void convert(final ViewHolder viewHolder, final LogReceiverListBean.DataBean mList, final int position) {
        ImageView imageView = viewHolder.getView(R.id.img_header);
        ((RecyclerItemView)viewHolder.itemView).setSlidingButtonListener(this);
        // Shared by every avatar load below: 8-pixel rounded corners and a fixed 300x300 decode
        // size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).override(300, 300);
        Glide.with(mContext).load(mList.getAvatar())
                .apply(options).into(imageView);
        // A non-empty avatar URL loads with the default image as placeholder and error fallback,
        // while an empty string loads the default image directly. Glide cancels the earlier
        // request on the same ImageView when this one targets it.
        if (!"".equals(mList.getAvatar())) {
            Glide.with(mContext).setDefaultRequestOptions(
                    new RequestOptions()
                            .placeholder(R.mipmap.default_img)
                            .dontAnimate()
                            .error(R.mipmap.default_img)).load(mList.getAvatar())
                    .apply(options).into(imageView);
        } else {
            Glide.with(mContext).load(R.mipmap.default_img).apply(options).into(imageView);
        }
        viewHolder.setText(R.id.tv_name, mList.getName());
        viewHolder.setText(R.id.tv_company, mList.getCompany());
        viewHolder.setText(R.id.tv_position, mList.getPosition());
        // Types 1, 2 and 3 map to the three labels. Any other value sets no text, so a recycled
        // row keeps the label of the entry it showed before.
        if (mList.getType()==1) {
            viewHolder.setText(R.id.tv_type, "同事");
        }else if (mList.getType()==2){
             viewHolder.setText(R.id.tv_type, "客户");
        }else if (mList.getType()==3){
            viewHolder.setText(R.id.tv_type, "其他");
        }
        //设置内容布局的宽为屏幕宽度
        RelativeLayout layout_content = viewHolder.getView(R.id.layout_left);
        // Gives the content layout the full screen width, whatever width the item layout declares.
        layout_content.getLayoutParams().width = RecyclerUtils.getScreenWidth(mContext);
        layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a menu is open, a tap only closes it; the item click fires only when no
                // row is open.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // Reads the holder's position at click time rather than the bound position,
                    // which can be out of date after removeData shifts rows.
                    int n = viewHolder.getLayoutPosition();
                    onSvcl.onItemClick(v, n);
                }
            }
        });
        viewHolder.getView(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(mContext, addPersonActivity.class);
                // Passes the entry's id, name, company, phone, position and type as extras to the
                // add-person screen.
                it.putExtra("id",mList.getId());
                it.putExtra("name",mList.getName());
                it.putExtra("company",mList.getCompany());
                it.putExtra("phone",mList.getPhone());
                it.putExtra("position",mList.getPosition());
                it.putExtra("type",mList.getType());
                mContext.startActivity(it);
                content.finish();
            }
        });
        viewHolder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = viewHolder.getLayoutPosition();
                // Sends the entry id along with the position, so the listener can act on the entry
                // and later call removeData with that position.
                onSvcl.onDeleteBtnCilck(v, n,mList.getId());
            }
        });


    }

    /**
     * 判断是否有item处于打开状态
     * @return
     */
    public Boolean menuIsOpen(){
        // An open menu is known only through recyclers being non-null.
        if(recyclers != null){
            return true;
        }
        return false;
    }

    /**
     * 关闭也给打开的open
     */
    public void closeMenu(){
        // Call only when menuIsOpen() is true, since this dereferences recyclers. Clearing it
        // afterwards marks no row as open.
        recyclers.closeMenu();
        recyclers = null;
    }

    /**
     * RecycleView的Item项的按钮点击事件
     */
    public  interface onSlidingViewClickListener{
        void onItemClick(View v, int position);
        void onDeleteBtnCilck(View v, int position,int id);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row whose menu has opened; remembering it lets a later tap or touch close
        // it.
        recyclers = (RecyclerItemView) view;

    }

    @Override
    public void onDownOrMove(RecyclerItemView recyclerItemView) {
        if(menuIsOpen()){
            // Touching the row that is already open leaves it open; touching any other row closes
            // the open one.
            if(recyclers != recyclerItemView){
                closeMenu();
            }
        }
    }

    //设置回调接口
    public void setOnSlidListener(onSlidingViewClickListener onSvcl){
        this.onSvcl = onSvcl;
    }

    public void removeData(int position){
        ((List<LogReceiverListBean.DataBean>)getDatas()).remove(position);
        notifyItemRemoved(position);

    }
}
