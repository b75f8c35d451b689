/*
 * One form for creating or editing either a demand or a service, chosen by two boolean extras.
 * isService picks the service or demand endpoints and the amount hint. isEdit picks edit over
 * publish and calls loadDetail to prefill the fields. initViews reads the extras and places the
 * title-bar fragment, and onPostCreate sets the title text. onClick validates the title and
 * description before sending one of four requests.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Category;
import com.quanero.duiduigo.network.Api;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.fragment.ReleaseRequirementsFragment;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Publishes a requirement (demand) or a service in a category, or edits one given by "id". The
 * title bar is ReleaseRequirementsFragment; the form below it holds title, description and amount.
 */
public class ReleaseRequirementsActivity extends BaseActivity {
    /**
     * The static starter sets only the category and the service flag, so it opens the publish
     * form; edit mode needs a caller that also sets EXTRA_IS_EDIT_REQUIRE and "id".
     */
    private static final String EXTRA_CATEGORY = "extra_category";
    private static final String EXTRA_IS_EDIT_REQUIRE = "extra_is_edit_require";
    private static final String EXTRA_IS_RELEASE_SERVICE = "extra_is_release_service";

    @BindView(R.id.cateTv)
    TextView cateTv;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.amountEt)
    EditText amountEt;

    private Category category;
    private boolean isEdit;
    private boolean isService;
    private int id;

    public static void startAddressAddAndUpdateActivity(Context context, Category category, boolean isReleaseService) {
        Intent intent = new Intent(context, ReleaseRequirementsActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_IS_RELEASE_SERVICE, isReleaseService);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_form;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        category = (Category) getIntent().getSerializableExtra(EXTRA_CATEGORY);
        isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT_REQUIRE, false);
        isService = getIntent().getBooleanExtra(EXTRA_IS_RELEASE_SERVICE, false);
        // A missing "id" gives 0; the id is only sent when isEdit is true.
        id = getIntent().getIntExtra("id", 0);
        // commit() runs the transaction later rather than at once, so the fragment's views are not
        // yet in the hierarchy when this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.releaseTitleFL, new ReleaseRequirementsFragment()).commit();
        // A service asks for its price; a demand asks for a budget that may be left blank.
        amountEt.setHint(isService ? "请输入服务价格" : "请输入预算金额（不填为面议）");
        if (category != null) {
            cateTv.setText("类型：" + category.getName());
        }
        if (isEdit) {
            loadDetail();
        }
    }

    /**
     * The title bar's views exist once the fragment has been started with the activity.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((TextView) findViewById(R.id.titleTV)).setText((isEdit ? "编辑" : "发布") + (isService ? "服务" : "需求"));
    }

    /**
     * Fills the form with the demand or service being edited.
     */
    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Both branches below dismiss the loading view on success and on error, which keeps it
        // balanced with this call.
        showLoading();
        if (isService) {
            ApiClient.getApi().serviceinfo(params).map(ApiClient::map).subscribe(detail -> {
                dismissLoading();
                // Service details supply price and demand details supply amount; either value ends
                // up in amountEt.
                fill(detail.getTitle(), detail.getDigest(), detail.getPrice());
            }, e -> {
                dismissLoading();
                ShowMessage.showToast(mContext, e.getMessage());
            });
        } else {
            ApiClient.getApi().demandinfo(params).map(ApiClient::map).subscribe(detail -> {
                dismissLoading();
                fill(detail.getTitle(), detail.getDigest(), detail.getAmount());
            }, e -> {
                dismissLoading();
                ShowMessage.showToast(mContext, e.getMessage());
            });
        }
    }

    private void fill(String title, String content, String amount) {
        titleEt.setText(title);
        contentEt.setText(content);
        amountEt.setText(amount);
    }

    @OnClick(R.id.publishBtn)
    public void onClick(View view) {
        // Only publishBtn is bound to this handler, so the check passes for every bound click.
        if (view.getId() != R.id.publishBtn) {
            return;
        }
        String title = titleEt.getText().toString().trim();
        String content = contentEt.getText().toString().trim();
        // Both fields were trimmed above, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(title)) {
            ShowMessage.showToast(mContext, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ShowMessage.showToast(mContext, "请输入描述");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        // The amount is sent trimmed and as typed, possibly empty, with no numeric check.
        params.put("amount", amountEt.getText().toString().trim());
        // Editing identifies the record by id and sends no category; publishing sends cate_id only
        // when a category was passed.
        if (isEdit) {
            params.put("id", id);
        } else if (category != null) {
            params.put("cate_id", category.getId());
        }
        Api api = ApiClient.getApi();
        // Four cases: service and edit call serviceedit, service alone calls servicepub, demand
        // and edit call demandedit, and demand alone calls demandPublish.
        Observable<? extends BaseResponse<?>> call = isService
                ? (isEdit ? api.serviceedit(params) : api.servicepub(params))
                : (isEdit ? api.demandedit(params) : api.demandPublish(params));
        showLoading();
        call.subscribe(response -> {
            dismissLoading();
            ShowMessage.showToast(mContext, response.getMsg());
            // The server message is always shown; only code 0 closes the form.
            if (response.getCode() == 0) {
                finish();
            }
        }, e -> {
            dismissLoading();
            // Network or parsing errors show a fixed failure text rather than the exception
            // message.
            ShowMessage.showToast(mContext, "提交失败");
        });
    }
}
