/*
 * Groups one order for the comment list: a CompanyBean for the shop and a list of GoodsBean lines.
 * Both nested types are Serializable holders reached through the outer getters.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the user's comment list.
 */
public class MyComment implements Serializable {
    private CompanyBean company;
    private List<GoodsBean> goods;

    public CompanyBean getCompany() {
        return company;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Shop part of the order; shops_name is a public field with no getter, so callers read it
     * directly, while the avatar goes through getCompany_avatar.
     */
    public static class CompanyBean implements Serializable {
        public String shops_name;
        private String company_avatar;

        public String getCompany_avatar() {
            return company_avatar;
        }
    }

    /**
     * One goods line carrying the order, goods and sku ids alongside display strings and the count
     * num; every field is read through a getter.
     */
    public static class GoodsBean implements Serializable {
        private int order_id;
        private int goods_id;
        private int sku_id;
        private String cover;
        private String goods_name;
        private String sku_attr;
        private int num;

        public int getOrder_id() {
            return order_id;
        }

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
    }
}
