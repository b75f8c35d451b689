/*
 * Holds one rental shop listing as read-only strings plus a label list.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A shop for rent.
 */
public class NewShopBean implements Serializable {
    /**
     * images is one string rather than a list, unlike label.
     */
    private String images;
    private String title;
    private String area;
    private String build_area;
    /**
     * Area, build area and price are strings, so they are shown as given, and any arithmetic on
     * them needs parsing first.
     */
    private String price;
    private String address;
    private List<String> label;

    public String getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public String getBuild_area() {
        return build_area;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getLabel() {
        return label;
    }
}
