/*
 * A flat bean with only getters and no setters or constructor. Its private fields keep Java
 * defaults (0 or null) unless deserialization fills them, and two fields are public so they can be
 * read and written directly. Which fields are set depends on which answer filled the bean.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A delivery address; the same bean also carries the answers of isAuth, getAmount and
 * getNameByMobile, and the local order counters of UserInfo.local_order.
 */
public class Address implements Serializable {
    private int id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    private int is_default; //1 默认地址
    private int is_auth;
    private int auth_type;
    /**
     * The three wait_ counters are plain ints, so an answer that omits them reads as 0, not as
     * missing.
     */
    private int wait_pay_num;
    private int wait_use_num;
    private int wait_appraise_num;
    /**
     * useable_qb_amount and name have no getters. Callers use the fields directly, and the amount
     * is kept as text, not as a number.
     */
    public String useable_qb_amount; //可用Q贝
    public String name;

    public int getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public int getWait_pay_num() {
        return wait_pay_num;
    }

    public int getWait_use_num() {
        return wait_use_num;
    }

    public int getWait_appraise_num() {
        return wait_appraise_num;
    }
}
