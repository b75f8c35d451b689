/*
 * Carries the detail of one specialty shop: name, address, opening hours and food type as text, a
 * cost amount and level as ints, a list of image strings and the goods it offers as
 * SpecialtlyGoods entries.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a local specialty shop with its goods.
 */
public class SpecialtlyDetail implements Serializable {
    private String name;
    private String address;
    private String work_time;
    private String food_type_str;
    /**
     * cost_amount and start_level are whole numbers, unlike the String prices elsewhere in the
     * model, so no parsing is needed before using them.
     */
    private int cost_amount;
    private int start_level;
    /**
     * imgs and goods_list stay null until set; readers should guard before iterating.
     */
    private List<String> imgs;
    private List<SpecialtlyGoods> goods_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getFood_type_str() {
        return food_type_str;
    }

    public void setFood_type_str(String food_type_str) {
        this.food_type_str = food_type_str;
    }

    public int getCost_amount() {
        return cost_amount;
    }

    public void setCost_amount(int cost_amount) {
        this.cost_amount = cost_amount;
    }

    public int getStart_level() {
        return start_level;
    }

    public void setStart_level(int start_level) {
        this.start_level = start_level;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<SpecialtlyGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<SpecialtlyGoods> goods_list) {
        this.goods_list = goods_list;
    }
}
