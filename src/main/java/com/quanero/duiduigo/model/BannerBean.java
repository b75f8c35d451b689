/*
 * A banner image with the kind of action a tap takes, the web address and the goods id.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String image_path;
    private int location_type; //0 看大图 1 网页 2 商品详情
    private String url;
    /**
     * An int, so it reads 0 when an answer leaves it out.
     */
    private int goods_id;

    public String getImage_path() {
        return image_path;
    }

    public int getLocation_type() {
        return location_type;
    }

    public String getUrl() {
        return url;
    }

    public int getGoods_id() {
        return goods_id;
    }
}
