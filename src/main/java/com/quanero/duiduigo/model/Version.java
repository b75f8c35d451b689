/*
 * Holds an app version record: code and name as strings, a download url, description, title, a
 * remark list and two int upgrade flags. Unlike the other models in this package it is not
 * Serializable. equals and hashCode agree on six fields and ignore title and remark, which
 * toString does print.
 */
package com.quanero.duiduigo.model;

import java.util.List;

public class Version {
    /**
     * version_code is a String, so ordering versions numerically needs parsing; plain String order
     * puts "10" before "9".
     */
    private String version_code;
    private String version_name;
    private String url;
    private String description;
    /**
     * Stored as int; setters accept any value, not only 0 and 1.
     */
    private int is_forced_up; //是否强制升级
    private int is_notice_up; //是否提醒升级
    private String title;

    @Override
    public String toString() {
        return "Version{" +
                "version_code='" + version_code + '\'' +
                ", version_name='" + version_name + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                ", is_forced_up=" + is_forced_up +
                ", is_notice_up=" + is_notice_up +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this Version; an unset list comes
     * back as null.
     */
    public List<String> getRemark() {
        return remark;
    }

    public void setRemark(List<String> remark) {
        this.remark = remark;
    }

    private List<String> remark;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, so null and other types give false while subclasses may compare equal.
        if (!(o instanceof Version)) return false;

        Version version = (Version) o;

        if (is_forced_up != version.is_forced_up) return false;
        if (is_notice_up != version.is_notice_up) return false;
        if (version_code != null ? !version_code.equals(version.version_code) : version.version_code != null)
            return false;
        if (version_name != null ? !version_name.equals(version.version_name) : version.version_name != null)
            return false;
        if (url != null ? !url.equals(version.url) : version.url != null) return false;
        return description != null ? description.equals(version.description) : version.description == null;

    }

    /**
     * Uses the same six fields as equals; for example two Versions that differ only in title are
     * equal and hash alike.
     */
    @Override
    public int hashCode() {
        int result = version_code != null ? version_code.hashCode() : 0;
        result = 31 * result + (version_name != null ? version_name.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + is_forced_up;
        result = 31 * result + is_notice_up;
        return result;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_forced_up() {
        return is_forced_up;
    }

    public void setIs_forced_up(int is_forced_up) {
        this.is_forced_up = is_forced_up;
    }

    public int getIs_notice_up() {
        return is_notice_up;
    }

    public void setIs_notice_up(int is_notice_up) {
        this.is_notice_up = is_notice_up;
    }
}
