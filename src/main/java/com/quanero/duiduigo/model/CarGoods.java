/*
 * One cart line with a goods id, a sid, a name, a cover, a price, a points flag, a points unit
 * price and a quantity. Only the quantity and the selection flag have setters, so those two are
 * what cart code changes.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A goods line in the shopping cart.
 */
public class CarGoods implements Serializable {
    private int id;
    private int sid;
    private String pname;
    private String cover;
    /**
     * The price is kept as text. Any arithmetic on it needs parsing first.
     */
    private String price;
    private int is_points; //1 积分商品
    private String single; //积分单价
    /**
     * The quantity is the only field besides the selection flag that can change after loading.
     */
    private int num;
    private boolean selectAll; //已选中

    public int getId() {
        return id;
    }

    public int getSid() {
        return sid;
    }

    public String getPname() {
        return pname;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_points() {
        return is_points;
    }

    public String getSingle() {
        return single;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }
}
