/*
 * Nests a product row type two levels deep: the outer class and OutProductListBean declare no
 * fields, so only ListBean carries values.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Shop home data; only the product rows are read.
 */
public class ShopIndex implements Serializable {
    /**
     * Being static, each nested class can be created without an outer instance, e.g. new
     * ShopIndex.OutProductListBean.ListBean().
     */
    public static class OutProductListBean implements Serializable {
        public static class ListBean implements Serializable {
            private String name;
            private String cover;
            private String price;
            /**
             * Unset it reads 0, so a row counts as an ordinary product unless this is set to 1.
             */
            private int is_points; //1积分商品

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getIs_points() {
                return is_points;
            }

            public void setIs_points(int is_points) {
                this.is_points = is_points;
            }
        }
    }
}
