package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A video category; can_choose is 1 when a video may be published into it.
 */
public class MovieCate implements Serializable {
    private int id;
    private String name;
    /**
     * Defaults to 0 when unset, so a category is choosable only once this holds 1.
     */
    private int can_choose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCan_choose() {
        return can_choose;
    }

    public void setCan_choose(int can_choose) {
        this.can_choose = can_choose;
    }
}
