package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Result of the home page search.
 */
public class IndexSearchResult implements Serializable {
}
