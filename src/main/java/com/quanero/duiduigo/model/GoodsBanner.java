package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A picture or video of a goods' banner.
 */
public class GoodsBanner implements Serializable {
    private int type; //1 视频 2 图片
    private String img_url;
    private String mov_url;

    public int getType() {
        return type;
    }

    /**
     * The only setter; changing type switches which of img_url and mov_url applies.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getMov_url() {
        return mov_url;
    }
}
