/*
 * Holds one diner's comment on a restaurant: the writer's head image and name, the time, a star
 * level, the text and its pictures, each read through a getter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A diner's comment on a restaurant.
 */
public class FoodComment implements Serializable {
    private String head_img;
    private String name;
    private String created_at;
    /**
     * An int, so an unset value reads 0 rather than null.
     */
    private int start_level; //星级
    private String content;
    private List<String> imgs;

    public String getHead_img() {
        return head_img;
    }

    public String getName() {
        return name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getStart_level() {
        return start_level;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
