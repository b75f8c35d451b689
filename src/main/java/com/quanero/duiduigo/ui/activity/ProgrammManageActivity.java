/*
 * Shows a project's member names and lets the user write and publish a project evaluation.
 * startProManageActivity packs the project id and any existing comment into the intent, and
 * initViews reads them back and pre-fills the text box. onResume then loads the member list for
 * that id each time the screen comes to the foreground. Clicks go through one onClick: two icons
 * act as a two-way choice kept in isClose, tapping the names opens a person chooser for the same
 * id, and publish sends the typed text.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProPerson;
import com.quanero.duiduigo.network.core.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProgrammManageActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.proNameTv)
    TextView proNameTv;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.uncloseIv)
    ImageView uncloseIv;
    @BindView(R.id.commetEt)
    EditText commetEt;
    @BindView(R.id.publishBtn)
    TextView publishBtn;


    private int id;
    private String comment;

    /**
     * Callers must pass the project id that both requests below use; a null or empty comment just
     * leaves the text box blank.
     */
    public static void startProManageActivity(Context context, int id, String comment) {
        Intent intent = new Intent(context, ProgrammManageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("comment", comment);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_programm_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        handleIntent();
        titleTV.setText("项目管理");
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // A missing extra yields 0, which is then sent as the project id unchanged.
        id = intent.getIntExtra("id", 0);
        comment = intent.getStringExtra("comment");
        if (!TextUtils.isEmpty(comment)) {
            commetEt.setText(comment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViews means the names are fetched again whenever the
        // activity resumes, so returning from the chooser opened on proNameTv shows the current
        // member list.
        getDataFromServer();
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getApi()
                .projectUsers(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ProPerson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ProPerson> proPeople) {
                        // Joins the names with the 、 separator and none after the last one, e.g.
                        // members A, B and C become "A、B、C"; an empty list sets empty text.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < proPeople.size(); i++) {
                            if (i == proPeople.size() - 1) {
                                sb.append(proPeople.get(i).getU_name());
                            } else {
                                sb.append(proPeople.get(i).getU_name() + "、");
                            }
                        }
                        proNameTv.setText(sb.toString());
                    }
                });
    }

    //是否选中关闭
    private boolean isClose = true;

    @OnClick({R.id.backIV, R.id.closeIv, R.id.uncloseIv, R.id.proNameTv,R.id.publishBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            // The two icons form a pair: the chosen one gets icon_cart_c and the other
            // icon_card_d, and isClose records which one is chosen, starting as true.
            case R.id.closeIv:
                isClose = true;
                closeIv.setImageResource(R.mipmap.icon_cart_c);
                uncloseIv.setImageResource(R.mipmap.icon_card_d);
                break;
            case R.id.uncloseIv:
                isClose = false;
                uncloseIv.setImageResource(R.mipmap.icon_cart_c);
                closeIv.setImageResource(R.mipmap.icon_card_d);
                break;
            case R.id.proNameTv:
                // The chooser gets the same project id this screen was opened with.
                ChooseProPersonActivity.startChooseProPersionActivity(this, id);
                break;
            case R.id.publishBtn:
                commit();
                break;
        }
    }

    /**
     * Blank text stops with a toast and sends no request; otherwise the id and text go out as id
     * and content, the server message is always toasted, and only a response code of 0 closes the
     * screen.
     */
    private void commit() {
        String s = commetEt.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ShowMessage.showToast(this, "请输入项目评价");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", s);
        ApiClient.getApi().projectComment(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        ShowMessage.showToast(ProgrammManageActivity.this, stringBaseResponse.getMsg());
                        if (stringBaseResponse.getCode() == 0) {
                            finish();
                        }

                    }
                });
    }
}
