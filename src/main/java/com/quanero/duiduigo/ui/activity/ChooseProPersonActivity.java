/*
 * Lets the user view and edit the people attached to one project, whose id arrives as an intent
 * extra. On start it reads that id, sets up the title bar and a three-column grid, then loads the
 * member list from the server. Deleting a member through the adapter callback, or adding one,
 * reloads that list. Adding needs a phone lookup first: searchPerson stores the matched user in
 * searchProPerson, and addPerson sends that user's uid and name with the contract-visibility
 * toggle. A phone number can also come from the system contact picker, opened once READ_CONTACTS
 * is granted through PermissionsHelper; the picked contact returns in onActivityResult under
 * request code 100.
 */
package com.quanero.duiduigo.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.ralvonia.ui.UiUtils;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProPerson;
import com.quanero.duiduigo.model.SearchProPerson;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProPersonAdapter;
import com.quanero.duiduigo.utils.GridItemDecoration;

import didikee.com.permissionshelper.PermissionsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ChooseProPersonActivity extends BaseActivity {

    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.addTv)
    TextView addTv;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.personRlv)
    RecyclerView personRlv;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.nameEt)
    TextView nameEt;
    @BindView(R.id.lookSpeedIv)
    ImageView lookSpeedIv;
    @BindView(R.id.lookHtIv)
    ImageView lookHtIv;

    private ProPersonAdapter proPersonAdapter;

    /**
     * Toggled by lookHtIv and sent as can_view_contract, 1 or 0, when adding a person; it starts
     * false, so the default sent is 0.
     */
    private boolean isLookHtEnable;
    /**
     * Project id from the intent extra, 0 when the extra is absent; it is sent as id when listing
     * members and as pid when adding or deleting one.
     */
    private int id;
    /**
     * Stays null until the contacts button is first pressed; onActivityResult checks for that
     * before forwarding to it.
     */
    private PermissionsHelper permissionsHelper;

    /**
     * User returned by the last phone lookup; addPerson refuses to add while it is null. A later
     * successful lookup overwrites it, with null if the server sends no data.
     */
    private SearchProPerson searchProPerson;

    /**
     * Checked, and requested if missing, before the contact picker is opened.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_CONTACTS,
    };

    /**
     * Starts this screen for one project; the id goes under the extra key "id", which handleIntent
     * reads back.
     */
    public static void startChooseProPersionActivity(Context context,int id){
        Intent intent = new Intent(context,ChooseProPersonActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_programm_person;
    }


    /**
     * Order matters: id must be read before getDataFromServer sends it, and the adapter must exist
     * before the member list is delivered to setDatas.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        handleIntent();
        initTitleBar();
        initPersonList();
        getDataFromServer();

    }
    
    private void handleIntent(){
        Intent intent = getIntent();
        id = intent.getIntExtra("id",0);
    }
    
    
    /**
     * Turns the title bar's right-hand text into a "done" button by clearing its drawables and
     * showing it at 15sp; pressing it is handled in onClick.
     */
    private void initTitleBar(){
        titleTV.setText("参与人员");
        nextTV.setVisibility(View.VISIBLE);
        nextTV.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        nextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        nextTV.setText("完成");
        nextTV.setTextColor(getResources().getColor(R.color.ooo));
    }
    
    private void initPersonList(){
        // The adapter starts with no data; getDataFromServer supplies the list.
        proPersonAdapter = new ProPersonAdapter(this, R.layout.item_programm_persion,null);
        personRlv.setLayoutManager(new GridLayoutManager(this, 3));
        // Fifteen dp gaps between grid cells, drawn in a transparent colour so only spacing shows.
        personRlv.addItemDecoration(new GridItemDecoration(UiUtils.dip2px(mContext, 15), ContextCompat.getColor(mContext, R.color.transparent)));
        personRlv.setAdapter(proPersonAdapter);
        // Deleting removes this uid from project pid on the server. Code 1 shows the server
        // message; any other code reloads the list so the grid drops the removed person.
        proPersonAdapter.setOnDelBtnClickListener(proPerson -> {
            Map<String,Object> map = new HashMap<>();
            map.put("pid",id);
            map.put("uid",proPerson.getUid());

            ApiClient.getApi()
                    .projectDelUser(map)
                    .subscribe(new Subscriber<BaseResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> response) {
                            if (response.getCode() == 1){
                                ShowMessage.showToast(ChooseProPersonActivity.this,response.getMsg());
                            }else {
                                getDataFromServer();
                            }
                        }
                    });
        });
    }


    /**
     * Fetches the members of project id; ApiClient::map turns the response into the list that
     * replaces the adapter data. It runs at start and again after each delete or add that the
     * server accepts.
     */
    private void getDataFromServer(){
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        ApiClient.getApi()
                .projectUsers(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ProPerson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ProPerson> proPersons) {
                        proPersonAdapter.setDatas(proPersons);
                    }
                });
    }



    /**
     * A single handler for every bound click, chosen by view id.
     */
    @OnClick({R.id.addTv,R.id.backIV,R.id.nextTV,R.id.fromContactBtn, R.id.searchTv,R.id.lookHtIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                // Sends a broadcast with the com.fat.programref action, then closes; nothing is
                // returned to the caller as an activity result.
                sendBroadcast(new Intent("com.fat.programref"));
                finish();
                break;
            case R.id.lookHtIv:
                // The flag only affects people added afterwards; members already in the list are
                // not updated.
                isLookHtEnable = !isLookHtEnable;
                lookHtIv.setImageResource(isLookHtEnable ? R.mipmap.icon_cart_c : R.mipmap.icon_card_d);
                break;
            case R.id.searchTv:
                searchPerson();
                break;
            case R.id.addTv:      //添加人员
                addPerson();
                break;
            case R.id.fromContactBtn:
                getPersonalPermission();
                break;
        }
    }



    /**
     * Checks run in order: empty phone, empty name, then a missing lookup result, which also
     * clears both fields. The uid and name sent come from searchProPerson, not from the text
     * fields. For example, after looking up one number and then typing another without searching,
     * the first person found is the one added.
     */
    private void addPerson(){
        String phone = phoneEt.getText().toString();
       if (TextUtils.isEmpty(phone)){
           ShowMessage.showToast(this,"请输入您的手机号");
           return;
       }
        String name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)){
            ShowMessage.showToast(this,"请查找手机号所对应人");
            return;
        }

        if (searchProPerson == null){
            phoneEt.setText("");
            nameEt.setText("");
            ShowMessage.showToast(this,"请查找手机号所对应人");
            return;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("pid",id);
        map.put("uid",searchProPerson.getUid());
        map.put("u_name",searchProPerson.getName());
        map.put("can_view_contract",isLookHtEnable ? 1 : 0);


        ApiClient.getApi()
                .projectAddUser(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        // The server message is shown for every response, and only code 0 reloads
                        // the list, whereas the delete callback reloads on any code other than 1.
                        ShowMessage.showToast(ChooseProPersonActivity.this,baseResponse.getMsg());
                        if (baseResponse.getCode() == 0){
                            //添加成功重新获取参与人列表
                            getDataFromServer();
                        }
                    }
                });


    }

    /**
     * Looks up a user by mobile number. Code 1 shows the server message and keeps the previous
     * searchProPerson. Any other code stores the returned data even when it is null, and fills
     * nameEt only when data is present.
     */
    private void searchPerson(){
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ShowMessage.showToast(this,"请输入您的手机号");
            return;
        }


        Map<String,Object> map = new HashMap<>();
        map.put("mobile",phone);

        ApiClient.getApi()
                .projectSearchUser(map)
                .subscribe(new Subscriber<BaseResponse<SearchProPerson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<SearchProPerson> baseResponse) {
                        if (baseResponse.getCode() == 1){
                            ShowMessage.showToast(ChooseProPersonActivity.this,baseResponse.getMsg());
                        }else {
                            SearchProPerson data = baseResponse.getData();
                            searchProPerson = data;
                            if (data!=null){
                                nameEt.setText(data.getName());
                            }
                        }
                    }
                });


    }

    //获取通讯录联系人姓名与电话
    private String[] getPhoneContacts(Uri uri) {
        // Returns {name, phone} for the picked contact URI, or null when the query gives no
        // cursor. The phone is the first Phone row whose CONTACT_ID equals the contact's _ID, so
        // contact[1] stays null for a contact without a number.
        String[] contact = new String[2];
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //获取联系人姓名
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            contact[0] = username;
            //获取联系人手机号
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Numbers are held in a separate Phone table keyed by CONTACT_ID, so a second query is
            // needed after the contact row is read.
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            if (null != phones) {
                if (phones.moveToFirst()) {
                    contact[1] = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                // The phone cursor is closed before the contact cursor, and both are closed once
                // read.
                phones.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

	/**
	 * Forwards to permissionsHelper when one exists, then handles request code 100, the code used
	 * by both places that open the contact picker.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (null != permissionsHelper) {
            permissionsHelper.onActivityResult(requestCode, resultCode, intent);
        }
        if (requestCode == 100 && intent != null) {
            //处理返回的data,获取选择的联系人信息
            Uri uri = intent.getData();
            String[] contacts = getPhoneContacts(uri);
            if (contacts != null && contacts.length > 1) {
                String tel = contacts[1];
                //去掉号码中的横线
                if(!TextUtils.isEmpty(tel)){
                    // Example: "123-456-7890" becomes "1234567890".
                    tel = tel.replaceAll("-", "");
                }
                // A contact without a number clears phoneEt instead of leaving the old text.
                phoneEt.setText(TextUtils.isEmpty(tel) ? "" : tel);
            }
        }
    }


    /**
     * Hands the runtime-permission answer to the helper, which on a full grant triggers the
     * listener set in getPersonalPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a new helper on each press. With the permission already held, the helper is released
     * and the picker opens at once. Otherwise a request starts, and the grant listener opens the
     * picker with the same request code 100.
     */
    private void getPersonalPermission() {

        // 权限帮助类
        permissionsHelper = new PermissionsHelper(this, PERMISSIONS, true);
        if (permissionsHelper.checkAllPermissions(PERMISSIONS)) {
            permissionsHelper.onDestroy();
            Intent intent01 = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent01, 100);
        } else {
            permissionsHelper.startRequestNeedPermissions();
        }

        //回调
        permissionsHelper.setonAllNeedPermissionsGrantedListener(new PermissionsHelper.onAllNeedPermissionsGrantedListener() {
            @Override
            public void hasLockForever() {
            }

            @Override
            public void onAllNeedPermissionsGranted() {
                Intent intent01 = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent01, 100);
            }

            @Override
            public void onPermissionsDenied() {
            }

            @Override
            public void onBeforeRequestFinalPermissions(PermissionsHelper permissionsHelper1) {
            }
        });

    }

}
