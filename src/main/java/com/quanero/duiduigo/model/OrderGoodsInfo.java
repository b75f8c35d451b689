/*
 * Models a whole response as code, msg and a list of shop groups. Each DataBean holds one shop
 * with its totals and a list of GoodsBean, and each GoodsBean holds a list of SkuBean variants.
 * Callers walk data, then goods, then sku to reach a price.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of an order to confirm, grouped by shop; a bare response carrying its own code, msg and data.
 */
public class OrderGoodsInfo implements Serializable {
    /**
     * code and msg sit beside data in this class rather than in a shared wrapper, so a caller
     * checks code itself before reading data.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop group; count_num and the two amounts are stored totals for the group and are not
     * computed from its goods here.
     */
    public static class DataBean implements Serializable {
        private int company_id;
        private String shops_name;
        private String company_cover;
        private String area;
        private int count_num;
        /**
         * Amounts are doubles here but strings in SkuBean, so comparing a group total with its sku
         * prices needs the strings parsed first.
         */
        private double rmb_amount;
        private double qb_amount;
        private List<GoodsBean> goods;

        public int getCompany_id() {
            return company_id;
        }

        public String getShops_name() {
            return shops_name;
        }

        public String getCompany_cover() {
            return company_cover;
        }

        public String getArea() {
            return area;
        }

        public int getCount_num() {
            return count_num;
        }

        public double getRmb_amount() {
            return rmb_amount;
        }

        public double getQb_amount() {
            return qb_amount;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Returns the same list object as getGoods, so either name gives the caller that one list.
         */
        public List<GoodsBean> getGoodsList() {
            return goods;
        }

        public static class GoodsBean implements Serializable {
            /**
             * remarks is public and has no getter, so a caller reads and writes it directly on the
             * goods item.
             */
            public String remarks;
            private int id;
            private String name;
            private String cover;
            private List<SkuBean> sku;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public List<SkuBean> getSku() {
                return sku;
            }

            /**
             * One variant of a goods item; number and both prices are strings as stored. A product
             * needs conversion first, e.g. number "2" and price "9.50" give 19.00 only after
             * parsing both.
             */
            public static class SkuBean implements Serializable {
                private String attr;
                private String number;
                private String rmb_price;
                private String qb_price;

                public String getAttr() {
                    return attr;
                }

                public String getNumber() {
                    return number;
                }

                public String getRmb_price() {
                    return rmb_price;
                }

                public String getQb_price() {
                    return qb_price;
                }
            }
        }
    }
}
