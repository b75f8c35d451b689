/*
 * Holds one shop application: id, company and contact fields, service name, type, a brand flag and
 * brand, a status code and a creation time. All fields except service_name are private with
 * getters and setters.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A shop application as listed and in detail.
 */
public class ShopBean implements Serializable {
    private int id;
    private String company_name;
    private String name;
    private String mobile;
    private String email;
    /**
     * service_name is public with no accessors, so it is read and written directly on the object.
     */
    public String service_name;
    private String type;
    /**
     * An unset is_brand reads 0, not the value the note marks; brand text is stored separately,
     * and nothing here ties it to this flag.
     */
    private int is_brand; //1有品牌
    private String brand;
    /**
     * A default-built instance reads 0, the first case in the note beside it, so an unset status
     * is indistinguishable from that case.
     */
    private int status; //0审核中 1审核通过 其他拒绝
    /**
     * Creation time is kept as raw text; any ordering or date math needs it parsed first.
     */
    private String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_brand() {
        return is_brand;
    }

    public void setIs_brand(int is_brand) {
        this.is_brand = is_brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
