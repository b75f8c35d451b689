package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Price of a goods item.
 */
public class Price implements Serializable {
}
