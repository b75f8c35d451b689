/*
 * Holds an order id and four waiting counts as read-only ints.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A created order, and the order counts of the user.
 */
public class Order implements Serializable {
    private int order_id;
    /**
     * The four counts default to 0 when unset, so a bean filled with only order_id reads as zero
     * pending orders of each kind.
     */
    private int wait_pay_num;
    private int wait_shipping_num;
    private int wait_receive_num;
    private int wait_appraise_num;

    public int getOrder_id() {
        return order_id;
    }

    public int getWait_pay_num() {
        return wait_pay_num;
    }

    public int getWait_shipping_num() {
        return wait_shipping_num;
    }

    public int getWait_receive_num() {
        return wait_receive_num;
    }

    public int getWait_appraise_num() {
        return wait_appraise_num;
    }
}
