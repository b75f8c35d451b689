/*
 * Holds one food or specialty shop as a list row: id, name, address, cost per person, cuisine,
 * recommended dishes and logo, read through getters.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A food or specialty shop of the local feature list.
 */
public class LocalFeature implements Serializable {
    private int id;
    private String name;
    private String address;
    /**
     * A String here, while FoodInfo holds cost_amount as an int, so code that joins the two has to
     * convert.
     */
    private String cost_amount;
    private String cuisine;
    private String food_type_str;
    private String logo_img;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCost_amount() {
        return cost_amount;
    }

    public String getCuisine() {
        return cuisine;
    }

    public String getFood_type_str() {
        return food_type_str;
    }

    public String getLogo_img() {
        return logo_img;
    }
}
