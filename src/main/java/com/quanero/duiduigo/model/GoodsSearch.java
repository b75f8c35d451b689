/*
 * Holds one goods as listed in search results, categories and collections: id, name, cover, rmb,
 * qb and cost prices, a group-buy flag and the number of buyers, each read through a getter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A goods in search results, category lists and collections.
 */
public class GoodsSearch implements Serializable {
    private int id;
    private String name;
    private String cover;
    /**
     * The prices are Strings, so sorting by price needs a parse.
     */
    private String rmb_price;
    private String qb_price;
    private String cost_price;
    private int is_group_buy; //1 团购
    private int buy_num; //已购买人数

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getRmb_price() {
        return rmb_price;
    }

    public String getQb_price() {
        return qb_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public int getIs_group_buy() {
        return is_group_buy;
    }

    public int getBuy_num() {
        return buy_num;
    }
}
