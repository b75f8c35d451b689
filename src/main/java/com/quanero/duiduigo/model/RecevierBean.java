/*
 * Holds a receiver or category built in one step by the constructor, with setters to change each
 * field later. equals and hashCode both use avatar, name and id, so the bean works as a key in
 * hash-based sets and maps.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A chosen receiver or category; equal when avatar, name and id match, so a rebuilt bean removes the one added.
 */
public class RecevierBean implements Serializable {
    private String avator;
    private String name;
    private int id;

    public RecevierBean(String avator, String name, int id) {
        this.avator = avator;
        this.name = name;
        this.id = id;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Changing a field after the bean sits in a HashSet or HashMap changes its hash code, so
        // it must be removed before the change and re-added after it to stay findable.
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means a subclass instance never equals a
        // plain RecevierBean, even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;

        RecevierBean that = (RecevierBean) o;

        if (id != that.id) return false;
        // Null-safe match: two null avatars count as equal, while null against a non-null value
        // does not.
        if (avator != null ? !avator.equals(that.avator) : that.avator != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields equals compares with a multiplier of 31, counting null
        // strings as 0, so equal beans always get equal hash codes; e.g. both strings null and id
        // 5 give 31*(31*0+0)+5 = 5.
        int result = avator != null ? avator.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + id;
        return result;
    }
}
