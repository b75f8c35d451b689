/*
 * Wraps a list of template entries, each with an id, thumbnail, images text, price, category text
 * and a purchase flag. Entries are Serializable and every field has a getter and setter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Shop templates; a bare response carrying its own data.
 */
public class ShopTemplate implements Serializable {
    /**
     * Null, not empty, on a default-built instance.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String thumbnail;
        /**
         * thumbnail and images are separate strings, and images is one string, not a list.
         */
        private String images;
        private String price;
        private String cate;
        /**
         * Unlike the snake_case fields elsewhere, this one is camelCase, and its accessors follow
         * as getPayStatus and setPayStatus; an unset value reads 0, so a template shows as not
         * bought unless it is 1.
         */
        private int payStatus; //1已购买

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }
}
