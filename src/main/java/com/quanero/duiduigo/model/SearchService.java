/*
 * Holds one service entry: numeric id, title, cover, price text and a buy_number count, each
 * behind a getter and setter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A service in search results and hot services.
 */
public class SearchService implements Serializable {
    private int id;
    private String title;
    private String cover;
    /**
     * Price is stored as text, so sorting or summing by price needs it parsed first.
     */
    private String price;
    /**
     * Reads 0 on a default-built instance, the same as a real zero.
     */
    private int buy_number;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }
}
