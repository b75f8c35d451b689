package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A product of a shop recommendation block.
 */
public class Product implements Serializable {
}
