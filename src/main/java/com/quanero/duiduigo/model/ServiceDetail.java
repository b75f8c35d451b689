package com.quanero.duiduigo.model;

/**
 * Service detail under the serviceinfo endpoint; the same detail as ServiceInfo.
 */
public class ServiceDetail extends ServiceInfo {
}
