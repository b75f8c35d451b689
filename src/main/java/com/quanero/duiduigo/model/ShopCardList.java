package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * The cart after a change.
 */
public class ShopCardList implements Serializable {
}
