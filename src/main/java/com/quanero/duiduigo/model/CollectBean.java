package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Answer of collect and cancelCollect (not wrapped in BaseResponse).
 */
public class CollectBean implements Serializable {
    /**
     * Only code and msg at the root; no data.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
