/*
 * One balance history row with a remark, an amount and a time.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * One row of the balance history.
 */
public class BalanceDetail implements Serializable {
    private String remark;
    /**
     * The amount is a whole int, and addtime is kept as text.
     */
    private int amount;
    private String addtime;

    public String getRemark() {
        return remark;
    }

    public int getAmount() {
        return amount;
    }

    public String getAddtime() {
        return addtime;
    }
}
