/*
 * Shared keys, broadcast actions and numeric type codes used across screens for intents,
 * broadcasts and push messages.
 */
package com.quanero.duiduigo.utils;

public class ConstantValues {
  public static final String APP_ID = "YOUR_WECHAT_APP_ID";
  /**
   * GOODS_ID and SERVICE_ID both resolve to the key "id", so one intent holds only one of them
   * under these names.
   */
  public static final String GOODS_ID = "id";
  public static final String SERVICE_ID = "id";
  public static final String TYPE = "type";
  public static final String CASE_TITLE = "case_title";
  public static final String IS_APPLY = "is_apply";
  public static final String ACTION_REFRESH = "com.fat.rabbit.order.refersh";
  public static final String ACTION_MAIN_REFRESH = "com.fat.rabbit.main.refersh";

  /**
   * 因为支付没成功而发送的广播
   */
  public static final String ACTION_PAY_FAILED = "com.fat.rabbit.pay.failed";

  /**
   * 推送类型
   */
  public static final int MESSAGE_TYPE_ORDER = 1;//订单
  public static final int MESSAGE_TYPE_GOODS = 2;//商品
  public static final int MESSAGE_TYPE_SERVICE_DETAIL = 3;//工程细节
  public static final int MESSAGE_TYPE_H5 = 4;//h5
  public static final int MESSAGE_TYPE_PRO_SPEED = 5;//工程进度

  /**
   * 进度列表返回的值
   */
  public static final int RESULT_CODE_ADD_PRO_SPEED = 100;

  /**
   * 工程需求消息
   */
  //商品订单详情
  public static final int PUSH_TYPE_GOODS_ORDER_DETAIL = 1;
  //服务订单详情
  public static final int PUSH_TYPE_SERVICE_ORDER_DETAIL = 2;
  /**
   * Push type codes 1 to 3 share values with message type codes 1 to 5, so context must decide
   * which set applies.
   */
  public static final int PUSH_TYPE_REQUIRE_DETAIL = 3;//工程需求详情
}
