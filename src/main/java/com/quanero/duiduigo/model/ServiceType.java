package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Status of a service order: value is the status code the server uses, valueStr its label.
 */
public enum ServiceType implements Serializable {
    /**
     * Enum constants serialize by name, so renaming one breaks reading back a stored value, while
     * changing its code does not.
     */
    ALL(0, "全部"),
    UNPAY(1, "待付款"),
    UNREMARK(4, "待评价"),
    CANCEL(5, "已取消"),
    DONE(6, "已完成");

    private final int value;
    private final String valueStr;

    ServiceType(int value, String valueStr) {
        this.value = value;
        this.valueStr = valueStr;
    }

    public int getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }

    /**
     * The type of a status code; an unknown code gives ALL.
     */
    public static ServiceType parseServiceType(int value) {
        // parseServiceType(2) gives ALL, since no constant holds 2. If two constants shared a
        // value, the first declared would win.
        for (ServiceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return ALL;
    }
}
