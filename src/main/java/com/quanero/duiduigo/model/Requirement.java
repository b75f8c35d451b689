/*
 * Holds one published demand as plain data: its text, cover, amount, deadline, city, view count,
 * flag and status codes, and a list of labels. All fields are private and reached through matching
 * getters and setters. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding or removing fields makes older serialized forms unreadable.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A published demand as listed; passed whole to the detail screen.
 */
public class Requirement implements Serializable {
    /**
     * Every other model here with an id field keeps it as int, but this id is text, so compare it
     * with equals rather than ==.
     */
    private String id;
    private String title;
    private String cover;
    private String digest;
    /**
     * Amount and end time are kept as unparsed text; any sum, comparison or date check must parse
     * them first.
     */
    private String amount;
    private String end_time;
    private String city_name;
    private int pv;
    private int is_agree; //1已认证
    private int is_owner; //1是发布者
    private int pay_status;
    /**
     * A default-built instance has status 0, outside the ranges in the note beside it, so it
     * counts as neither taken nor done.
     */
    private int status; //3-6已被接单 7已完成
    /**
     * Null until set; check it before iterating.
     */
    private List<String> label;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
