package com.quanero.duiduigo.model;

/**
 * Demand detail under the demandinfo endpoint; the same detail as FRRequirementDetail.
 */
public class RequirementDetail extends FRRequirementDetail {
}
