/*
 * Holds the detail of one financing request: title, cover, digest, amount, industry, city,
 * creation and end times, and a help_url link. Every field is a String read through a getter, with
 * no setter, so the times and the amount reach callers as text and any comparison or sum needs a
 * parse first.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Detail of a financing request (fundInfo).
 */
public class FinacingDetail implements Serializable {
    private String sn;
    private String title;
    private String cover;
    private String digest;
    private String amount;
    private String industry;
    private String city_name;
    private String created_at;
    private String end_time;
    private String help_url;

    public String getSn() {
        return sn;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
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

    public String getCity_name() {
        return city_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHelp_url() {
        return help_url;
    }
}
