package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * An item of the range list; the layout alone shows it.
 */
public class GoodsRange implements Serializable {
}
