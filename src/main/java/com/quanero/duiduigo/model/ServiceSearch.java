/*
 * Holds two result lists, one of SearchService entries and one of Provider entries; either is null
 * until set, so check each before use.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Search results: services and providers.
 */
public class ServiceSearch implements Serializable {
    private List<SearchService> s_list;
    private List<Provider> sp_list;

    public List<SearchService> getS_list() {
        return s_list;
    }

    public void setS_list(List<SearchService> s_list) {
        this.s_list = s_list;
    }

    public List<Provider> getSp_list() {
        return sp_list;
    }

    public void setSp_list(List<Provider> sp_list) {
        this.sp_list = sp_list;
    }
}
