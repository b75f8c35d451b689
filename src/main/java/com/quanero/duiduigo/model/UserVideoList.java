/*
 * Holds one page of UserVideo items with a separate total count; equals and hashCode use both, and
 * total is never checked against list.size().
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

public class UserVideoList implements Serializable {
    private int total;
    private List<UserVideo> list;

    @Override
    public String toString() {
        return "UserVideoList{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserVideoList)) return false;

        UserVideoList that = (UserVideoList) o;

        if (total != that.total) return false;
        // A null list equals only another null list; a non-null one defers to List.equals, which
        // compares elements in order.
        return list != null ? list.equals(that.list) : that.list == null;

    }

    @Override
    public int hashCode() {
        int result = total;
        result = 31 * result + (list != null ? list.hashCode() : 0);
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserVideo> getList() {
        return list;
    }

    public void setList(List<UserVideo> list) {
        this.list = list;
    }
}
