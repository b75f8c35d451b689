/*
 * Plain city record holding an id and a name; because it is Serializable, it can be put in an
 * Intent or Bundle.
 */
package com.quanero.duiduigo.ui.city;

import java.io.Serializable;

/**
 * A city of the pick-city list, indexed by its name.
 */
public class CityEntity implements Serializable {
    private int id;
    private String name;

    public CityEntity() {
    }

    /**
     * Leaves id at 0.
     */
    public CityEntity(String name) {
        this.name = name;
    }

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
}
