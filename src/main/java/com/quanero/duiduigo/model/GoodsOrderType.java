package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Tab of the goods order list: value is both the tab index and the order status sent to the
 * server (0 means all), valueStr the tab title.
 */
public enum GoodsOrderType implements Serializable {
    /**
     * Declaration order matches value, so ordinal() equals getValue(); keep them in step when
     * adding or reordering tabs.
     */
    ALL(0, "全部"),
    UNPAY(1, "待付款"),
    WAIT_RECEIVE(2, "待发货"),
    UNRECEIVED(3, "待收货"),
    UNCOMMENT(4, "待评价"),
    CANCEL(5, "已取消");

    private final int value;
    private final String valueStr;

    GoodsOrderType(int value, String valueStr) {
        this.value = value;
        this.valueStr = valueStr;
    }

    public int getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }
}
