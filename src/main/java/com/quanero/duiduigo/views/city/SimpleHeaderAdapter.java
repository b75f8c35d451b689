package com.quanero.duiduigo.views.city;

/**
 * A header block (such as the hot cities) of the indexed city list. PickCityActivity only declares a
 * field of this type and never fills or shows one, so it has no members.
 */
public class SimpleHeaderAdapter {
}
