package com.quanero.duiduigo.utils;

/**
 * A page of exactly LIMIT rows may still be the last one, so one more request can come back empty.
 */
public class PageUtils {

    /**
     * Rows the server sends per page when no page_size is given; a shorter page is the last one.
     */
    public static final int LIMIT = 10;
}
