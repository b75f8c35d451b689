package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Whether the user has applied to open a shop; a bare response, data 1 when applied.
 */
public class isPayBean implements Serializable {
    /**
     * This is also 0 when the key is absent, so a missing value reads as not applied.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
