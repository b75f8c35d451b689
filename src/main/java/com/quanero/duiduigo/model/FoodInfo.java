/*
 * Holds the detail of one restaurant: name, recommended dishes, cost per person, star level,
 * hours, address, pictures and the diners' comments. comment_list holds FoodComment entries, so
 * one object carries both the restaurant and its comments.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a restaurant (foodInfo).
 */
public class FoodInfo implements Serializable {
    private String name;
    private String food_type_str; //推荐菜
    /**
     * An int here, while LocalFeature keeps cost_amount as a String.
     */
    private int cost_amount; //人均
    private int start_level; //星级
    private String work_time;
    private String address;
    private List<String> imgs;
    private List<FoodComment> comment_list;

    public String getName() {
        return name;
    }

    public String getFood_type_str() {
        return food_type_str;
    }

    public int getCost_amount() {
        return cost_amount;
    }

    public int getStart_level() {
        return start_level;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<FoodComment> getComment_list() {
        return comment_list;
    }
}
