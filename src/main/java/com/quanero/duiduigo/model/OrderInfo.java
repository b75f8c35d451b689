package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Confirmed order price; a bare response.
 */
public class OrderInfo implements Serializable {
}
