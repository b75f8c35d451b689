/*
 * Describes one purchasable variant of a good: its id, attribute text, image, stock count,
 * quantity and two prices, plus a selection flag.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A stock-keeping unit of a good; selected is local state.
 */
public class Sku implements Serializable {
    /**
     * sku_id identifies the variant, separate from the id of the GoodsListBean that holds it.
     */
    private int sku_id;
    private String attr;
    private String img;
    /**
     * stock is an int while the quantity in number is a String, so comparing them needs a parse
     * first.
     */
    private int stock;
    private String number;
    /**
     * Both prices are Strings; callers convert them before adding or comparing.
     */
    private String rmb_price;
    private String qb_price;
    private boolean selected;

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRmb_price() {
        return rmb_price;
    }

    public void setRmb_price(String rmb_price) {
        this.rmb_price = rmb_price;
    }

    public String getQb_price() {
        return qb_price;
    }

    public void setQb_price(String qb_price) {
        this.qb_price = qb_price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
