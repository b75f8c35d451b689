/*
 * Shows one task's details. On start it requests the task by the id from the launching intent,
 * fills the text fields, and sets horizontal lists for execute and copy entries plus a vertical
 * comment list that is hidden when empty. The task id from the response is kept in mBundle and
 * handed to TaskCommentBottomDialog when the message image is tapped. After a successful comment,
 * the dialog's callback reloads the data through initData.
 */
package com.quanero.duiduigo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.TaskDetailBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.CopyAdapter;
import com.quanero.duiduigo.ui.adapter.TaskCommentAdapter;
import com.quanero.duiduigo.ui.adapter.TextAdapter;
import com.quanero.duiduigo.views.TaskCommentBottomDialog;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class TaskDetailActivity extends BaseActivity implements TaskCommentBottomDialog.OnCommentSuccessListener {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.task_name)
    TextView Nametask;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time_create)
    TextView Createtime;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time_end)
    TextView Endtime;
    @BindView(R.id.img_msg)
    ImageView Msgimg;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recyclecopy)
    RecyclerView recyclecopy;
    @BindView(R.id.recycleComment)
    RecyclerView recycleComment;
    /**
     * Holds the object_id of the last task handled in onNext and is replaced on every response.
     */
    private Bundle mBundle;
    /**
     * Set to the list from the latest detail response in onNext.
     */
    List<TaskDetailBean.DataBean> mDataBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();

        // Falls back to 1 when the intent carries no "id" extra.
        int id = getIntent().getIntExtra("id", 1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Completion and errors are ignored, so after a failed request the screen keeps whatever
        // it already showed.
        ApiClient.getApi()
                .taskDetails(params)
                .subscribe(new Subscriber<BaseResponse<List<TaskDetailBean.DataBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<TaskDetailBean.DataBean>> listBaseResponse) {
                        if (listBaseResponse != null) {
                            List<TaskDetailBean.DataBean> data = listBaseResponse.getData();
                            mDataBeans=data;
                            // Each element rewrites the same views and replaces mBundle, so with
                            // several elements the last one is what is shown and what the comment
                            // dialog receives. For example, a list of three tasks leaves the third
                            // task's title and id.
                            for (int i = 0;i<data.size();i++){
                                mBundle = new Bundle();
                                mBundle.putInt("object_id",data.get(i).getId());
                                Nametask.setText(data.get(i).getTitle());
                                name.setText(data.get(i).getUsername());
                                Createtime.setText(data.get(i).getCreated_at());
                                // Concatenating with an empty string converts the finish time to a
                                // String before setText.
                                Endtime.setText("" + data.get(i).getFinish_time());
                                content.setText(data.get(i).getContent());

                                TextAdapter textAdapter = new TextAdapter(TaskDetailActivity.this,data.get(i).getExecute());
                                recycle.setAdapter(textAdapter);
                                // Both lists scroll horizontally and get new adapters on every
                                // response, including the reload that follows a comment.
                                recycle.setLayoutManager(new LinearLayoutManager(TaskDetailActivity.this,LinearLayoutManager.HORIZONTAL,false));

                                CopyAdapter copyAdapter = new CopyAdapter(TaskDetailActivity.this,data.get(i).getCopy());
                                recyclecopy.setAdapter(copyAdapter);
                                recyclecopy.setLayoutManager(new LinearLayoutManager(TaskDetailActivity.this,LinearLayoutManager.HORIZONTAL,false));

                                // An empty comment list hides the comment view entirely instead of
                                // showing an empty list.
                                if (data.get(i).getComment().size()  >0){
                                    recycleComment.setVisibility(View.VISIBLE);
                                    TaskCommentAdapter taskCommentAdapter = new TaskCommentAdapter(TaskDetailActivity.this,data.get(i).getComment());
                                    recycleComment.setAdapter(taskCommentAdapter);
                                    recycleComment.setLayoutManager(new LinearLayoutManager(TaskDetailActivity.this,LinearLayoutManager.VERTICAL,false));
                                }else {
                                    recycleComment.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * backIV sits in the title bar, and tapping it closes this screen.
     */
    @OnClick({R.id.backIV, R.id.img_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.img_msg:

                TaskCommentBottomDialog bottomDialog = new TaskCommentBottomDialog();
                // The dialog receives the bundle built in onNext, which holds the id of the last
                // task in the response.
                bottomDialog.setArguments(mBundle);
                bottomDialog.show(getSupportFragmentManager());

                break;
            default:
                break;
        }
    }

    private void initTitleBar() {
        // The title is styled in code: fake bold on the paint, and setTextSize with one argument
        // uses sp, so 18 means 18 sp.
        titleTV.setText("任务详情");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        TextPaint tp = titleTV.getPaint();
        tp.setFakeBoldText(true);
        titleTV.setTextSize(18);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onCommentSuccess() {
        ShowMessage.showToast(TaskDetailActivity.this, "评论成功");

        // Re-runs the detail request so the new comment appears in the rebuilt comment list.
        initData();
    }
}
