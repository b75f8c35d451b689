/*
 * An advertisement image, where type chooses what a tap does and param carries the page to open.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

public class AdvBean implements Serializable {
    private String img;
    private int type; //0 看大图 1 网页
    private String param; //网页地址

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public String getParam() {
        return param;
    }
}
