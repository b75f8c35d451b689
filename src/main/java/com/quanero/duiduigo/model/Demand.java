/*
 * One list row with an id, a title, a cover, an amount, a status, tips, a city and a score, all
 * read-only.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A demand (or service) row in the home, category and my-requirement lists.
 */
public class Demand implements Serializable {
    private int id;
    private String title;
    private String cover;
    /**
     * The amount is kept as text, not a number.
     */
    private String amount;
    private int status; //见 DemandType
    private String timetip;
    private String remark;
    private String tip; //浏览提示
    private String city;
    /**
     * The score is an int and reads 0 when absent.
     */
    private int score;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getTimetip() {
        return timetip;
    }

    public String getRemark() {
        return remark;
    }

    public String getTip() {
        return tip;
    }

    public String getCity() {
        return city;
    }

    public int getScore() {
        return score;
    }
}
