/*
 * A city id with its name.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

public class City implements Serializable {
    private int id;
    private String city;

    public int getId() {
        return id;
    }

    public String getCity() {
        return city;
    }
}
