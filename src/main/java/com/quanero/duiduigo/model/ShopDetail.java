/*
 * Holds one shop detail reply as a single data object with the shop's names, avatar and background
 * images, city, tag, several text fields, a telephone, two licence fields, a description and a
 * follow flag. The outer class only wraps that object, and both are Serializable. All data fields
 * but tel are private behind getters and setters.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Shop detail; a bare response carrying its own data.
 */
public class ShopDetail implements Serializable {
    /**
     * Null on a default-built instance, so callers must check it before reading any shop field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static, so it holds no reference to the outer ShopDetail and can be built or
     * serialized alone.
     */
    public static class DataBean implements Serializable {
        private String shops_name;
        private String company_name;
        private String company_avatar;
        private String company_bg;
        private String city_name;
        private String tag;
        private String law;
        private String trade;
        /**
         * tel is public with no getter or setter, so code uses the field directly.
         */
        public String tel;
        private String bus_license;
        private String food_bus_license;
        private String desc;
        /**
         * Unset it reads 0, so a missing flag shows as not followed; only 1 matches the note
         * beside it.
         */
        private int collect; //1已关注

        public String getShops_name() {
            return shops_name;
        }

        public void setShops_name(String shops_name) {
            this.shops_name = shops_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_avatar() {
            return company_avatar;
        }

        public void setCompany_avatar(String company_avatar) {
            this.company_avatar = company_avatar;
        }

        public String getCompany_bg() {
            return company_bg;
        }

        public void setCompany_bg(String company_bg) {
            this.company_bg = company_bg;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getLaw() {
            return law;
        }

        public void setLaw(String law) {
            this.law = law;
        }

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }

        public String getBus_license() {
            return bus_license;
        }

        public void setBus_license(String bus_license) {
            this.bus_license = bus_license;
        }

        public String getFood_bus_license() {
            return food_bus_license;
        }

        public void setFood_bus_license(String food_bus_license) {
            this.food_bus_license = food_bus_license;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }
    }
}
