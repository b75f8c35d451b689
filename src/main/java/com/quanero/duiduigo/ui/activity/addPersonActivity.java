/*
 * Edits or adds a receiver contact. The intent extras prefill name, company, phone, position and a
 * numeric type, which is shown as a text label. A popup lets the user switch the type label, and
 * the phone-book button reads a number from the system contacts once the read-contacts permission
 * is held. Submitting checks the name, phone and type text, maps the type label back to 1, 2 or 3,
 * and posts the fields to the receiver API. On code 0 it opens the log-receiver screen or the
 * address-book screen, depending on whether a receiver extra arrived, and then closes itself.
 */
package com.quanero.duiduigo.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.network.core.ApiClient;

import didikee.com.permissionshelper.PermissionsHelper;

import java.util.HashMap;

import rx.Subscriber;

public class addPersonActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.edit_name)
    EditText Nameedit;
    @BindView(R.id.edit_phone)
    EditText Phoneedit;
    @BindView(R.id.edit_position)
    EditText Positionedit;
    @BindView(R.id.edit_busness)
    EditText Busnessedit;
    @BindView(R.id.img_botpull)
    ImageView Botpullimg;
    @BindView(R.id.edit_type)
    EditText Typeedit;
    @BindView(R.id.btn_summit)
    ImageView Summitbtn;
    @BindView(R.id.img_phone_book)
    ImageView BookimgPhone;
    @BindView(R.id.line)
    LinearLayout line;
    /**
     * Replaced by a new window each time the type arrow is tapped.
     */
    PopupWindow mPopupWindow;
    /**
     * Created on each phone-book tap and kept in a field so that onActivityResult can forward
     * results to it.
     */
    private PermissionsHelper permissionsHelper;
    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};
    /**
     * Label of the first radio button at its last tap; it is only copied into the type field.
     */
    private String mBtn1;
    private String mName;
    private String mType;// 1:同事; 2:客户; 3:其他
    private String mPhone;
    /**
     * Non-null only when the caller passed a receiver extra; it chooses which screen opens after a
     * successful save.
     */
    private String mReceiver;
    /**
     * Record id from the intent, defaulting to 1; submit sends it only when it differs from 1.
     */
    private int mId;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getIntents();
        initTitbleBar();
    }

    private void initTitbleBar() {
        titleTV.setText("编辑");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        titleTV.setTextSize(18);
    }

    /**
     * Reads the extras and fills the form. Text fields whose extra is null keep their layout text.
     * A missing type defaults to 1 and shows the first label, and any other value than 1 or 2, for
     * example 3 or 7, shows the third label.
     */
    private void getIntents() {
        Intent intent = getIntent();
        mReceiver = intent.getStringExtra("receiver");
        String name = intent.getStringExtra("name");
        mId = intent.getIntExtra("id", 1);
        String company = intent.getStringExtra("company");
        String phone = intent.getStringExtra("phone");
        String position = intent.getStringExtra("position");
        int type = intent.getIntExtra("type", 1);
        if (name != null) {
            Nameedit.setText(name);
        }
        if (company != null) {
            Busnessedit.setText(company);
        }
        if (phone != null) {
            Phoneedit.setText(phone);
        }
        if (position != null) {
            Positionedit.setText(position);
        }
        if (type == 1) {
            Typeedit.setText("同事");
        } else if (type == 2) {
            Typeedit.setText("客户");
        } else {
            Typeedit.setText("其他");
        }
    }

    /**
     * One handler that ButterKnife wires to four views; it dispatches on the clicked view's id.
     */
    @OnClick({R.id.img_phone_book, R.id.btn_summit, R.id.backIV, R.id.img_botpull})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_botpull:
                showPopwindow();
                break;
            case R.id.btn_summit:
                addPerson();
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.img_phone_book:
                // A fresh helper per tap, stored in the field so that permission results arriving
                // in onActivityResult reach it.
                permissionsHelper = new PermissionsHelper(this, PERMISSIONS, true);
                // When the permission is already held, the helper is released and the contact
                // picker starts at once with request code 100, which onActivityResult matches.
                if (permissionsHelper.checkAllPermissions(PERMISSIONS)) {
                    permissionsHelper.onDestroy();
                    // 已经授权，请完成后续操作
                    Intent intent1 = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent1, 100);
                } else {
                    // 没有授权，请申请权限
                    permissionsHelper.startRequestNeedPermissions();
                }

                // The listener is attached after the request has started. On grant it launches the
                // same picker with code 100; denial and permanent refusal do nothing.
                permissionsHelper.setonAllNeedPermissionsGrantedListener(
                        new PermissionsHelper.onAllNeedPermissionsGrantedListener() {
                            @Override
                            public void onAllNeedPermissionsGranted() {
                                Intent intent1 = new Intent(Intent.ACTION_PICK,
                                        ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(intent1, 100);
                            }

                            @Override
                            public void onPermissionsDenied() {

                            }

                            @Override
                            public void onBeforeRequestFinalPermissions(
                                    PermissionsHelper permissionsHelper) {

                            }

                            @Override
                            public void hasLockForever() {
                            }
                        });
                break;
        }
    }

    /**
     * Shows a full-width popup 20 pixels below the form row. With the white background and
     * outside-touchable set, a touch outside closes it. Each radio button copies its own label
     * into the type field, which submit later maps back to a number.
     */
    private void showPopwindow() {
        View view = View.inflate(this, R.layout.popwindow_type, null);
        mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(line, 0, 20);
        LinearLayout line = (LinearLayout) view
                .findViewById(R.id.line);
        RadioButton btn1 = (RadioButton) view.findViewById(R.id.btn1);
        RadioButton btn2 = (RadioButton) view.findViewById(R.id.btn2);
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtn1 = btn1.getText().toString();
                Typeedit.setText(mBtn1);
            }
        });
        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String btn2s = btn2.getText().toString();
                Typeedit.setText(btn2s);
            }
        });
    }

    /**
     * Checks name, then phone, then type, and stops with a toast at the first empty one. It stores
     * the texts in fields that submit reads.
     */
    private void addPerson() {
        mName = Nameedit.getText().toString();
        if (TextUtils.isEmpty(mName)) {
            ShowMessage.showToast(addPersonActivity.this, "请输入添加人姓名");
            return;
        }
        mPhone = Phoneedit.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            ShowMessage.showToast(addPersonActivity.this, "请输入手机号");
            return;
        }
        mType = Typeedit.getText().toString();
        if (TextUtils.isEmpty(mType)) {
            ShowMessage.showToast(addPersonActivity.this, "请输入类型");
            return;
        }
        submit();
    }

    /**
     * Builds the request body. Type is put only when the text equals one of the three labels, so
     * any other text leaves the key out.
     */
    private void submit() {
        HashMap<String, Object> hash = new HashMap<>();
        hash.put("name", mName);
        hash.put("phone", mPhone);
        if (mType.equals("同事")) {
            hash.put("type", 1);
        } else if (mType.equals("客户")) {
            hash.put("type", 2);
        } else if (mType.equals("其他")) {
            hash.put("type", 3);
        }
        // An id of 1, which is also the default when no extra was given, is treated as a new entry
        // and sends no id.
        if (mId != 1) {
            hash.put("id", mId);
        }
        // Success is handled only in onNext with code 0; onCompleted and onError do nothing.
        ApiClient.getApi().addReceiver(hash)
                .subscribe(new Subscriber<DelReceiverBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DelReceiverBean delReceiverBean) {
                        if (delReceiverBean != null) {
                            if (delReceiverBean.getCode() == 0) {
                                ToastUtil.show(mContext, delReceiverBean.getMsg(), 0);
                                // The receiver extra decides where to go: with it, the
                                // log-receiver screen; without it, the address book. finish then
                                // takes this form off the back stack.
                                if (mReceiver != null) {
                                    Intent intent = new Intent(addPersonActivity.this, AddLogReceiverActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intents = new Intent(addPersonActivity.this, MyBookActivity.class);
                                    startActivity(intents);
                                }
                                finish();
                            }
                        } else {
                            ToastUtil.show(mContext, delReceiverBean.getMsg(), 0);
                        }
                    }
                });
    }

    /**
     * Forwards every result to the permission helper first, then handles the contact picker's
     * reply for code 100.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionsHelper != null) {
            // 将申请的权限的结果在数据流中传递
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 100 && data != null) {
            Uri uri = data.getData();
            String[] contacts = getPhoneContacts(uri);
            // contacts[1] is the phone number and is null when the contact has none. Hyphens are
            // stripped, so 12-34-56 becomes 123456, and a null or empty number clears the phone
            // field.
            if (contacts != null && contacts.length > 1) {
                String contactTel = contacts[1];
                if (!TextUtils.isEmpty(contactTel)) {
                    contactTel = contactTel.replaceAll("-", "");
                }
                Phoneedit.setText(TextUtils.isEmpty(contactTel) ? "" : contactTel);
            }
        }
    }

    /**
     * Returns display name and first phone number for a picked contact URI, or null when the query
     * gives no cursor. The contact's _ID from the first query keys a second query on the phone
     * data table, and only that query's first row is used.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                    + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                // 联系人可能没有电话号码
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                // Both cursors are closed before returning.
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * Binds the annotated fields and click handlers after the base class has run its setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Layout id of the form whose views the bindings look up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_person;
    }
}
