package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Hot search words of the shop home page.
 */
public class HotSearch implements Serializable {
}
