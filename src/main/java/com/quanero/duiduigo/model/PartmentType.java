package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * An apartment tab: type 1 short rent, 2 long rent, in a city.
 */
public class PartmentType implements Serializable {
    /**
     * Defaults to 0, neither short nor long rent, until setType is called.
     */
    private int type;
    private int cityId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
