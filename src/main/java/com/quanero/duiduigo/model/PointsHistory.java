/*
 * Holds one points history line: an amount, qb_amount, a remark and a creation time, all strings.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A line of the points history.
 */
public class PointsHistory implements Serializable {
    /**
     * amount is public with no getter, while the other three are private and read through getters.
     */
    public String amount;
    private String qb_amount;
    private String remark;
    private String created_at;

    public String getQb_amount() {
        return qb_amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreated_at() {
        return created_at;
    }
}
