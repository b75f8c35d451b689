/*
 * Holds one invoice title as plain fields: an id plus company name, id number, address, phone,
 * bank name and bank account, all text except the id.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * An invoice title.
 */
public class Ticket implements Serializable {
    /**
     * id is the only numeric field; the others are stored as received text with no format checks.
     */
    private int id;
    private String company;
    private String idnumber;
    private String address;
    private String phone;
    private String bankname;
    /**
     * bankaccount is a String, which keeps leading zeros and long digit runs that an int would
     * lose.
     */
    private String bankaccount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }
}
