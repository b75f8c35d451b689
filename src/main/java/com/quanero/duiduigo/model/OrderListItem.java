/*
 * Holds one order list entry: its id, serial number, status, creation time, a fast_url string and
 * a notice_shipping flag. It also holds a CompanyBean naming the shop and a list of GoodsBean
 * lines. Every field is read through a getter with no setter, and the nested types are
 * Serializable, so the whole entry serializes together.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the order list.
 */
public class OrderListItem implements Serializable {
    private int id;
    private String sn;
    /**
     * status is a raw int, and this class names none of its values, so its meaning lies with
     * whoever reads it.
     */
    private int status;
    private String created_at;
    private String fast_url;
    /**
     * An int flag that defaults to 0 when unset.
     */
    private int notice_shipping;
    private CompanyBean company;
    private List<GoodsBean> goods;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFast_url() {
        return fast_url;
    }

    public int getNotice_shipping() {
        return notice_shipping;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class CompanyBean implements Serializable {
        private int company_id;
        private String shops_name;

        public int getCompany_id() {
            return company_id;
        }

        public String getShops_name() {
            return shops_name;
        }
    }

    /**
     * One goods line of the order; unlike MyComment.GoodsBean it carries no order_id but adds
     * rmb_amount and qb_amount as strings.
     */
    public static class GoodsBean implements Serializable {
        private int goods_id;
        private int sku_id;
        private String cover;
        private String goods_name;
        private String sku_attr;
        private int num;
        /**
         * Amounts stay strings, so summing lines, e.g. "10.00" and "5.50" into 15.50, needs each
         * one parsed first.
         */
        private String rmb_amount;
        private String qb_amount;

        public int getGoods_id() {
            return goods_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public String getCover() {
            return cover;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSku_attr() {
            return sku_attr;
        }

        public int getNum() {
            return num;
        }

        public String getRmb_amount() {
            return rmb_amount;
        }

        public String getQb_amount() {
            return qb_amount;
        }
    }
}
