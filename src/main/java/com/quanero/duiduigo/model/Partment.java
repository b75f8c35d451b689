/*
 * Holds one apartment's details as read-only data: title, digest, a logo image and an image list,
 * an int rating, cost, working hours, update time, address and remarks.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * An apartment.
 */
public class Partment implements Serializable {
    private String title;
    private String digest;
    private String logo_img;
    /**
     * imgs is a list while logo_img is one string; the list getter returns the stored list itself.
     */
    private List<String> imgs;
    /**
     * The only numeric field; cost_amount and the times are strings, so sorting by price needs
     * parsing while sorting by rating does not.
     */
    private int ratings;
    private String cost_amount;
    private String work_time;
    private String updated_at;
    private String address;
    private String remarks;

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getRatings() {
        return ratings;
    }

    public String getCost_amount() {
        return cost_amount;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getAddress() {
        return address;
    }

    public String getRemarks() {
        return remarks;
    }
}
