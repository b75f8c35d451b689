/*
 * Holds a reply message and one data object with three promotion prices, for video, top and banner
 * placement, all kept as text. Both types are Serializable and expose getters and setters with no
 * checks.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Shop promotion prices; a bare response carrying its own msg and data.
 */
public class ShopSpread implements Serializable {
    private String msg;
    /**
     * Null on a default-built instance, so check it before reading any price.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each price is text; parse it before comparing or adding them.
         */
        private String video_spread;
        private String top_spread;
        private String banner_spread;

        public String getVideo_spread() {
            return video_spread;
        }

        public void setVideo_spread(String video_spread) {
            this.video_spread = video_spread;
        }

        public String getTop_spread() {
            return top_spread;
        }

        public void setTop_spread(String top_spread) {
            this.top_spread = top_spread;
        }

        public String getBanner_spread() {
            return banner_spread;
        }

        public void setBanner_spread(String banner_spread) {
            this.banner_spread = banner_spread;
        }
    }
}
