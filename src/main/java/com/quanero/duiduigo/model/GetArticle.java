/*
 * Holds one card: the image to show and, chosen by location_type, whether a tap shows that image
 * large or opens the page at url.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A card of the made/planning screens.
 */
public class GetArticle implements Serializable {
    private String image_path;
    private int location_type; //0 看大图 1 网页
    private String url;

    public String getImage_path() {
        return image_path;
    }

    public int getLocation_type() {
        return location_type;
    }

    public String getUrl() {
        return url;
    }
}
