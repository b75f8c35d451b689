package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Plain code/msg answer of the task, log and cart actions.
 */
public class DelReceiverBean implements Serializable {
    /**
     * Answer shape shared by several actions: code and msg, no data.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "DelReceiverBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
