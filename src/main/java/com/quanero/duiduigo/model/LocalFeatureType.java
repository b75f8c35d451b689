/*
 * Holds a tab's kind as type, which can be read and written, and a food_type that has a setter
 * alone. Both ints start at 0 until set.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A local feature tab: type 1 food, 2 specialty.
 */
public class LocalFeatureType implements Serializable {
    private int type;
    private int food_type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFood_type(int food_type) {
        this.food_type = food_type;
    }
}
