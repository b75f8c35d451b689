package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Provider levels, one pager tab per entry of level_list.
 */
public class CompanyLevel implements Serializable {
    /**
     * The entries give the tabs, in list order.
     */
    private List<CompanyLevelItem> level_list;

    public List<CompanyLevelItem> getLevel_list() {
        return level_list;
    }
}
