/*
 * Wraps a list of goods entries, each with a numeric id, name, cover and two prices held as text.
 * The wrapper and ListBean are both Serializable, so a whole list can be serialized in one piece
 * as long as the list instance itself is serializable.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of a selected activity.
 */
public class SelectedGoodsBean implements Serializable {
    /**
     * Null on a default-built instance, not an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String cover;
        /**
         * The two prices are separate strings; nothing here converts between them or checks that
         * either parses as a number.
         */
        private String rmb_price;
        private String qb_price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getRmb_price() {
            return rmb_price;
        }

        public void setRmb_price(String rmb_price) {
            this.rmb_price = rmb_price;
        }

        public String getQb_price() {
            return qb_price;
        }

        public void setQb_price(String qb_price) {
            this.qb_price = qb_price;
        }
    }
}
