/*
 * Holds one refund list reply as plain data: a status code, a message and a list of refund
 * entries, each naming a shop and the goods it covers. The top level can only be read, while the
 * nested types also take setters. Every nested type is Serializable, so serialization does not
 * stop at a nested object, as long as each list instance is serializable too.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Refund list; a bare response carrying its own code, msg and data.
 */
public class RefundListBean implements Serializable {
    /**
     * No setters exist for code, msg or data, so outside this class they are read-only; a plain
     * new instance holds 0, null and null.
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

    public static class DataBean implements Serializable {
        private int id;
        /**
         * An unset status reads 0, the same value as the first case in the note beside it, so a
         * missing value cannot be told apart from that case.
         */
        private int status; //0待处理 1退款成功 其他已关闭
        private CompanyBean company;
        /**
         * One refund may cover several goods; on a default-built instance this list is null, not
         * empty.
         */
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Static nested types hold no reference to an outer instance, so each can be built or
         * serialized on its own.
         */
        public static class CompanyBean implements Serializable {
            private String company_avatar;
            private String shops_name;

            public String getCompany_avatar() {
                return company_avatar;
            }

            public void setCompany_avatar(String company_avatar) {
                this.company_avatar = company_avatar;
            }

            public String getShops_name() {
                return shops_name;
            }

            public void setShops_name(String shops_name) {
                this.shops_name = shops_name;
            }
        }

        public static class GoodsBean implements Serializable {
            private String cover;
            private String goods_name;
            private String sku_attr;
            /**
             * Both amounts are kept as text, so they must be parsed before any arithmetic or
             * comparison; neither is checked here.
             */
            private String rmb_amount;
            private String qb_amount;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSku_attr() {
                return sku_attr;
            }

            public void setSku_attr(String sku_attr) {
                this.sku_attr = sku_attr;
            }

            public String getRmb_amount() {
                return rmb_amount;
            }

            public void setRmb_amount(String rmb_amount) {
                this.rmb_amount = rmb_amount;
            }

            public String getQb_amount() {
                return qb_amount;
            }

            public void setQb_amount(String qb_amount) {
                this.qb_amount = qb_amount;
            }
        }
    }
}
