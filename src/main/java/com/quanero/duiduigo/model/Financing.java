/*
 * Holds one financing request as shown in a list row: id, title, digest, amount, industry and
 * creation time, all read through getters.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A financing request in the financing lists.
 */
public class Financing implements Serializable {
    private int id;
    private String title;
    private String digest;
    private String amount;
    private String industry;
    private String created_at;
    /**
     * imgs stays a single String, so a caller that wants the picture list has to parse the JSON
     * text itself.
     */
    private String imgs; //图片地址的 JSON 数组

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public String getAmount() {
        return amount;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getImgs() {
        return imgs;
    }
}
