package com.quanero.duiduigo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.model.MessageIsRead;
import com.quanero.duiduigo.network.core.ApiClient;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * Message centre: shows the latest item and an unread dot for each of four message categories, and
 * can mark all as read.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.dot_task)
    View dot_task;
    @BindView(R.id.dot_shop)
    View dot_shop;
    @BindView(R.id.dot_provider)
    View dot_provider;



    @BindView(R.id.dot_project)
    View dot_project;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @BindView(R.id.task_content)
    TextView task_content;
    @BindView(R.id.shop_content)
    TextView shop_content;
    @BindView( R.id.provider_content)
    TextView provider_content;
    @BindView(R.id.project_content)
    TextView project_content;
    @BindView(R.id.task_time)
    TextView task_time;
    @BindView(R.id.shop_time)
    TextView shop_time;
    @BindView(R.id.provider_time)
    TextView provider_time;
    @BindView(R.id.project_time)
    TextView project_time;

    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tv_titlebar_right)
    TextView tv_titlebar_right;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Zero alpha makes the status bar fully transparent over the title bar background.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("消息中心");
        tv_titlebar_right.setVisibility(View.VISIBLE);
        tv_titlebar_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_qingli), null, null, null);
        judegIsRead();
    }

    /**
     * The title argument is not placed in the intent.
     */
    public static void newInstance(Activity activity, String title) {
        Intent in = new Intent(activity, MessageActivity.class);
        activity.startActivity(in);
    }

    /**
     * Fills each category row from the server's summary list; types 1 to 4 map to shop, task,
     * provider and project.
     */
    private void   judegIsRead(){
        ApiClient.getApi()
                .noticeModule()
                .subscribe(new Subscriber<BaseResponse<List<MessageIsRead>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<MessageIsRead>> messageIsReadBaseResponse) {
                        // Assumes data is non-null; a response without data throws on toString.
                        List<MessageIsRead> data = messageIsReadBaseResponse.getData();
                        Log.e("xzczczczx", "onNext: "+data.toString() );
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getType()==2){
                                // The task row sets only content, never task_time.
                                task_content.setText(data.get(i).content);//接包大厅

                              // Dots are only ever made visible here, never hidden, so after
                              // mark-all-read a reload leaves earlier dots showing.
                              if (data.get(i).getIs_read()==0){
                                  dot_task.setVisibility(View.VISIBLE);
                              }
                            }
                            if (data.get(i).getType()==3){
                                provider_content.setText(data.get(i).content);//项目体系
                                provider_time.setText(data.get(i).created_at);
                                if (data.get(i).getIs_read()==0){
                                    dot_provider.setVisibility(View.VISIBLE);
                                }
                            }
                            if (data.get(i).getType()==4){
                                project_content.setText(data.get(i).getContent());//项目系统
                                project_time.setText(data.get(i).getCreated_at());
                                if (data.get(i).getIs_read()==0){
                                    dot_project.setVisibility(View.VISIBLE);
                                }
                            }
                            if (data.get(i).getType()==1){
                                shop_content.setText(data.get(i).getContent());//商城系统
                                shop_time.setText(data.get(i).getCreated_at());
                                if (data.get(i).getIs_read()==0){
                                    dot_shop.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                });
    }
    @OnClick({R.id.stytemRl, R.id.projectRl, R.id.providerRl, R.id.shopRl, R.id.taskRl, R.id.backIV,R.id.tv_titlebar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stytemRl://系统消息
                startActivity(new Intent(mContext, StytemMessageActivity.class));
                break;
            case R.id.projectRl://项目系统
                Intent projectIntent = new Intent(mContext, ProjectMessageActivity.class);
                startActivity(projectIntent);

                break;
            case R.id.providerRl: //项目体系
                Intent providerIntent = new Intent(mContext, ChangeMessageActivity.class);
                startActivity(providerIntent);

                break;
            case R.id.shopRl://商城体系
                Intent shopIntent = new Intent(mContext, ShopMessageActivity.class);
                startActivity(shopIntent);

                break;
            case R.id.taskRl: //接包大厅
                Intent taskIntent = new Intent(mContext, TaskMessageActivity.class);
                startActivity(taskIntent);

                break;

            case R.id.backIV://返回
            finish();
            break;

            case R.id.tv_titlebar_right://全部已读
                onConfirmBtnClick();
                break;

            default:
                break;
        }
    }

    /**
     * Only delegates; the requests above have no unsubscribe on destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //全部标为已读
    public void onConfirmBtnClick() {
        // Sent with no parameters; the server marks everything read.
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getApi()
                .readAll(params)
                .subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }
                    @Override
                    public void onNext(BaseResponse<DelReceiverBean> objectBaseResponse) {
                        // Code 0 means success, after which the summary is reloaded to refresh the
                        // rows.
                        if (objectBaseResponse.getCode() == 0) {
                            ShowMessage.showToast(mContext, "成功");
                           judegIsRead();

                        } else {
                            ShowMessage.showToast(mContext, objectBaseResponse.getMsg());
                        }
                    }
                });

    }
}
