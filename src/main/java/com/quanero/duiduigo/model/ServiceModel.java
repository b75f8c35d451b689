/*
 * Holds one listed service or order row: id, title, cover, remark, mobile, an integer type code, a
 * count, an amount as text and a score. Each field has a plain getter and setter, with no checks
 * on the values.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A service, or a service order, as listed; type is its ServiceType value.
 */
public class ServiceModel implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String remark;
    private String mobile;
    /**
     * Stored as a bare int; ServiceType.parseServiceType maps 0, 1, 4, 5 and 6 to constants and
     * gives ALL for any other code, so 2 or 3 would show as ALL, as does an unset 0.
     */
    private int type;
    private int num;
    /**
     * Amount is text, so it must be parsed before any arithmetic.
     */
    private String amount;
    private int score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
