/*
 * Holds the detail of one published demand: its text, money figures, dates, city, labels, progress
 * steps and share data, plus flags that tell how the viewing user relates to it. Fields are only
 * read through getters. status, is_agree and the two role flags are ints whose meaning is the
 * value noted beside each. SpeedBean is one entry of the speed list.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a published demand (demandsInfo).
 */
public class FRRequirementDetail implements Serializable {
    private String sn;
    private String title;
    private String cover;
    private String digest;
    private String note;
    /**
     * amount is a String while deposit is an int, so the two money figures reach callers in
     * different forms, and any arithmetic on amount needs a parse first.
     */
    private String amount;
    private int deposit; //押金
    private String created_at;
    private String end_time;
    private String city_name;
    private int is_agree; //99 显示支付
    private int is_owner; //1 发布者
    private int is_server; //1 接单的服务商
    private int pay_status;
    private int status; //3-6 已被接单 7 已完成
    private List<String> label;
    /**
     * Each step is a SpeedBean of text and time; the list reads null when unset, so check it
     * before iterating.
     */
    private List<SpeedBean> speed; //进度
    private ShareData share_data;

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

    public String getNote() {
        return note;
    }

    public String getAmount() {
        return amount;
    }

    public int getDeposit() {
        return deposit;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public int getIs_server() {
        return is_server;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getLabel() {
        return label;
    }

    public List<SpeedBean> getSpeed() {
        return speed;
    }

    public ShareData getShare_data() {
        return share_data;
    }

    /**
     * One progress step: its text and its time, both Strings returned exactly as held.
     */
    public static class SpeedBean implements Serializable {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
