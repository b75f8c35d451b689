package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * The project the session holds as the user's current one.
 */
public class Project implements Serializable {
}
