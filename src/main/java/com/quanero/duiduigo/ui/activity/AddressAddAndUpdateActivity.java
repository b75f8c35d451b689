/*
 * Provides one screen that creates a new shipping address or edits or deletes an existing one,
 * depending on whether an Address arrives in the intent. initViews picks the mode and, when
 * editing, fills the inputs and the default switch. It then loads a region tree from a bundled
 * JSON asset and attaches an area picker dialog. The picker callback and the edit prefill both
 * write the shared mProvince, mCity and mDistrict fields, which the save branch of onClick sends
 * to shopEditAddress together with the checked inputs. The title-bar button sends shopDelAddress
 * for the address being edited.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.Utils;
import cn.ralvonia.api.utils.VertifyUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.model.AddressBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.views.AreaPickerView;

import didikee.com.permissionshelper.PermissionsHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressAddAndUpdateActivity extends BaseActivity {

  /**
   * Intent key shared by startAddressAddAndUpdateActivity and initViews; its value is read back as
   * a Serializable Address.
   */
  public static final String EXTRA_ADDRESS = "address";
  static final String[] PERMISSIONS = new String[]{"android.permission.READ_CONTACTS"};
  @BindView(R.id.titleTV)
  TextView titleTV;
  @BindView(R.id.nextRL)
  View nextRL;
  @BindView(R.id.nextTV)
  TextView nextTV;
  @BindView(R.id.consigneeET)
  EditText consigneeET;
  @BindView(R.id.mobileET)
  EditText mobileET;
  @BindView(R.id.addressET)
  EditText addressET;
  @BindView(R.id.okTV)
  TextView okTV;
  @BindView(R.id.switch_default)
  Switch switch_default;
  private PermissionsHelper permissionsHelper;
  /**
   * Set in initViews from whether the extra is present; in onClick it decides whether the request
   * carries an id.
   */
  private boolean isAdd;
  private Address address;
  @BindView(R.id.areaTv)
  EditText areaTv;

  /**
   * Region names sent to the server, taken from the existing address in edit mode or from the
   * picker callback.
   */
  private String mProvince;
  private String mCity;
  private String mDistrict;
  private List<AddressBean> addressBeans;
  private AreaPickerView areaPickerView;
  /**
   * Last index path returned by the picker, null until the user picks; it is handed back to
   * setSelect when the picker reopens.
   */
  private int[] selectedIndexes;
  @BindView(R.id.switchR)
  RelativeLayout switchR;
  @BindView(R.id.titlebarLl)
  LinearLayout titlebarLl;
  @BindView(R.id.tv_titlebar_right)
  TextView tv_titlebar_right;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_address_add_and_update;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
    address = (Address) getIntent().getSerializableExtra(EXTRA_ADDRESS);
    // A null extra means add mode: nextRL is hidden but keeps its space (INVISIBLE), while the
    // delete button is removed from the layout (GONE).
    if(address == null){
      titleTV.setText("新增地址");
      isAdd = true;
      nextRL.setVisibility(View.INVISIBLE);
      okTV.setText("保存");
      tv_titlebar_right.setVisibility(View.GONE);
      tv_titlebar_right.setText("");
    }else{
      titleTV.setText("编辑地址");
      tv_titlebar_right.setVisibility(View.VISIBLE);
      tv_titlebar_right.setText("删除");
      isAdd = false;
      // switchR is made visible only in edit mode; in add mode it keeps the visibility set in the
      // layout.
      switchR.setVisibility(View.VISIBLE);
      okTV.setText("保存");
      consigneeET.setText(address.getConsignee());
      mobileET.setText(address.getMobile());
      addressET.setText(address.getAddress());
      mCity =address.getCity();
      mDistrict =address.getArea();
      mProvince = address.getProvince();
      // The prefilled area text joins names with spaces, while the picker joins them with hyphens.
      // Save only checks that this text is non-empty and sends the separate name fields.
      areaTv.setText(address.getProvince()+" " + address.getCity()+" " + address.getArea());

      // An is_default of 1 checks the switch; any other value leaves it off.
      if(address.getIs_default() == 1){
        switch_default.setChecked(true);
      }else{
        switch_default.setChecked(false);
      }
    }

    // The picker is built after the prefill, so a later pick overwrites the region names taken
    // from the existing address.
    addAddress();
  }

  private void addAddress(){
    Gson gson = new Gson();
    // The anonymous TypeToken subclass keeps the generic List<AddressBean> type, so Gson builds
    // AddressBean elements.
    addressBeans = gson.fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
    }.getType());

    areaPickerView = new AreaPickerView(mContext, R.style.Dialog, addressBeans);
    areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
      @Override
      public void callback(int... options) {
        // The options index the tree as province, city, then district. For example, {2,0,5} gives
        // the third province's label, its first city, and that city's sixth district, shown as
        // "P-C-D".
        selectedIndexes = options;
        if (options.length == 3) {
          areaTv.setText(addressBeans.get(options[0]).getLabel() + "-" + addressBeans.get(options[0]).getChildren().get((options[1])).getLabel() + "-" + addressBeans.get(options[0]).getChildren().get(options[1]).getChildren().get(options[2]).getLabel());
          mProvince=addressBeans.get(options[0]).getLabel();
          mCity=addressBeans.get(options[0]).getChildren().get((options[1])).getLabel();
          mDistrict=addressBeans.get(options[0]).getChildren().get(options[1]).getChildren().get(options[2]).getLabel();
        } else {
          areaTv.setText(addressBeans.get(options[0]).getLabel() + "-" + addressBeans.get(options[0]).getChildren().get((options[1])).getLabel());
          mProvince=addressBeans.get(options[0]).getLabel();
          mCity=addressBeans.get(options[0]).getChildren().get((options[1])).getLabel();
          mDistrict=null;
        }
      }
    });


  }

  @OnClick({
      R.id.backRL,
      R.id.nextRL,
      R.id.okTV,
      R.id.select_area,
      R.id.tv_titlebar_right
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.backRL:
        finish();
        break;
      case R.id.select_area:
        // The keyboard is hidden first so it does not cover the picker dialog.
        Utils.hideKeyBoard(this);
        selectArea();
        break;

      case R.id.okTV:
        // Consignee, mobile and detail are trimmed; the area text is used as shown.
        String consignee = consigneeET.getText().toString().trim();
        String mobile = mobileET.getText().toString().trim();
        String address2 = addressET.getText().toString().trim();
        String area = areaTv.getText().toString();

        // Checks run in order: consignee, mobile, phone format, area, detail. The first failure
        // stops the save before any request is sent.
        if (TextUtils.isEmpty(consignee)) {
          ShowMessage.showToast(mContext, "请输入收货人");
          return;
        }

        if (TextUtils.isEmpty(mobile)) {
          ShowMessage.showToast(mContext, "请输入联系电话");
          return;
        }

        // No toast is shown here when the phone check fails.
        if (!VertifyUtils.vertifyPhone(mContext, mobile)) {
          return;
        }

        if (TextUtils.isEmpty(area)) {
          ShowMessage.showToast(mContext, "请输入所在区域");
          return;
        }

        if (TextUtils.isEmpty(address2)) {
          ShowMessage.showToast(mContext, "请输入详细地址");
          return;
        }

        // The request body is a key/value map; is_default is encoded as 1 or 0 from the switch.
        Map<String, Object> map = new HashMap<>();

        if(isAdd){
          map.put("consignee", consignee);
          map.put("mobile", mobile);
          map.put("address", address2);
          map.put("province", mProvince);
          map.put("city", mCity);
          // The area key is added only when a district is known.
          if(mDistrict !=null){
            map.put("area",mDistrict);
          }
          if(switch_default.isChecked()){
            map.put("is_default", 1);
          }else{
            map.put("is_default", 0);
          }
          // Loading is shown before the request and dismissed in both the success and the error
          // callbacks, so a failure does not leave it on screen.
          showLoading();
          // Responses pass through ApiClient::map before subscribe; an error arrives in the
          // throwable handler, whose message is shown as a toast.
          ApiClient.getApi().shopEditAddress(map).map(ApiClient::map).subscribe(resultBean -> {
            dismissLoading();
            ShowMessage.showToast(mContext, "添加成功");
            finish();
          }, throwable -> {
            dismissLoading();
            ShowMessage.showToast(mContext, throwable.getMessage());
          });
        }else{
          // Sending the id lets the same endpoint update the existing record. Here area is put
          // even when it is null.
          map.put("id", address.getId());
          map.put("consignee", consignee);
          map.put("mobile", mobile);
          map.put("address", address2);
          map.put("province", mProvince);
          map.put("city", mCity);
          map.put("area",mDistrict);
          if(switch_default.isChecked()){
            map.put("is_default", 1);
          }else{
            map.put("is_default", 0);
          }
          showLoading();
          ApiClient.getApi().shopEditAddress(map).map(ApiClient::map).subscribe(resultBean -> {
            dismissLoading();
            ShowMessage.showToast(mContext, "修改成功");
            finish();
          }, throwable -> {
            dismissLoading();
            ShowMessage.showToast(mContext, throwable.getMessage());
          });
        }
        break;

      case R.id.tv_titlebar_right:
        //删除地址
        Map<String, Object> maps = new HashMap<>();
        // Uses the id of the address from the intent; this button is visible only in edit mode.
        maps.put("id",address.getId());

        // Code 0 closes the screen and any other code shows the server message. Unlike save, there
        // is no loading indicator and no ApiClient::map step.
        ApiClient.getApi().shopDelAddress(maps).subscribe(response -> {
          if(response.getCode() == 0 ) {
            finish();
          }else{
            ShowMessage.showToast(AddressAddAndUpdateActivity.this,response.getMsg());
          }
        }, throwable -> {
          ShowMessage.showToast(mContext, throwable.getMessage());
        });
        break;
    }
  }

  private void selectArea() {
    // Restores the last chosen indexes before the dialog is shown.
    areaPickerView.setSelect(selectedIndexes);
    areaPickerView.show();
  }

  /**
   * Passing a null address opens the screen in add mode.
   */
  public static void startAddressAddAndUpdateActivity(Context context, Address address) {
    Intent intent = new Intent(context, AddressAddAndUpdateActivity.class);
    intent.putExtra(EXTRA_ADDRESS, address);
    context.startActivity(intent);
  }

  private String[] getPhoneContacts(Uri uri) {
    // Returns {display name, phone number}: the name comes from the first row at uri, and the
    // number from the phone table filtered by that row's contact id.
    String[] contact = new String[2];
    //得到ContentResolver对象
    ContentResolver cr = getContentResolver();
    //取得电话本中开始一项的光标
    Cursor cursor = cr.query(uri, null, null, null, null);
    if (cursor != null) {
      cursor.moveToFirst();
      //取得联系人姓名
      int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
      contact[0] = cursor.getString(nameFieldColumnIndex);
      //取得电话号码
      String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
      Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
      if (phone != null) {
        phone.moveToFirst();
        contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        phone.close();
      }
      cursor.close();
    } else {
      // Returns null when the first query gives no cursor; if only the phone query gives none, the
      // number entry stays null.
      return null;
    }
    return contact;
  }
  /**
   * 从Asset中读取城市文件，返回字符串
   */
  private String getCityJson() {
    // Lines are joined without newlines, which is enough for parsing JSON. After an IOException,
    // whatever text was read so far is returned.
    StringBuilder builder = new StringBuilder();
    try {
      AssetManager assetManager = mContext.getAssets();
      BufferedReader bf = new BufferedReader(new InputStreamReader(
          assetManager.open("region.json")));
      String line;
      while ((line = bf.readLine()) != null) {
        builder.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return builder.toString();
  }
}
