package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * One line of a points detail list.
 */
public class PointsDetail implements Serializable {
}
