package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Has no fields of its own; the city data is in DataBean.
 */
public class BannerCity implements Serializable {

    /**
     * A city shown in the shop city chooser, with its shop count.
     */
    public static class DataBean implements Serializable {
        private int city_id;
        private String name;
        private String images;
        private int number; //商家数量

        public int getCity_id() {
            return city_id;
        }

        public String getName() {
            return name;
        }

        public String getImages() {
            return images;
        }

        public int getNumber() {
            return number;
        }
    }
}
