/*
 * Holds one refund detail reply: a status code, a message and a data object listing the goods
 * involved, each with an id, cover, name and sku attribute text. The top level has getters only,
 * while DataBean and GoodsBean also take setters. All three types are Serializable, so the nested
 * graph serializes as one.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Refund detail; a bare response carrying its own code, msg and data.
 */
public class RefundsBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null on a default-built instance, so check it before asking for the goods list.
     */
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

    public static class DataBean implements Serializable {
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean implements Serializable {
            /**
             * Unlike the refund list goods, each entry here carries a numeric goods_id, which
             * reads 0 when unset.
             */
            private int goods_id;
            private String cover;
            private String goods_name;
            private String sku_attr;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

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
        }
    }
}
