package com.quanero.duiduigo.model;

import java.io.Serializable;

public class City implements Serializable {
    private String city;

    public String getCity() {
        return city;
    }
}
