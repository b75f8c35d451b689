/*
 * Maps a response whose data holds the inviter (InviteInfoBean) and the invited members (TeamBean
 * list); both person types carry nick name, mobile and avatar, and members also an authentication
 * flag.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * The inviter and the invited team; a bare response carrying its own data.
 */
public class TeamInfo implements Serializable {
    /**
     * Null until set, so check it before reading invite_info or team.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * invite_info is one object and team is a list; either stays null if never set.
         */
        private InviteInfoBean invite_info;
        private List<TeamBean> team;

        public InviteInfoBean getInvite_info() {
            return invite_info;
        }

        public void setInvite_info(InviteInfoBean invite_info) {
            this.invite_info = invite_info;
        }

        public List<TeamBean> getTeam() {
            return team;
        }

        public void setTeam(List<TeamBean> team) {
            this.team = team;
        }

        public static class InviteInfoBean implements Serializable {
            private String nick_name;
            private String mobile;
            /**
             * avatar is public with no accessors, unlike the private fields around it, in both
             * nested types.
             */
            public String avatar;

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Same fields as InviteInfoBean plus is_auth; the two types are separate, so a change to
         * one does not reach the other.
         */
        public static class TeamBean implements Serializable {
            private String nick_name;
            private String mobile;
            public String avatar;
            /**
             * Stored as an int, not a boolean; readers compare it against 0.
             */
            private int is_auth; //0未认证

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(int is_auth) {
                this.is_auth = is_auth;
            }
        }
    }
}
