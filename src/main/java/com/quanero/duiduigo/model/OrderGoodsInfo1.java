/*
 * Models a response with code, msg and a single DataBean of order totals, all read-only; unlike
 * OrderGoodsInfo, data is one object, not a list.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Totals of an order to confirm; a bare response carrying its own code, msg and data.
 */
public class OrderGoodsInfo1 implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Service amount, freight and both totals are strings, so a caller that adds them must parse
     * each one. This class does no arithmetic and does not check that they add up.
     */
    public static class DataBean implements Serializable {
        private String service_amount;
        private String freight;
        private String qb_amount;
        private String total_rmb_amount;

        public String getService_amount() {
            return service_amount;
        }

        public String getFreight() {
            return freight;
        }

        public String getQb_amount() {
            return qb_amount;
        }

        public String getTotal_rmb_amount() {
            return total_rmb_amount;
        }
    }
}
