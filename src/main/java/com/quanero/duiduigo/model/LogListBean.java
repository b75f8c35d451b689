/*
 * Holds a log list response whose data splits into work logs and visit logs. WorkBean and
 * VisitBean share avatar, username, time, address, media and comments. They differ in body:
 * finished, unfinished and help work for one, and object, content and result of a visit for the
 * other. Their nested media and comment types are twins, with an X suffix on the visit side.
 * Because the types are distinct, code typed for one side can't take the other's items without a
 * copy.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Work logs and visit logs; a bare response carrying its own data.
 */
public class LogListBean implements Serializable {
    /**
     * getData returns null when data is unset, so check it before reading either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Either list may be null independently of the other, so each needs its own null check.
         */
        private List<WorkBean> work;
        private List<VisitBean> visit;

        public List<WorkBean> getWork() {
            return work;
        }

        public List<VisitBean> getVisit() {
            return visit;
        }

        /**
         * One work log: the writer's avatar and name, three text parts, the time, the address, the
         * attached media and the comments.
         */
        public static class WorkBean implements Serializable {
            private int id;
            private String avatar;
            private String username;
            private String finish_work;
            private String unfinish_work;
            private String help_work;
            private String created_at;
            private String address;
            /**
             * Media entries mix images and videos, so a caller has to branch on each UrlBean's
             * type before loading urls.
             */
            private List<UrlBean> url;
            /**
             * Comments are nested in the log itself as CommentBean entries of a nickname and a
             * text.
             */
            private List<CommentBean> comment;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getFinish_work() {
                return finish_work;
            }

            public String getUnfinish_work() {
                return unfinish_work;
            }

            public String getHelp_work() {
                return help_work;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAddress() {
                return address;
            }

            public List<UrlBean> getUrl() {
                return url;
            }

            public List<CommentBean> getComment() {
                return comment;
            }

            /**
             * type 1 is an image, 2 a video.
             */
            public static class UrlBean implements Serializable {
                /**
                 * Has setters, unlike the comment types, so an entry can be built or edited in
                 * code. For example, a new image entry is type 1 with its address in urls.
                 */
                private int type;
                private String urls;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getUrls() {
                    return urls;
                }

                public void setUrls(String urls) {
                    this.urls = urls;
                }
            }

            /**
             * One comment on a work log: the commenter's nickname and the text, both read-only.
             */
            public static class CommentBean implements Serializable {
                private String nick_name;
                private String content;

                public String getNick_name() {
                    return nick_name;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        /**
         * One visit log: the visited object, what was done and the result. It also has the same
         * writer, time, address, media and comment fields as WorkBean.
         */
        public static class VisitBean implements Serializable {
            private int id;
            private String avatar;
            private String username;
            private String object;
            private String content;
            private String result;
            private String created_at;
            private String address;
            /**
             * Uses UrlBeanX rather than UrlBean, so media helpers typed for work logs do not
             * accept these entries.
             */
            private List<UrlBeanX> url;
            private List<CommentBeanX> comment;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getObject() {
                return object;
            }

            public String getContent() {
                return content;
            }

            public String getResult() {
                return result;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAddress() {
                return address;
            }

            public List<UrlBeanX> getUrl() {
                return url;
            }

            public List<CommentBeanX> getComment() {
                return comment;
            }

            /**
             * type 1 is an image, 2 a video.
             */
            public static class UrlBeanX implements Serializable {
                /**
                 * Mirrors UrlBean field for field, so a change to one media shape has to be made
                 * in both.
                 */
                private int type;
                private String urls;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getUrls() {
                    return urls;
                }

                public void setUrls(String urls) {
                    this.urls = urls;
                }
            }

            /**
             * Mirrors CommentBean: a nickname and a text, with no setters.
             */
            public static class CommentBeanX implements Serializable {
                private String nick_name;
                private String content;

                public String getNick_name() {
                    return nick_name;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
