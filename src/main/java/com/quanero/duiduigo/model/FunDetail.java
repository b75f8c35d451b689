package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of fundList: the financing kinds and one page of financing requests.
 */
public class FunDetail implements Serializable {
    /**
     * Neither list has an initializer, so either may be null.
     */
    private List<FunTitle> types;
    private List<Financing> list;

    public List<FunTitle> getTypes() {
        return types;
    }

    public List<Financing> getList() {
        return list;
    }
}
