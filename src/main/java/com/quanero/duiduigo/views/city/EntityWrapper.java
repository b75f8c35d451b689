package com.quanero.duiduigo.views.city;

/**
 * One row of the indexed city list, wrapping an entity of type T.
 */
public class EntityWrapper<T> {
}
