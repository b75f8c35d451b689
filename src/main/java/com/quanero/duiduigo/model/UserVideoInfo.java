/*
 * Carries one user's video profile: identity, a like flag, three counts held as strings, and two
 * UserVideoList pages for works and liked videos. It is a Serializable bean whose setters store
 * values unchecked, and unlike UserInfo its equals, hashCode and toString all cover every one of
 * its ten fields, descending into both lists.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Default serialization also writes works_list and like_list and the UserVideo items inside them,
 * so all of those must be serializable for it to succeed.
 */
public class UserVideoInfo implements Serializable{
    private int id;
    private String nick_name;
    private String avatar;
    private int mov_u_like;  // 是否点赞「0 未赞 1已赞」
    /**
     * Counts are Strings, so equality is textual: "10" and "010" differ even though they parse to
     * the same number.
     */
    private String like_total;//获赞数
    private String fans_total; //粉丝数
    private String follow_total; //关注数
    private String mobile; //标识
    private UserVideoList works_list;//列表
    private UserVideoList like_list;//列表

    /**
     * Prints both lists through UserVideoList.toString, which prints the whole list, so output
     * grows with the number of items.
     */
    @Override
    public String toString() {
        return "UserVideoInfo{" +
                "id=" + id +
                ", nick_name='" + nick_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", mov_u_like=" + mov_u_like +
                ", like_total='" + like_total + '\'' +
                ", fans_total='" + fans_total + '\'' +
                ", follow_total='" + follow_total + '\'' +
                ", mobile='" + mobile + '\'' +
                ", works_list=" + works_list +
                ", like_list=" + like_list +
                '}';
    }

    /**
     * instanceof rejects null and other types; each object field is compared null-safely, and
     * works_list and like_list compare through UserVideoList.equals, meaning their total and list
     * contents.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserVideoInfo)) return false;

        UserVideoInfo that = (UserVideoInfo) o;

        if (id != that.id) return false;
        if (mov_u_like != that.mov_u_like) return false;
        if (nick_name != null ? !nick_name.equals(that.nick_name) : that.nick_name != null)
            return false;
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) return false;
        if (like_total != null ? !like_total.equals(that.like_total) : that.like_total != null)
            return false;
        if (fans_total != null ? !fans_total.equals(that.fans_total) : that.fans_total != null)
            return false;
        if (follow_total != null ? !follow_total.equals(that.follow_total) : that.follow_total != null)
            return false;
        if (mobile != null ? !mobile.equals(that.mobile) : that.mobile != null) return false;
        if (works_list != null ? !works_list.equals(that.works_list) : that.works_list != null)
            return false;
        return like_list != null ? like_list.equals(that.like_list) : that.like_list == null;

    }

    /**
     * Uses the same ten fields as equals, so equal objects hash alike; the list hashes come from
     * UserVideoList.hashCode, which walks the whole list on each call, so cost grows with item
     * count.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (nick_name != null ? nick_name.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + mov_u_like;
        result = 31 * result + (like_total != null ? like_total.hashCode() : 0);
        result = 31 * result + (fans_total != null ? fans_total.hashCode() : 0);
        result = 31 * result + (follow_total != null ? follow_total.hashCode() : 0);
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        result = 31 * result + (works_list != null ? works_list.hashCode() : 0);
        result = 31 * result + (like_list != null ? like_list.hashCode() : 0);
        return result;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMov_u_like() {
        return mov_u_like;
    }

    public void setMov_u_like(int mov_u_like) {
        this.mov_u_like = mov_u_like;
    }

    public String getLike_total() {
        return like_total;
    }

    public void setLike_total(String like_total) {
        this.like_total = like_total;
    }

    public String getFans_total() {
        return fans_total;
    }

    public void setFans_total(String fans_total) {
        this.fans_total = fans_total;
    }

    public String getFollow_total() {
        return follow_total;
    }

    public void setFollow_total(String follow_total) {
        this.follow_total = follow_total;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the stored UserVideoList itself, so changes a caller makes to it show up here and
     * alter equals and hashCode.
     */
    public UserVideoList getWorks_list() {
        return works_list;
    }

    public void setWorks_list(UserVideoList works_list) {
        this.works_list = works_list;
    }

    public UserVideoList getLike_list() {
        return like_list;
    }

    public void setLike_list(UserVideoList like_list) {
        this.like_list = like_list;
    }
}
