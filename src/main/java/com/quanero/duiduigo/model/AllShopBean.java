/*
 * Holds the categories as titled groups, each with a list of sub-categories that carry an id, a
 * title and an icon. Only the outer class overrides toString.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of shop/allCate read without the BaseResponse envelope: the categories and their sub-categories.
 */
public class AllShopBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        // The nested DataBean does not override toString, so each entry prints as the default
        // class-name-and-hash form.
        return "AllShopBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A leaf sub-category. Its id is an int and reads 0 when absent.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String title;
            private String icon;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
