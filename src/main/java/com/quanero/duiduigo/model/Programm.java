/*
 * Holds one project list entry whose fields are read-only, except top and time, which have setters
 * so a caller can pin an entry and stamp it. compareTo orders entries by top and then by time.
 * Sorting a list after calling setTop and setTime therefore moves pinned entries up.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A project of the project list; sorted pinned first, then the latest pin time first.
 */
public class Programm implements Serializable, Comparable<Programm> {
    private int project_id;
    private String project_name;
    private String image_path;
    private String digest;
    private int status;
    private String begin_time;
    private String end_time;
    private int is_owner;
    private String tag;
    private String comment;
    private int has_new_speed;
    private int top;
    /**
     * Read only by compareTo; it starts at 0, so an entry never given a time sorts after every
     * entry stamped with a positive time at the same top value.
     */
    private long time;

    public int getProject_id() {
        return project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getDigest() {
        return digest;
    }

    public int getStatus() {
        return status;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public String getTag() {
        return tag;
    }

    public String getComment() {
        return comment;
    }

    public int getHas_new_speed() {
        return has_new_speed;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int compareTo(Programm other) {
        if (top != other.top) {
            // Larger top comes first: with this.top 1 and other.top 0 the result is -1, so this
            // entry sorts before the other.
            return other.top - top;
        }
        // Reversed arguments give a newest-first order: time 200 against other time 100 yields
        // Long.compare(100, 200) = -1, so the entry with 200 comes first.
        return Long.compare(other.time, time);
    }
}
