/*
 * Draws a four-tab bottom bar. A tap swaps one tab's icon and text color to the selected look and
 * reports a tab index to a single registered callback. init inflates the layout into this
 * LinearLayout, looks up the children, makes this the click listener of each tab container and
 * registers two broadcast receivers. Either broadcast selects a tab the same way a tap does, so a
 * sender can switch tabs without touching the view. The receivers live only while the view is
 * attached: detaching unregisters them and attaching again registers a new pair.
 */
package com.quanero.duiduigo.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.interf.IViews;

public class BottomNavigationBar extends LinearLayout implements IViews, View.OnClickListener {
    private MessageStatusReceiverShop messageStatusReceiverShop;
    /**
     * The two receivers are created and nulled as a pair, so the attach and detach hooks check
     * only messageStatusReceiver and then act on both.
     */
    private MessageStatusReceiver messageStatusReceiver;
    private TextView mMainBtn;
    private TextView mShopBtn;
    private TextView mMessageBtn;
    private TextView mMineBtn;
    private OnNavigationBarClickListener mListener;
    private ImageView mainIv, shopIv, messageIv, mineIv;
    private View hintDot;
    private LinearLayout mainLl, shopLL, messageLl, mineLl;

    public BottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation must come first, because getViews looks up children of the inflated layout. The
     * two receivers are registered on the passed context and are unregistered when the view is
     * detached from its window.
     */
    private void init(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.layout_navigation_bar, this);
        getViews();
        setViews();
        setListener();
        intMessageReciver(mContext);
        intMessageReciverShop(mContext);
    }

    /**
     * Registers the receiver for the first action. When it fires, the shop tab is selected and
     * index 2 is reported.
     */
    private void intMessageReciver(Context context) {
        IntentFilter intentFilter = new IntentFilter();//可以添加多个action
        intentFilter.addAction("com.fat.message11111");
        messageStatusReceiver = new MessageStatusReceiver();
        context.registerReceiver(messageStatusReceiver, intentFilter);//注册，必须注册，否则广播接受不到
    }

    /**
     * Registers the receiver for the second action, which selects the main tab and reports index
     * 0.
     */
    private void intMessageReciverShop(Context context) {
        IntentFilter intentFilter = new IntentFilter();//可以添加多个action
        intentFilter.addAction("com.fat.message22222");
        messageStatusReceiverShop = new MessageStatusReceiverShop();
        context.registerReceiver(messageStatusReceiverShop, intentFilter);//注册，必须注册，否则广播接受不到
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the receivers from init are still set, so nothing is registered
        // twice. A new pair is registered only after a detach has cleared them.
        if (messageStatusReceiver == null) {
            intMessageReciver(getContext());
            intMessageReciverShop(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The guard keeps a second detach, without an attach in between, from unregistering
        // receivers that are no longer registered; unregisterReceiver throws
        // IllegalArgumentException in that case.
        if (messageStatusReceiver != null) {
            getContext().unregisterReceiver(messageStatusReceiver);
            getContext().unregisterReceiver(messageStatusReceiverShop);
            messageStatusReceiver = null;
            messageStatusReceiverShop = null;
        }
    }


    @Override
    public void getViews() {
        // Every id must exist in layout_navigation_bar. Otherwise findViewById returns null, and
        // setListener or resetViews would throw NullPointerException.
        mMainBtn = findViewById(R.id.tv_main);
        mShopBtn = findViewById(R.id.tv_shop);
        mMessageBtn = findViewById(R.id.tv_message);
        mMineBtn = findViewById(R.id.tv_mine);
        hintDot = findViewById(R.id.hintDot);
        mainIv = findViewById(R.id.mainIv);
        shopIv = findViewById(R.id.shopIv);
        messageIv = findViewById(R.id.messageIv);
        mineIv = findViewById(R.id.mineIv);
        mainLl = findViewById(R.id.mainLl);
        shopLL = findViewById(R.id.shopLl);
        messageLl = findViewById(R.id.messageLl);
        mineLl = findViewById(R.id.mineLl);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void setListener() {
        // Clicks are set on the containers, not on the TextViews, so onClick switches on the
        // container ids.
        mainLl.setOnClickListener(this);
        shopLL.setOnClickListener(this);
        messageLl.setOnClickListener(this);
        mineLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tab indexes do not follow the switch order: main is 0, message is 1, shop is 2 and mine
        // is 3. Each branch first resets all tabs, so only the tapped tab keeps the selected look.
        switch (v.getId()) {
            case R.id.mainLl:
                resetViews();
                mainIv.setImageResource(R.mipmap.icon_main_selected);
                mMainBtn.setTextColor(getResources().getColor(R.color.color_maintitle));
                addListerner(0);
                break;
            case R.id.shopLl:
                resetViews();
                shopIv.setImageResource(R.mipmap.icon_shop_selected);
                mShopBtn.setTextColor(getResources().getColor(R.color.color_maintitle));
                addListerner(2);
                break;
            case R.id.messageLl:
                resetViews();
                messageIv.setImageResource(R.mipmap.icon_message_selected);
                mMessageBtn.setTextColor(getResources().getColor(R.color.color_maintitle));
                addListerner(1);
                break;
            case R.id.mineLl:
                resetViews();
                mineIv.setImageResource(R.mipmap.icon_mine_selecte);
                mMineBtn.setTextColor(getResources().getColor(R.color.color_maintitle));
                addListerner(3);
                break;
            default:
                break;
        }
    }

    /**
     * The appearance changes even when no listener is set. The index is forwarded only if a
     * listener exists.
     */
    private void addListerner(int index) {
        if (mListener != null) {
            mListener.onNavigationBarClick(index);
        }
    }

    /**
     * Returns every tab to its unselected look: black text and that tab's unselected icon. Callers
     * then style one tab, so the reset must come before the select.
     */
    private void resetViews() {
        mMainBtn.setTextColor(Color.BLACK);
        mShopBtn.setTextColor(Color.BLACK);
        mMessageBtn.setTextColor(Color.BLACK);
        mMineBtn.setTextColor(Color.BLACK);
        mainIv.setImageResource(R.mipmap.icon_unselected);
        shopIv.setImageResource(R.mipmap.icon_shop_unselected);
        messageIv.setImageResource(R.mipmap.icon_message_unselected);
        mineIv.setImageResource(R.mipmap.icon_mine);
    }

    public void showDot(boolean hasNew) {
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null stops
     * index reporting.
     */
    public void setOnNavigationBarClickListener(OnNavigationBarClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the tab index chosen by a tap or a broadcast, using the numbering in onClick.
     */
    public interface OnNavigationBarClickListener {
        void onNavigationBarClick(int materialType);
    }

    /**
     * This is a non-static inner class so that onReceive can reach the bar's views and listener.
     * registerReceiver was given no handler, so onReceive runs on the main thread. It mirrors the
     * shop branch of onClick and reports index 2.
     */
    public class MessageStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            resetViews();
            shopIv.setImageResource(R.mipmap.icon_shop_selected);
            mShopBtn.setTextColor(getResources().getColor(R.color.color_maintitle));
            addListerner(2);
        }
    }

    /**
     * Mirrors the main-tab branch of onClick and reports index 0.
     */
    public class MessageStatusReceiverShop extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            resetViews();
            mainIv.setImageResource(R.mipmap.icon_main_selected);
            mMainBtn.setTextColor(getResources().getColor(R.color.color_maintitle));
            addListerner(0);
        }
    }



}
