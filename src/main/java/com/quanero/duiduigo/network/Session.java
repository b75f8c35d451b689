/*
 * Process-wide singleton that gathers build and device details once and mirrors user, city and
 * address state into a preferences store named "frt_rabbit". The first getSession call builds the
 * instance, whose constructor runs readSetting to fill the device fields and reload each persisted
 * value under its key constant. Each setter tied to a key writes both the field and the store, so
 * later reads come from memory and survive a restart. The movie, page, position, project and
 * base-config fields live only in memory and start empty in each new process. headerStr turns
 * device fields and the stored login into one JSON string.
 */
package com.quanero.duiduigo.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.ralvonia.api.utils.ChannelUtils;
import cn.ralvonia.api.utils.NetUtils;
import cn.ralvonia.api.utils.PackageInfoUtils;
import cn.ralvonia.api.utils.SharedPreferencesUtils;
import cn.jpush.android.api.JPushInterface;

import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.City;
import com.quanero.duiduigo.model.CompanyLevel;
import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.model.MovieListBean;
import com.quanero.duiduigo.model.OssBean;
import com.quanero.duiduigo.model.Project;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.model.UserLogin;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des: 全局会话
 */
public class Session {

    /**
     * Keys for the preferences store; changing any string here means values saved under the old
     * key are no longer read back by readSetting.
     */
    private final String FRCITYLANG = "com.fat.rabbit.cityLang";
    private final String FRCITYLAT = "com.fat.rabbit.cityLat";
    private final String FRDEVICE_ID = "com.fat.rabbit.deviceID";
    private final String FR_USERTOKEN = "com.fat.rabbit.usertoken";
    private final String FR_USERTEL = "com.fat.rabbit.userTel";
    private final String FR_ISFIRST_LOAD = "com.fat.rabbit.isFirstLoad";
    private final String USER_LOGIN = "com.fat.rabbit.login";
    private final String OSS_AUTH = "com.fat.rabbit.ossauth";
    private final String DEFAULT_ADDRESS = "com.fat.rabbit.address";
    private final String ADDRESS_LIST = "com.fat.rabbit.addresslist";
    private final String CITY_LIST = "com.fat.rabbit.citylist";
    private final String COMPANY_LEVEL = "com.fat.rabbit.companylevel";
    private final String RECENTLY_SERVICE_LABELS = "com.fat.rabbit.recentlyservicelabels";
    private final String RECENTLY_GOODS_LABELS = "com.fat.rabbit.recentlygoodslabels";
    private final String USER_INFO = "com.fat.rabbit.userInfo";
    private final String DEFAULT_CITY = "com.fat.rabbit.defaultCity";
    private Context context;

    /**
     * Created lazily by getSession and then reused for every later call.
     */
    private static Session instance;
    private SharedPreferencesUtils sharedPreferences;


    /**
     * Filled once in readSetting and not updated anywhere else in this class, so for example
     * network keeps the type seen when the session was built.
     */
    private String versionName;
    private int versionCode;
    private String osVersion;
    private String model;
    private String brand;
    private String network;
    private String appName;
    private String clientName;
    private String channelId;
    private String idfa;
    private String deviceId;
    private String deviceUuid;
    private String source;


    /**
     * Restored from the store in readSetting and kept in step with it by the matching setters.
     */
    private String usertoken;
    private boolean isFirstLoad;
    private String usertel;
    private String cityLang;
    private String cityLat;
    private UserLogin userLogin;
    private UserInfo userInfo;
    private OssBean mOssAuth;
    private Address defaultAddress;
    /**
     * Not persisted, so it returns to true in every new process.
     */
    private boolean isClickMessage = true;
    private List<Address> addressList;
    private List<City> cityList;
    private City defaultCity;
    private CompanyLevel companyLevel;
    private List<String> recentlyGoodsLabels;
    private List<String> recentlyServiceLabels;
    /**
     * These fields up to keywordHistorys are memory-only: lists and objects start null and ints
     * start at 0.
     */
    private List<MovieCate> moviCateList;
    private List<MovieListBean> clickMovieListData;
    private int mainVideoCurrentPage;
    private int clickLitPos;
    private int loadMorePage;
    private Project hasProject;
    private BaseConfig baseConfig;
    private List<String> keywordHistorys;


    private Session() {
        context = FRApplication.getContext();
        // The store must exist before readSetting runs, because readSetting loads every persisted
        // field from it.
        sharedPreferences = new SharedPreferencesUtils(context, "frt_rabbit");
        readSetting();
    }

    public static Session getSession() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    private void readSetting() {
        versionName = PackageInfoUtils.getVersionsName(context);
        versionCode = PackageInfoUtils.getVersionsCode(context);
        osVersion = "android_" + Build.VERSION.RELEASE;
        model = Build.MODEL;
        brand = Build.BRAND;
        network = NetUtils.getNetworkType(context);
        appName = PackageInfoUtils.getAppName(context);
        clientName = "android";
        channelId = ChannelUtils.getChannelCode(context);
        idfa = "";
        // An empty stored id triggers a fresh one from PackageInfoUtils, and setDeviceId persists
        // it so later launches reuse the same value.
        deviceId = sharedPreferences.loadStringKey(FRDEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            setDeviceId(PackageInfoUtils.getDeviceId(context));
        }
        // Copied after the fallback above, so it receives the newly created id rather than an
        // empty string.
        deviceUuid = deviceId;
        source = "1";

        cityLang = sharedPreferences.loadStringKey(FRCITYLANG, "");
        cityLat = sharedPreferences.loadStringKey(FRCITYLAT, "");
        usertoken = sharedPreferences.loadStringKey(FR_USERTOKEN, "");
        usertel = sharedPreferences.loadStringKey(FR_USERTEL, "");
        // Defaults to true when nothing is stored, so a fresh install reports a first load until
        // setFirstLoad(false) is called.
        isFirstLoad = sharedPreferences.loadBooleanKey(FR_ISFIRST_LOAD, true);
        userLogin = (UserLogin) sharedPreferences.getObj(USER_LOGIN);
        defaultCity = (City) sharedPreferences.getObj(DEFAULT_CITY);
        mOssAuth = (OssBean) sharedPreferences.getObj(OSS_AUTH);
        userInfo = (UserInfo) sharedPreferences.getObj(USER_INFO);
        defaultAddress = (Address) sharedPreferences.getObj(DEFAULT_ADDRESS);
        // These generic casts are unchecked: the cast to List succeeds regardless of element type,
        // so a wrongly typed element would only fail where it is later used.
        addressList = (List<Address>) sharedPreferences.getObj(ADDRESS_LIST);
        cityList = (List<City>) sharedPreferences.getObj(CITY_LIST);
        companyLevel = (CompanyLevel) sharedPreferences.getObj(COMPANY_LEVEL);
        recentlyServiceLabels = (List<String>) sharedPreferences.getObj(RECENTLY_SERVICE_LABELS);
        recentlyGoodsLabels = (List<String>) sharedPreferences.getObj(RECENTLY_GOODS_LABELS);
    }

    public String getCityLang() {
        return cityLang;
    }

    /**
     * Updates memory and the store together; every setter with a key constant follows this
     * pairing, in one order or the other.
     */
    public void setCityLang(String cityLang) {
        this.cityLang = cityLang;
        sharedPreferences.saveStringKey(FRCITYLANG, cityLang);
    }

    public String getCityLat() {
        return cityLat;
    }

    public void setCityLat(String cityLat) {
        this.cityLat = cityLat;
        sharedPreferences.saveStringKey(FRCITYLAT, cityLat);
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
        sharedPreferences.saveStringKey(FR_USERTOKEN, usertoken);
    }

    public String getUsertel() {
        return usertel;
    }

    public void setUsertel(String usertel) {
        sharedPreferences.saveStringKey(FR_USERTEL, usertel);
        this.usertel = usertel;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        sharedPreferences.saveBooleanKey(FR_ISFIRST_LOAD, firstLoad);
        isFirstLoad = firstLoad;
    }

    public void setUserLogin(UserLogin userLogin) {
        sharedPreferences.saveObj(USER_LOGIN, userLogin);
        this.userLogin = userLogin;
    }

    public UserLogin getUserLogin() {
        return userLogin;
    }

    public void setDefaultCity(City defaultCity) {
        sharedPreferences.saveObj(DEFAULT_CITY, defaultCity);
        this.defaultCity = defaultCity;
    }

    public City getDefaultCity() {
        return defaultCity;
    }

    public void setDeviceId(String deviceId) {
        sharedPreferences.saveStringKey(FRDEVICE_ID, deviceId);
        this.deviceId = deviceId;
    }

    /**
     * Builds the header from the JPush registration id rather than the deviceId field, and uses
     * fixed literals for os, osv and channel instead of osVersion or channelId. With no login, uid
     * and token are empty strings.
     */
    public String headerStr() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceid", JPushInterface.getRegistrationID(context));
            jsonObject.put("os", "1");
            jsonObject.put("osv", "1.0.0");
            jsonObject.put("model", model);
            jsonObject.put("brand", brand);
            jsonObject.put("channel", "umeng");
            jsonObject.put("network", network);
            jsonObject.put("uid", userLogin == null ? "" : userLogin.getUid());
            jsonObject.put("token", userLogin == null ? "" : userLogin.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    // URL-encodes the name when it contains multi-byte characters
    private String encodeAppName(String appName) {
        // Detects characters that take more than one byte in the platform default charset: "Shop"
        // has 4 chars and 4 bytes and is returned as is, while a name with one ASCII and one CJK
        // character has 2 chars and 4 UTF-8 bytes and gets encoded. A null name throws at
        // length().
        if (appName.length() < appName.getBytes().length) {
            try {
                appName = URLEncoder.encode(appName, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                // An encoding failure yields an empty name instead of the raw one.
                appName = "";
            }
        }
        return appName;
    }

    public void setOssAuth(OssBean ossAuth) {
        sharedPreferences.saveObj(OSS_AUTH, ossAuth);
        this.mOssAuth = ossAuth;
    }

    public OssBean getOssAuth() {
        return mOssAuth;
    }

    public void setUserInfo(UserInfo userInfo) {
        sharedPreferences.saveObj(USER_INFO, userInfo);
        this.userInfo = userInfo;
    }

    /**
     * True only when a login object exists and its uid is non-empty; the token is not checked.
     */
    public boolean isLogin() {
        return !(userLogin == null || TextUtils.isEmpty(userLogin.getUid()));
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setDefaultAddress(Address address) {
        sharedPreferences.saveObj(DEFAULT_ADDRESS, address);
        this.defaultAddress = address;
    }

    public Address getDefaultAddress() {
        return defaultAddress;
    }

    public void setIsClickMessageFragment(boolean isClickMessage) {
        this.isClickMessage = isClickMessage;
    }

    public boolean isClickMessage() {
        return isClickMessage;
    }

    /**
     * The field keeps the caller's own list, so changing that list afterwards alters what
     * getAddressList returns without writing the store until the setter is called again; the other
     * list setters behave the same way.
     */
    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
        sharedPreferences.saveObj(ADDRESS_LIST, addressList);
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
        sharedPreferences.saveObj(CITY_LIST, cityList);
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCompanyLevel(CompanyLevel companyLevel) {
        this.companyLevel = companyLevel;
        sharedPreferences.saveObj(COMPANY_LEVEL, companyLevel);
    }

    public CompanyLevel getCompanyLevel() {
        return companyLevel;
    }

    public void setRecentlyServiceLabels(List<String> recentlyServiceLabels) {
        this.recentlyServiceLabels = recentlyServiceLabels;
        sharedPreferences.saveObj(RECENTLY_SERVICE_LABELS, recentlyServiceLabels);
    }

    public void setRecentlyGoodsLabels(List<String> recentlyGoodsLabels) {
        this.recentlyGoodsLabels = recentlyGoodsLabels;
        sharedPreferences.saveObj(RECENTLY_GOODS_LABELS, recentlyGoodsLabels);
    }

    public List<String> getRecentlyGoodsLabels() {
        return recentlyGoodsLabels;
    }

    public List<String> getRecentlyServiceLabels() {
        return recentlyServiceLabels;
    }

    /**
     * Memory-only, unlike the list setters above, so it is null again in a new process.
     */
    public void setMoviCateList(List<MovieCate> moviCateList) {
        this.moviCateList = moviCateList;
    }

    public List<MovieCate> getMoviCateList() {
        return moviCateList;
    }

    public void setClickMovieListData(List<MovieListBean> clickMovieListData) {
        this.clickMovieListData = clickMovieListData;
    }

    public List<MovieListBean> getClickMovieListData() {
        return clickMovieListData;
    }

    /**
     * Page and position values here and below are memory-only and read 0 until set.
     */
    public void setMainVideoCurrentPage(int mainVideoCurrentPage) {
        this.mainVideoCurrentPage = mainVideoCurrentPage;
    }

    public int getMainVideoCurrentPage() {
        return mainVideoCurrentPage;
    }

    public void setClickLitPos(int clickLitPos) {
        this.clickLitPos = clickLitPos;
    }

    public void setLoadMorePage(int loadMorePage) {
        this.loadMorePage = loadMorePage;
    }

    public int getClickLitPos() {
        return clickLitPos;
    }

    public int getLoadMorePage() {
        return loadMorePage;
    }

    /**
     * Held only in memory and null until set; the same applies to setBaseConfig below.
     */
    public void setHasProject(Project hasProject) {
        this.hasProject = hasProject;
    }

    public Project getHasProject() {
        return hasProject;
    }

    public void setBaseConfig(BaseConfig baseConfig) {
        this.baseConfig = baseConfig;
    }

    public BaseConfig getBaseConfig() {
        return baseConfig;
    }
}
