/*
 * Shows a six-field invoice form and saves it to the server, either as a new record or as an edit
 * of an existing one. The launching intent supplies an OperationType under "type" and, for edits,
 * a Ticket under "ticket". handleIntent reads both before anything else, so initViews can decide
 * whether initData prefills the fields. Tapping the save text runs addOrEditTicket, which checks
 * every field, builds a parameter map and calls invoiceadd or invoiceedit. A response code of 1
 * closes the screen; any other code shows the server's message.
 */
package com.quanero.duiduigo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Ticket;
import com.quanero.duiduigo.network.core.ApiClient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TicketOperationActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.nextTV)
    TextView nextTv;
    @BindView(R.id.et_company)
    EditText companyEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.et_address)
    EditText addressEt;
    @BindView(R.id.et_mobile)
    EditText mobileEt;
    @BindView(R.id.et_bank_name)
    EditText backNameEt;
    @BindView(R.id.et_bank_num)
    EditText backNumEt;

    /**
     * Read from the intent; a null value and TYPE_ADD both lead to the add path when saving, since
     * only TYPE_EDIT is tested.
     */
    private OperationType type;
    /**
     * Consulted only in edit mode: it supplies the prefill values and the id sent with an edit.
     */
    private Ticket ticket;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_operation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run first, because type and ticket stay null until the intent extras are read.
        handleIntent();
        titleTv.setText("发票信息");
        nextTv.setText("保存");
        // Only edit mode prefills the form; add mode starts with empty fields.
        if (type != null && type == OperationType.TYPE_EDIT) {
            initData();
        }
    }

    private void handleIntent() {
        type = (OperationType) getIntent().getSerializableExtra("type");
        ticket = (Ticket) getIntent().getSerializableExtra("ticket");
    }

    @Override
    protected void initData() {
        // In edit mode with no ticket extra, the form is left blank and this returns early.
        if (ticket == null) {
            return;
        }
        String address = ticket.getAddress();
        String bankaccount = ticket.getBankaccount();
        String bankname = ticket.getBankname();
        String company = ticket.getCompany();
        String idnumber = ticket.getIdnumber();
        String phone = ticket.getPhone();
        companyEt.setText(company);
        codeEt.setText(idnumber);
        addressEt.setText(address);
        mobileEt.setText(phone);
        backNameEt.setText(bankname);
        backNumEt.setText(bankaccount);
    }

    /**
     * Back closes the screen without saving; the save text in the title bar starts the checks and
     * the submission.
     */
    @OnClick({R.id.backIV, R.id.nextTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                addOrEditTicket();
                break;
        }
    }

    /**
     * Reads all six fields first, then checks them in a fixed order: company, tax code, address,
     * phone, bank name, bank account. The first empty one shows its own toast and returns, so
     * nothing is sent until all six have text. For example, with company filled and code empty,
     * only the tax code prompt appears. Whitespace counts as filled, because TextUtils.isEmpty
     * checks only for null or zero length.
     */
    private void addOrEditTicket() {
        String bankName = backNameEt.getText().toString();
        String code = codeEt.getText().toString();
        String address = addressEt.getText().toString();
        String mobile = mobileEt.getText().toString();
        String company = companyEt.getText().toString();
        String bankNum = backNumEt.getText().toString();
        if (TextUtils.isEmpty(company)) {
            ShowMessage.showToast(this, "请输入单位名称");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ShowMessage.showToast(this, "请输入纳税识别码");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ShowMessage.showToast(this, "请输入注册地址");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(this, "请输入注册电话");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ShowMessage.showToast(this, "请输入开银行");
            return;
        }
        if (TextUtils.isEmpty(bankNum)) {
            ShowMessage.showToast(this, "请输入银行账户");
            return;
        }
        // Edit sends the same keys as add plus the ticket id. The keys map codeEt to idnumber,
        // mobileEt to phone, backNameEt to bankname and backNumEt to bankaccount.
        if (OperationType.TYPE_EDIT == type) {
            Map<String, Object> param = new HashMap<>();
            param.put("id", ticket.getId());
            param.put("company", company);
            param.put("idnumber", code);
            param.put("address", address);
            param.put("phone", mobile);
            param.put("bankname", bankName);
            param.put("bankaccount", bankNum);
            ApiClient.getApi().invoiceedit(param)
                    .subscribe(
                            response -> {
                                // Only code 1 counts as success and finishes the screen. Any other
                                // code shows the server message and keeps the form open for
                                // another try. A thrown error shows a generic failure toast
                                // instead.
                                if (response.getCode() == 1) {
                                    ShowMessage.showToast(this, "修改成功");
                                    finish();
                                } else {
                                    ShowMessage.showToast(this, response.getMsg());
                                }
                            }, e -> ShowMessage.showToast(this, "修改失败")
                    );
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("company", company);
            param.put("idnumber", code);
            param.put("address", address);
            param.put("phone", mobile);
            param.put("bankname", bankName);
            param.put("bankaccount", bankNum);
            ApiClient.getApi().invoiceadd(param)
                    .subscribe(
                            response -> {
                                if (1 == response.getCode()) {
                                    ShowMessage.showToast(this, "添加成功");
                                    finish();
                                } else {
                                    ShowMessage.showToast(this, response.getMsg());
                                }
                            }, e -> ShowMessage.showToast(this, "添加失败")
                    );
        }
    }

    /**
     * Passed as an intent extra and read back with getSerializableExtra under the key "type".
     */
    public enum OperationType implements Serializable {
        TYPE_ADD, TYPE_EDIT
    }
}
