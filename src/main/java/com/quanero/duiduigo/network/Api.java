/*
 * Declares the client side of an HTTP backend as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method maps to one relative endpoint path. Almost every call
 * is a POST whose caller-supplied Map becomes the request body. Each method returns an RxJava 1
 * Observable, so the request runs only when a subscriber attaches, and success or failure reaches
 * that subscriber. Most replies are unwrapped through the generic BaseResponse envelope; some are
 * bound straight to their own bean. Several paths are declared twice with different result types,
 * so each declaration must fit the same server reply.
 */
package com.quanero.duiduigo.network;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.model.AdvBean;
import com.quanero.duiduigo.model.AgentBean;
import com.quanero.duiduigo.model.AliPayInfo;
import com.quanero.duiduigo.model.AllCateItemBean;
import com.quanero.duiduigo.model.AllShopBean;
import com.quanero.duiduigo.model.AuthInfo;
import com.quanero.duiduigo.model.BalanceDetailResponse;
import com.quanero.duiduigo.model.BannerBean;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.CaseBean;
import com.quanero.duiduigo.model.City;
import com.quanero.duiduigo.model.CityBean;
import com.quanero.duiduigo.model.CollectBean;
import com.quanero.duiduigo.model.CommentBean;
import com.quanero.duiduigo.model.CompanyLevel;
import com.quanero.duiduigo.model.CreateProgramm;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.model.Demand;
import com.quanero.duiduigo.model.EvaluatedBean;
import com.quanero.duiduigo.model.FRRequirementDetail;
import com.quanero.duiduigo.model.FatMessage;
import com.quanero.duiduigo.model.FinacingDetail;
import com.quanero.duiduigo.model.FoodInfo;
import com.quanero.duiduigo.model.FunDetail;
import com.quanero.duiduigo.model.GetArticle;
import com.quanero.duiduigo.model.Goods;
import com.quanero.duiduigo.model.GoodsDetail;
import com.quanero.duiduigo.model.GoodsOrderDetail;
import com.quanero.duiduigo.model.GoodsSearch;
import com.quanero.duiduigo.model.GoodsType;
import com.quanero.duiduigo.model.HotSearch;
import com.quanero.duiduigo.model.IndexSearchResult;
import com.quanero.duiduigo.model.LocalFeature;
import com.quanero.duiduigo.model.LocalFeatureCate;
import com.quanero.duiduigo.model.LogListBean;
import com.quanero.duiduigo.model.LogReceiverListBean;
import com.quanero.duiduigo.model.LoginAddressBean;
import com.quanero.duiduigo.model.ManagerListBean;
import com.quanero.duiduigo.model.MessageIsRead;
import com.quanero.duiduigo.model.MessageStatus;
import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.model.MovieComment;
import com.quanero.duiduigo.model.MovieInfo;
import com.quanero.duiduigo.model.MovieListBean;
import com.quanero.duiduigo.model.MyComment;
import com.quanero.duiduigo.model.NewSonCateBean;
import com.quanero.duiduigo.model.Order;
import com.quanero.duiduigo.model.OrderGoodsInfo;
import com.quanero.duiduigo.model.OrderGoodsInfo1;
import com.quanero.duiduigo.model.OrderInfo;
import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.model.OssBean;
import com.quanero.duiduigo.model.Partment;
import com.quanero.duiduigo.model.PointsHistory;
import com.quanero.duiduigo.model.Price;
import com.quanero.duiduigo.model.ProPerson;
import com.quanero.duiduigo.model.Programm;
import com.quanero.duiduigo.model.ProjectSpeed;
import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.model.ProviderCase;
import com.quanero.duiduigo.model.ProviderCommentBean;
import com.quanero.duiduigo.model.ProviderService;
import com.quanero.duiduigo.model.PublishDemand;
import com.quanero.duiduigo.model.PublishService;
import com.quanero.duiduigo.model.RecommendedActivityBean;
import com.quanero.duiduigo.model.RefundListBean;
import com.quanero.duiduigo.model.RefundsBean;
import com.quanero.duiduigo.model.Requirement;
import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.model.RequirementDetail;
import com.quanero.duiduigo.model.SearchProPerson;
import com.quanero.duiduigo.model.SearchService;
import com.quanero.duiduigo.model.SecondScrollText;
import com.quanero.duiduigo.model.SelectedGoodsBean;
import com.quanero.duiduigo.model.ServiceDetail;
import com.quanero.duiduigo.model.ServiceInfo;
import com.quanero.duiduigo.model.ServiceModel;
import com.quanero.duiduigo.model.ServiceSearch;
import com.quanero.duiduigo.model.ShopBean;
import com.quanero.duiduigo.model.ShopCardList;
import com.quanero.duiduigo.model.ShopDetail;
import com.quanero.duiduigo.model.ShopPingInfo;
import com.quanero.duiduigo.model.ShopRecdGoodsResponse;
import com.quanero.duiduigo.model.ShopSpread;
import com.quanero.duiduigo.model.ShopTemplate;
import com.quanero.duiduigo.model.ShoppingCarDataBean;
import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.model.SpecialtlyDetail;
import com.quanero.duiduigo.model.TaskDetailBean;
import com.quanero.duiduigo.model.TaskListBean;
import com.quanero.duiduigo.model.TeamInfo;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.model.UserVideoInfo;
import com.quanero.duiduigo.model.Version;
import com.quanero.duiduigo.model.WxLogin;
import com.quanero.duiduigo.model.ZiJinInfo;
import com.quanero.duiduigo.model.isPayBean;
import com.quanero.duiduigo.ui.city.CityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 数据信息接口
 */

@SuppressWarnings("ALL")
public interface Api {

    /*--------------------------------------- Base Start --------------------------------------------------------*/

    /**
     * 获取基础配置接口
     **/
    @POST("baseConfig")
    Observable<BaseResponse<BaseConfig>> baseConfig();

    /**
     * 检查版本更新
     **/
    @POST("version")
    Observable<BaseResponse<Version>> checkVersion(@Body Map<String, Object> map);

    /**
     * 登陆日志上报
     **/
    @POST("cityreport")
    Observable<BaseResponse<Object>> cityreport(@Body Map<String, Object> map);

    /**
     * 极光推送上报
     **/
    @POST("jpushreport")
    Observable<BaseResponse<String>> jpushreport(@Body Map<String, Object> map);

    /**
     * 极光推送上报（用户）
     **/
    @POST("u/jpushReport")
    Observable<BaseResponse<String>> jpushReport(@Body Map<String, Object> map);

    /**
     * 发送短信
     **/
    @POST("sms")
    Observable<BaseResponse<String>> sms(@Body Map<String, Object> map);

    /*--------------------------------------- Base End ----------------------------------------------------------*/

    /*--------------------------------------- Account Start -----------------------------------------------------*/

    /**
     * 检测手机号码是否已经注册
     **/
    @POST("u/checkMobileExist")
    Observable<BaseResponse> checkMobileExist(@Body Map<String, Object> map);

    /**
     * 发送验证码
     **/
    @POST("u/getCode")
    Observable<BaseResponse> getCode(@Body Map<String, Object> map);

    /**
     * 登录
     **/
    @POST("u/login")
    Observable<BaseResponse<UserLogin>> login(@Body Map<String, Object> map);

    /**
     * 金额转让
     * */
    @POST("u/amountTrans")
    Observable<BaseResponse<String>> amountTrans(@Body Map<String, Object> map);

    /**
     * 获取用户信息
     **/
    @POST("u/info")
    Observable<BaseResponse<UserInfo>> userInfo();

    /**
     * 获取登录密码
     **/
    @POST("u/showPassword")
    Observable<BaseResponse<LoginAddressBean>> getLoginPassword();

    /**
     * 支付宝下单
     * */
    @POST("aliorder")
    Observable<BaseResponse<AliPayInfo>> aliorder(@Body Map<String, Object> map);

    /**
     * 获取地址
     * */
    @POST("shop/address")
    Observable<BaseResponse<List<Address>>> shopAddress();

    /**
     * 添加、修改地址
     * */
    @POST("shop/editAddress")
    Observable<BaseResponse<String>> shopEditAddress(@Body Map<String,Object> map);

    /**
     * 删除地址
     * */
    @POST("shop/delAddress")
    Observable<BaseResponse<String>> shopDelAddress(@Body Map<String,Object> map);

    /**
     * 获取阿里云 STS 凭证
     * */
    @POST("aliSTS")
    Observable<BaseResponse<OssBean>> aliSTS();

    /**
     * 微信登陆接口
     * */
    @POST("wxlogin")
    Observable<BaseResponse<WxLogin>> wxlogin(@Body Map<String,Object> map);

    /**
     * 更新用户信息
     * */
    @POST("u/updateInfo")
    Observable<BaseResponse<String>> updateInfo(@Body Map<String,Object> map);

    /**
     * 绑定手机号
     * */
    @POST("bindmobile")
    Observable<BaseResponse<String>> bindmobile(@Body Map<String,Object> map);

    /**
     * 企业认证
     * */
    @POST("u/companyAuth")
    Observable<BaseResponse<String>> companyAuth(@Body Map<String,Object> map);

    /**
     * 个人认证
     * */
    @POST("u/personalAuth")
    Observable<BaseResponse<String>> personalAuth(@Body Map<String,Object> map);

    /**
     * 是否认证
     * */
    @POST("u/isAuth")
    Observable<BaseResponse<Address>> isAuth();

    /**
     * 认证详情
     * */
    @POST("u/authInfo")
    Observable<AuthInfo> authInfo();

    /**
     * 修改项目类型
     * */
    @POST("changeProjectType")
    Observable<BaseResponse<String>> changeProjectType(@Body Map<String, Object> head);

    /**
     * 通知记录
     * */
    @POST("u/noticeLog")
    Observable<BaseResponse<List<FatMessage>>> noticeLog(@Body Map<String, Object> head);

    /**
     * 读取通知
     * */
    @POST("u/readNotice")
    Observable<BaseResponse<MessageStatus>> readNotice(@Body Map<String, Object> map);

    /**
     * 全部已读
     * */
    @POST("u/readAll")
    Observable<BaseResponse<DelReceiverBean>> readAll(@Body Map<String, Object> map);

    /**
     * 全部删除
     * */
    @POST("u/delAll")
    Observable<BaseResponse<DelReceiverBean>> delAll(@Body Map<String, Object> map);

    /**
     * 我的消息
     * */
    @POST("mymsg")
    Observable<BaseResponse<List<FatMessage>>> mymsg(@Body Map<String, Object> map);

    /**
     * 更换城市
     * */
    @POST("u/changeCity")
    Observable<BaseResponse<String>> changeCity(@Body Map<String, Object> head);
    /*--------------------------------------- Account End -------------------------------------------------------*/

    /*----------------------------------------- Recruitment start----------------------------------------------------------*/
    /**
     * 个人作品列表
     */
    @POST("mycaselist")
    Observable<BaseResponse<List<CaseBean>>> mycaselist();

    /**
     * 需求列表
     */
    @POST("demands")
    Observable<BaseResponse<List<Requirement>>> demands(@Body Map<String, Object> map);

    /**
     * 需求详情
     */
    @POST("demandsInfo")
    Observable<BaseResponse<FRRequirementDetail>> demandsInfo(@Body Map<String, Object> map);

    /**
     * 公司等级
     */
    @POST("companyLevel")
    Observable<BaseResponse<CompanyLevel>> companyLevel();

    /**
     * 发贴
     */
    @POST("u/addNote")
    Observable<BaseResponse<String>> addNote(@Body Map<String, Object> body);

    /**
     * 通知通道控制
     */
    @POST("u/noticeModule")
    Observable<BaseResponse<List<MessageIsRead>>> noticeModule();

    /**
     * 订单反馈
     */
    @POST("productorderfeedback")
    Observable<BaseResponse<String>> productorderfeedback(@Body Map<String, Object> body);

    /*----------------------------------------- Recruitment end ----------------------------------------------------------*/

    /*--------------------------------------- Advertisement Start -----------------------------------------------------*/

    /**
     * 首页轮播图
     **/
    @POST("indexBanner")
    Observable<BaseResponse<List<BannerBean>>> indexBanner(@Body Map<String, Object> map);

    /**
     * 二级页面轮播图
     **/
    @POST("subsetBanner")
    Observable<BaseResponse<List<BannerBean>>> subsetBanner(@Body Map<String, Object> map);

    /**
     * 分类广告
     **/
    @POST("cateadv")
    Observable<BaseResponse<List<AdvBean>>> cateadv(@Body Map<String, Object> map);
    /*--------------------------------------- Advertisement End -------------------------------------------------------*/

    /**
     * 请求首页搜索信息
     **/
    @POST("indexsearch")
    Observable<BaseResponse<IndexSearchResult>> indexsearch(@Body Map<String, Object> map);

    /**
     * 首页需求分类
     * */
    @POST("shop/cate")
    Observable<BaseResponse<ArrayList<RequirementCate>>> indexCate(@Body Map<String, Object> map);

    /**
     * 商品列表
     * */
    @POST("shop/goodsList")
    Observable<BaseResponse<List<ShopRecdGoodsResponse.DataBean>>> goodsList1(@Body Map<String, Object> map);

    /**
     * 首页商品列表
     * */
    @POST("shop/goodsList")
    Observable<BaseResponse<List<GoodsSearch>>> goodsList(@Body Map<String, Object> map);

    /**
     * 商品价格
     * */
    @POST("shop/getPrice")
    Observable<BaseResponse<Price>> shopGetPrice(@Body Map<String, Object> map);

    /**
     * 商品购买临时数据 商品详情数据
     * @description shop/goodsInfo
     */
    @POST("shop/goodsInfo")
    Observable<BaseResponse<GoodsDetail>> goodsInfo(@Body Map<String, Object> map);

    /**
     * 商品评论列表
     * */
    @POST("shop/goodsCommentList")
    Observable<CommentBean> goodsCommentList(@Body Map<String, Object> map);

    /**
     * 商品网店列表
     * */
    @POST("applyList")
    Observable<BaseResponse<List<ShopBean>>> applyList(@Body Map<String, Object> map);

    /**
     * 商品网店详情
     * */
    @POST("applyInfo")
    Observable<BaseResponse<ShopBean>> applyInfo(@Body Map<String, Object> map);

    /**
     * 代理申请列表
     * */
    @POST("agentApplyList")
    Observable<AgentBean> agentApplyList(@Body Map<String, Object> map);

    /**
     * 选择相关商品列表
     * */
    @POST("shop/goodsActivity")
    Observable<RecommendedActivityBean> goodsActivity(@Body Map<String, Object> map);

    /**
     * 选择相关商品列表
     * */
    @POST("shop/goodsActivitys")
    Observable<BaseResponse<SelectedGoodsBean>> goodsActivitys(@Body Map<String, Object> map);


    /**
     * 确认订单
     * */
    @POST("shop/confirmOrderPrice")
    Observable<OrderInfo> confirmOrder(@Body Map<String, Object> map);

    /**
     * 创建订单
     * */
    @POST("shop/createOrder")
    Observable<BaseResponse<Order>> shopCreateOrder(@Body Map<String, Object> map);

    /**
     * 创建本地订单
     * */
    @POST("shop/createLocalOrder")
    Observable<BaseResponse<Order>> createLocalOrder(@Body Map<String, Object> body);

    /**
     * 返利信息
     * */
    @POST("u/getProfit")
    Observable<BaseResponse<ProjectSpeed>> getProfit();

    /**
     * 金额信息
     * */
    @POST("u/getAmount")
    Observable<BaseResponse<Address>> getAmount();

    /**
     * 阿里云 STS 授权
     * */
    @POST("aliyunstsauth")
    Observable<BaseResponse<OssBean>> aliyunstsauth();

    /**
     * 搜索用户
     * */
    @POST("u/getNameByMobile")
    Observable<BaseResponse<Address>> getNameByMobile(@Body Map<String, Object> map);

    /*--------------------------------------- Index END -------------------------------------------------------*/

    /*--------------------------------------- Order START -------------------------------------------------------*/

    /**
     * 获取首页开售品类数据
     **/
    @POST("goodsType")
    Observable<BaseResponse<GoodsType>> goodsType();

    /**
     * 获取二级分类页数据
     **/
    @POST("getCate")
    Observable<BaseResponse<List<SonCateBean>>> getCate(@Body Map<String, Object> body);

    /**
     * 获取各goods类型下goods
     **/
    @POST("product")
    Observable<BaseResponse<Goods>> product(@Body Map<String, Object> map);

    /**
     * 阿里支付 预处理
     **/
    @POST("shop/aliPayCertOrder")
    Observable<BaseResponse<String>> aliPayOrder(@Body Map<String, Object> map);

    /**
     * 微信支付 预处理
     **/
    @POST("shop/wxPayOrder")
    Observable<BaseResponse<String>> wxPayOrder(@Body Map<String, Object> map);

    /**
     * 余额支付
     **/
    @POST("shop/yuEPayOrder")
    Observable<BaseResponse<String>> yuEPayOrder(@Body Map<String, Object> map);

    /**
     * 统一下单
     **/
    @POST("unifiedorder")
    Observable<BaseResponse<String>> unifiedorder(@Body Map<String, Object> map);

    /**
     * 本地订单使用
     * */
    @POST("shop/localUse")
    Observable<BaseResponse<String>> localUse(@Body Map<String,Object> map);

    /**
     * 本地订单列表
     **/

    @POST("shop/orderLocalList")
    Observable<BaseResponse<List<OrderListItem>>> orderLocalList(@Body Map<String, Object> map);

    /**
     * 订单列表
     **/
    @POST("shop/orderList")
    Observable<BaseResponse<List<OrderListItem>>> shopOrderList(@Body Map<String, Object> map);

    /**
     * 发货通知
     * */
    @POST("shop/noticeShipping")
    Observable<BaseResponse<String>> shopNoticeShipping(@Body Map<String,Object> map);

    /**
     * 删除订单
     **/
    @POST("shop/orderDelete")
    Observable<BaseResponse<String>> shopOrderDelete(@Body Map<String, Object> map);

    /**
     * 商品订单详情
     **/
    @POST("shop/orderInfo")
    Observable<BaseResponse<GoodsOrderDetail>> shopOrderInfo(@Body Map<String, Object> map);

    /**
     * 取消订单
     **/
    @POST("shop/orderCancel")
    Observable<BaseResponse<String>> shopOrderCancel(@Body Map<String, Object> map);

    /**
     * 商品订单确认收货
     **/
    @POST("shop/orderReceive")
    Observable<BaseResponse<String>> shopOrderConfirm(@Body Map<String, Object> map);

    /**
     * 退款
     **/
    @POST("shop/orderRefund")
    Observable<BaseResponse<String>> orderRefund(@Body Map<String, Object> map);

    /**
     * 退款详情
     **/
    @POST("shop/refundInfo")
    Observable<RefundsBean> refundInfo(@Body Map<String, Object> map);

    /**
     * 退款列表
     **/
    @POST("shop/refundList")
    Observable<RefundListBean> refundList();


    /**
     * 商品评论
     * */
    @POST("shop/orderComment")
    Observable<BaseResponse<String>> shopOrderComment(@Body Map<String,Object> map);

    /**
     * 添加购物车
     * */
    @POST("shop/cartAdd")
    Observable<DelReceiverBean> addCart(@Body Map<String,Object> map);

    /**
     * 确认订单商品列表
     * */
    @POST("shop/confirmOrderList")
    Observable<OrderGoodsInfo> cartList(@Body Map<String, Object> map);


    /**
     * 购物车计价
     * */
    @POST("shop/cartCountPrice")
    Observable<OrderGoodsInfo1> cartCountPrice(@Body Map<String, Object> map);

    /**
     * 推广信息
     * */
    @POST("shop/spread")
    Observable<ShopSpread> shopSpread();

    /**
     * 开具发票
     * */
    @POST("invoiceadd")
    Observable<BaseResponse<String>> invoiceadd(@Body Map<String,Object> map);

    /**
     * 编辑发票
     * */
    @POST("invoiceedit")
    Observable<BaseResponse<String>> invoiceedit(@Body Map<String,Object> map);
    /*--------------------------------------- Order END -------------------------------------------------------*/

    /*--------------------------------------- Provider Start ---------------------------------------------------*/

    /**
     * 获取我支持(收藏)的服务商的列表
     **/
    @POST("u/collectPvd")
    Observable<BaseResponse<List<Provider>>> collectPvd(@Body Map<String, Object> map);

    /**
     * 获取服务商的列表
     **/
    @POST("servicePvd")
    Observable<BaseResponse<List<Provider>>> servicePvd(@Body Map<String, Object> map);

    /**
     * 获取服务商服务列表
     **/
    @POST("servicePvdService")
    Observable<BaseResponse<List<ProviderService>>> servicePvdService(@Body Map<String, Object> map);

    /**
     * 获取服务商案列列表
     **/
    @POST("servicePvdCase")
    Observable<BaseResponse<List<ProviderCase>>> servicePvdCase(@Body Map<String, Object> map);


    /**
     * 服务城市列表
     **/
    @GET("serviceCity")
    Observable<BaseResponse<List<City>>> serviceCity();

    /**
     * 服务城市列表
     **/
    @GET("serviceCity")
    Observable<BaseResponse<List<CityBean>>> serviceCitys();


    /**
     * 获取服务商服务评论列表
     **/
    @POST("serviceComment")
    Observable<BaseResponse<List<ProviderCommentBean>>> serviceComment(@Body Map<String, Object> map);

    /*--------------------------------------- Provider END -----------------------------------------------------*/

    /**
     * 拉资金需求的详情
     * */
    @POST("fundInfo")
    Observable<BaseResponse<FinacingDetail>> fundInfo(@Body Map<String,Object> map);

    /**
     * 项目概要 项目列表
     * */
    @POST("projectList")
    Observable<BaseResponse<List<Programm>>> projectList(@Body Map<String,Object> map);

    /**
     * 添加评论
     * */
    @POST("projectComment")
    Observable<BaseResponse<String>> projectComment(@Body Map<String,Object> map);

    /**
     * 创建项目
     * */
    @POST("projectAdd")
    Observable<BaseResponse<CreateProgramm>> projectAdd(@Body Map<String,Object> map);

    /**
     * 退出项目
     */
    @POST("signOutProject")
    Observable<BaseResponse<String>> signOutProject(@Body Map<String, Object> body);

    /**
     * 添加进度
     */
    @POST("addSpeed")
    Observable<BaseResponse<String>> addSpeed(@Body Map<String, Object> body);

    /**
     * 进度评论
     */
    @POST("speedComment")
    Observable<BaseResponse<String>> speedComment(@Body Map<String, Object> body);

    /*--------------------------------------- Service Start ----------------------------------------------------*/

    /**
     * 发表服务
     */
    @POST("servicepub")
    Observable<BaseResponse<PublishService>> servicepub(@Body Map<String, Object> map);

    /**
     * 编辑服务
     */
    @POST("serviceedit")
    Observable<BaseResponse<String>> serviceedit(@Body Map<String, Object> map);

    /**
     * 服务详情
     */
    @POST("serviceinfo")
    Observable<BaseResponse<ServiceDetail>> serviceinfo(@Body Map<String, Object> map);

    /**
     * 服务信息
     */
    @POST("serviceInfo")
    Observable<BaseResponse<ServiceInfo>> serviceInfo(@Body Map<String, Object> map);

    /**
     * 服务列表
     */
    @POST("servicelist")
    Observable<BaseResponse<List<ServiceModel>>> servicelist(@Body Map<String, Object> map);

    /**
     * 服务订单列表
     */
    @POST("serviceorder")
    Observable<BaseResponse<List<ServiceModel>>> serviceorder(@Body Map<String, Object> map);

    /**
     * 我的服务订单
     */
    @POST("myserviceorder")
    Observable<BaseResponse<List<ServiceModel>>> myserviceorder(@Body Map<String, Object> map);

    /**
     * 创建服务订单
     */
    @POST("serviceorderadd")
    Observable<BaseResponse<Order>> serviceorderadd(@Body Map<String, Object> map);

    /**
     * 服务订单取消
     * */
    @POST("serviceordercancel")
    Observable<BaseResponse<String>> serviceordercancel(@Body Map<String,Object> map);

    /**
     * 服务订单完成
     * */
    @POST("serviceordercomplete")
    Observable<BaseResponse<String>> serviceordercomplete(@Body Map<String,Object> map);

    /**
     * 发表需求
     */
    @POST("demandpub")
    Observable<BaseResponse<PublishDemand>> demandPublish(@Body Map<String, Object> map);

    /**
     * 编辑需求
     */
    @POST("demandedit")
    Observable<BaseResponse<String>> demandedit(@Body Map<String, Object> map);

    /**
     * 取消需求
     */
    @POST("demandcancel")
    Observable<BaseResponse<String>> demandcancel(@Body Map<String, Object> map);

    /**
     * 需求详情
     */
    @POST("demandinfo")
    Observable<BaseResponse<RequirementDetail>> demandinfo(@Body Map<String, Object> map);

    /**
     * 需求列表
     */
    @POST("demandlist")
    Observable<BaseResponse<List<Demand>>> demandList(@Body Map<String, Object> map);

    /**
     * 我的需求
     */
    @POST("mydemand")
    Observable<BaseResponse<List<Demand>>> mydemand(@Body Map<String, Object> map);

    /**
     * 申请服务商
     */
    @POST("serviceproviderapply")
    Observable<BaseResponse<String>> serviceproviderapply(@Body Map<String, Object> map);


    /*--------------------------------------- Service End ------------------------------------------------------*/

    /**
     * 任务列表
     **/
    @POST("s/task")
    Observable<BaseResponse<List<TaskListBean.DataBean>>> task(@Body Map<String, Object> body);

    /**
     * 工作日志列表
     **/
    @POST("s/work")
    Observable<LogListBean> work(@Body Map<String, Object> body);

    /**
     * 接收人列表
     **/
    @POST("s/receiver")
    Observable<LogReceiverListBean> receiver(@Body Map<String, Object> body);

    /**
     * 任务详情
     **/
    @POST("s/taskDetails")
    Observable<BaseResponse<List<TaskDetailBean.DataBean>>> taskDetails(@Body Map<String, Object> body);

    /**
     * 删除接收人
     **/
    @POST("s/delReceiver")
    Observable<DelReceiverBean> delReceiver(@Body Map<String, Object> body);

    /**
     * 完成任务
     **/
    @POST("s/finishTask")
    Observable<DelReceiverBean> finishTask(@Body Map<String, Object> body);

    /**
     * 新建任务
     **/
    @POST("s/addTask")
    Observable<DelReceiverBean> addTask(@Body Map<String, Object> body);

    /**
     * 新建评论
     **/
    @POST("s/addComment")
    Observable<DelReceiverBean> addComment(@Body Map<String, Object> body);

    /**
     * 添加接收人
     **/
    @POST("s/addReceiver")
    Observable<DelReceiverBean> addReceiver(@Body Map<String, Object> body);

    /**
     * 新建工作日志
     **/
    @POST("s/addWork")
    Observable<DelReceiverBean> addWork(@Body Map<String, Object> body);

    /**
     * 新建回访
     **/
    @POST("s/addVisit")
    Observable<DelReceiverBean> addVisit(@Body Map<String, Object> body);

    /*--------------------------------------- Partment Start ------------------------------------------------------*/

    /**
     * 资金信息
     **/
    @POST("u/fundCommand")
    Observable<BaseResponse<ZiJinInfo>> fundCommand();

    /**
     * 添加资金需求
     **/
    @POST("addFund")
    Observable<BaseResponse<List<String>>> addFund(@Body Map<String, Object> map);

    /**
     * 组织信息
     **/
    @POST("house")
    Observable<BaseResponse<List<Partment>>> house(@Body Map<String, Object> map);

    /**
     * 二级界面
     **/
    @POST("subsetDemands")
    Observable<BaseResponse<List<SecondScrollText>>> subsetDemands(@Body Map<String, Object> map);

    /**
     * 影片列表
     **/
    @POST("movList")
    Observable<BaseResponse<List<MovieListBean>>> movList(@Body Map<String, Object> map);

    /**
     * 影片分类
     **/
    @GET("movTypes")
    Observable<BaseResponse<List<MovieCate>>> movTypes();

    /**
     * 提交影片
     **/
    @POST("subMov")
    Observable<BaseResponse<String>> subMov(@Body Map<String, Object> map);

    /**
     * 删除影片
     **/
    @POST("movDel")
    Observable<BaseResponse<String>> movDel(@Body Map<String, Object> map);

    /**
     * 影片信息
     **/
    @POST("movInfo")
    Observable<BaseResponse<MovieInfo>> movInfo(@Body Map<String, Object> map);

    /**
     * 点赞影片
     **/
    @POST("movLike")
    Observable<BaseResponse<String>> movLike(@Body Map<String, Object> map);

    /**
     * 评论影片
     **/
    @POST("movComment")
    Observable<BaseResponse<String>> movComment(@Body Map<String, Object> map);

    /**
     * 请求影片评论信息
     **/
    @POST("movCommentList")
    Observable<BaseResponse<List<MovieComment>>> movCommentList(@Body Map<String, Object> map);

    /**
     * 影片发布者信息
     **/
    @POST("movOwner")
    Observable<BaseResponse<UserVideoInfo>> movOwner(@Body Map<String, Object> map);

    /**
     * 提交问题反馈
     **/
    @POST("u/feedback")
    Observable<BaseResponse<String>> feedback(@Body Map<String, Object> map);

    /**
     * 项目进度
     **/
    @POST("projectSpeed")
    Observable<BaseResponse<ProjectSpeed>> projectSpeed(@Body Map<String, Object> head);

    /**
     * 项目中添加用户
     **/
    @POST("projectAddUser")
    Observable<BaseResponse<String>> projectAddUser(@Body Map<String, Object> head);

    /**
     * 项目中搜索用户
     **/
    @POST("projectSearchUser")
    Observable<BaseResponse<SearchProPerson>> projectSearchUser(@Body Map<String, Object> head);

    /**
     * 项目中删除用户
     **/
    @POST("projectDelUser")
    Observable<BaseResponse<String>> projectDelUser(@Body Map<String, Object> head);
    /**
     * 访问项目的用户（已经添加的用户）
     **/
    @POST("projectUsers")
    Observable<BaseResponse<List<ProPerson>>> projectUsers(@Body Map<String, Object> head);
    /*--------------------------------------- Partment End -------------------------------------------------------*/
    /*--------------------------------------- cart Start -------------------------------------------------------*/

    /**
     * sku规格
     **/
    @POST("specInfo")
    Observable<BaseResponse<SpecialtlyDetail>> specInfo(@Body Map<String, Object> head);

    /**
     * 获取文章
     **/
    @POST("getArticle")
    Observable<BaseResponse<List<GetArticle>>> getArticle(@Body Map<String, Object> body);

    /**
     * 添加至购物车
     **/
    @POST("shop/cartAdd")
    Observable<ShopPingInfo> addshaoping(@Body Map<String, Object> body);

    /**
     * 模糊查询城市
     **/
    @POST("u/getLocation")
    Observable<BaseResponse<List<City>>> getLocation(@Body Map<String, Object> head);

    /**
     * app注销
     **/
    @POST("u/logout")
    Observable<BaseResponse<String>> logout();

    /**
     * 关闭项目
     **/
    @POST("closeProject")
    Observable<BaseResponse<String>> closeProject(@Body Map<String, Object> head);

    /**
     * 管理员列表
     **/
    @POST("u/managerList")
    Observable<BaseResponse<List<ManagerListBean>>> managerList(@Body Map<String, Object> head);

    /**
     * 资金需求
     **/
    @POST("fundList")
    Observable<BaseResponse<FunDetail>> fundList(@Body Map<String, Object> head);

    /**
     * 额度转换
     **/
    @POST("u/qbTrans")
    Observable<BaseResponse<String>> qbTrans(@Body Map<String, Object> body);


    /**
     * 余额明细
     */
    @POST("balance")
    Observable<BaseResponse<BalanceDetailResponse>> balance(@Body Map<String,Object> body);

    /*--------------------------------------- cart End -----------------------------------------------------------*/
    /*--------------------------------------- food Start -----------------------------------------------------------*/
    /**
     * 美食分类
     **/
    @POST("foodTypes")
    Observable<BaseResponse<List<LocalFeatureCate>>> foodTypes(@Body Map<String, Object> body);

    /**
     * 美食列表
     **/
    @POST("foodList")
    Observable<BaseResponse<List<LocalFeature>>> foodList(@Body Map<String, Object> body);


    /**
     * 美食详情
     **/
    @POST("foodInfo")
    Observable<BaseResponse<FoodInfo>> foodInfo(@Body Map<String, Object> body);
    /*--------------------------------------- food End -----------------------------------------------------------*/

    /**
     * 商城首页的热门搜索
     */
    @GET("hotSearch")
    Observable<BaseResponse<HotSearch>> hotSearch();

    /**
     * 版本信息
     */
    @POST("version")
    Observable<BaseResponse<List<GoodsSearch>>> version(@Body Map<String, Object> body);

    /**
     * 热门服务
     */
    @POST("hotService")
    Observable<BaseResponse<List<SearchService>>> hotService(@Body Map<String, Object> body);

    /**
     * 我的评论列表
     */
    @POST("shop/assessList")
    Observable<BaseResponse<List<MyComment>>> mycomments(@Body Map<String, Object> body);

    /**
     * 购物车列表
     */
    @POST("cartlist")
    Observable<BaseResponse<ShopCardList>> selectCarGoods(@Body Map<String,Object> body);

    /**
     * Sends the cart change in body to the "cartedit" path. It expects the same
     * BaseResponse<ShopCardList> shape that selectCarGoods receives from "cartlist", so a caller
     * can handle both results with one parsing path. The map's keys and values are not checked
     * here: the converter registered on the Retrofit builder serializes whatever the caller puts
     * in, so a misspelled key is never caught at compile time. The path has no leading slash, so
     * Retrofit appends it to the base URL's path rather than replacing that path.
     */
    @POST("cartedit")
    Observable<BaseResponse<ShopCardList>> cartEdit(@Body Map<String,Object> body);

    /**
     * Hits the same "shop/allCate" path as allCate below, but binds the whole response body
     * straight to AllShopBean instead of unwrapping it through BaseResponse. Both declarations
     * read one server reply, and the converter fills whichever fields each target type declares. A
     * change to that reply's JSON must therefore be checked against both AllShopBean and
     * AllCateItemBean. No body parameter is declared, so the POST carries no caller-supplied
     * fields. A non-2xx status reaches the subscriber's onError rather than coming back as a bean.
     */
    @POST("shop/allCate")
    Observable<AllShopBean> allshopCate();

    /**
     * Reads the "shop/allCate" reply as a BaseResponse envelope whose payload is a list of
     * AllCateItemBean. It is the envelope-based counterpart of allshopCate above. Choosing between
     * the two decides whether the caller reads the envelope's fields through BaseResponse or works
     * with the dedicated AllShopBean type. Because the payload is a parameterized List, Retrofit
     * hands the converter the full generic type taken from this declared return type. Declaring a
     * raw List instead would hide the element type from the converter.
     */
    @POST("shop/allCate")
    Observable<BaseResponse<List<AllCateItemBean>>> allCate();

    /**
     * Posts the caller's map to "shop/shopsDetail" and binds the reply directly to ShopDetail,
     * with no BaseResponse wrapper. Any status or message fields in the reply can therefore only
     * be read if ShopDetail itself declares them. The method name shopsDetails and the path
     * shopsDetail differ by one trailing letter. Only the annotation value reaches the server, so
     * renaming the method never changes the request. Each subscription to the returned Observable
     * issues a fresh HTTP request, so subscribing twice sends the query twice.
     */
    @POST("shop/shopsDetail")
    Observable<ShopDetail> shopsDetails(@Body Map<String,Object> body);

    @POST("shop/recdGoods")
    Observable<ShopRecdGoodsResponse> shoprecdGoods(@Body Map<String, Object> body);

    /**
     * Posts to "shop/cartList" with no body and binds the reply directly to ShoppingCarDataBean.
     * The method shares its name with that class, so call sites read api.ShoppingCarDataBean().
     * This path differs from the "cartlist" used by selectCarGoods in both prefix and letter case.
     * Retrofit sends each path exactly as written, so the two methods issue separate requests and
     * return different types. A reply that cannot be converted into ShoppingCarDataBean surfaces
     * in the subscriber's onError, not as a null result.
     */
    @POST("shop/cartList")
    Observable<ShoppingCarDataBean> ShoppingCarDataBean();

    /**
     * 删除购物车
     * */
    @POST("shop/cartDel")
    Observable<BaseResponse<String>> deletecart(@Body Map<String,Object> params);

    /**
     * 名片信息
     * */
    @POST("cardinfo")
    Observable<BaseResponse<UserInfo>> cardinfo(@Body Map<String,Object> map);

    /**
     * 创建需求
     * */
    @POST("u/addDemand")
    Observable<BaseResponse<String>> addDemand(@Body Map<String,Object> map);
    /**
     * 创建需求
     * */
    @POST("addDemand")
    Observable<BaseResponse<String>> addDemands(@Body Map<String,Object> map);


    /**
     * 邀请的用户
     */
    @POST("u/inviteUsers")
    Observable<TeamInfo> inviteUsers(@Body Map<String, Object> body);
    /**
     * 店铺活动
     */
    @POST("shop/activity")
    Observable<ShopTemplate> activity(@Body Map<String, Object> body);

    /**
     * 分类
     */
    @POST("sonCate")
    Observable<BaseResponse<List<NewSonCateBean>>> sonCate();

    /**
     * 分类中的导航
     */
    @POST("subsetCate")
    Observable<BaseResponse<ArrayList<RequirementCate>>> subsetCate(@Body Map<String, Object> body);

    /**
     * 流水积分
     */
    @POST("u/qbDetail")
    Observable<BaseResponse<List<PointsHistory>>> uerPoints(@Body Map<String, Object> body);

    /**
     * 收藏
     */
    @POST("u/collect")
    Observable<CollectBean> collect(@Body Map<String, Object> body);

    /**
     * 收藏的商品列表
     */
    @POST("u/collectGoods")
    Observable<BaseResponse<List<GoodsSearch>>> collectGoods(@Body Map<String, Object> body);


    /**
     * 删除收藏
     **/
    @POST("collectdel")
    Observable<BaseResponse<String>> collectdel(@Body Map<String, Object> map);

    /**
     * 搜索服务
     **/
    @POST("serviceSearch")
    Observable<BaseResponse<ServiceSearch>> serviceSearch(@Body Map<String, Object> map);

    /**
     * 是否已申请
     */
    @POST("isApply")
    Observable<isPayBean> isApply();

    /**
     * 确认交易密码
     */
    @POST("u/confirmTansPwd")
    Observable<BaseResponse<String>> confirmTansPwd(@Body Map<String, Object> map);

    /**
     * 校验交易密码
     */
    @POST("u/checkTansPwd")
    Observable<BaseResponse<String>> checkTansPwd(@Body Map<String, Object> map);

    /**
     * Posts the caller's map to "u/addTansPwd" and expects a BaseResponse with a String payload.
     * This is the same response shape as confirmTansPwd and checkTansPwd just above. The "u/"
     * prefix is simply part of the relative path and is resolved under the base URL along with the
     * rest. This interface keeps no state between the three transaction-password calls. Any order
     * among them, and the meaning of the map's entries, is left to the caller and the server.
     */
    @POST("u/addTansPwd")
    Observable<BaseResponse<String>> addTansPwd(@Body Map<String, Object> map);

    /**
     * Loads the city list from "u/getCityList" with no request body. The payload is parsed into
     * CityEntity objects from the ui.city package, not into the model package's City or CityBean
     * types that serviceCity, serviceCitys and getLocation use. Each of those endpoints has its
     * own city type, so a change in one reply affects only the class bound to it. Unlike
     * serviceCity, which is declared as a GET, this endpoint is called with POST.
     */
    @POST("u/getCityList")
    Observable<BaseResponse<List<CityEntity>>> getCityList();


    /**
     * 申请服务商
     */
    @POST("applyForSP")
    Observable<BaseResponse<String>> applyForSP(@Body Map<String, Object> map);

    /**
     * 取消收藏
     */
    @POST("u/cancelCollect")
    Observable<CollectBean> cancelCollect(@Body Map<String, Object> map);

    /**
     * 商品评论获取数据详情
     * */
    @POST("shop/myComments")
    Observable<BaseResponse<List<EvaluatedBean>>> myComments(@Body Map<String,Object> map);

}
