package com.quanero.duiduigo.model;

/**
 * The provider card model under another name; it holds what Provider holds.
 */
public class PPP extends Provider {
}
