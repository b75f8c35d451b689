/*
 * Holds one service as three read-only strings: a cover, a digest and a price, with the price kept
 * as text rather than a number.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A service a provider offers.
 */
public class ProviderService implements Serializable {
    private String cover;
    private String digest;
    private String price;

    public String getCover() {
        return cover;
    }

    public String getDigest() {
        return digest;
    }

    public String getPrice() {
        return price;
    }
}
