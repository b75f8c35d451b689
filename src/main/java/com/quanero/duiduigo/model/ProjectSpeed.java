/*
 * Holds one project's progress view: the project and provider names, serial number and time span,
 * a list of SpeedListBean entries, and agent and company sums with level flags. Each SpeedListBean
 * is one progress post with its author, text, date and time, and it holds ImgsBean media items and
 * CommentListBean replies. Callers walk speed_list and then each entry's imgs and comment_list.
 * Every field has a getter, and ImgsBean alone lets type and url be set.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * The progress of a project; also carries the agent's profit figures.
 */
public class ProjectSpeed implements Serializable {
    private String project_name;
    private String provider_name;
    private String sn;
    private String begin_time;
    private String end_time;
    private List<SpeedListBean> speed_list;
    /**
     * The four sums are strings, split between agent and company and between history and the
     * current month; this class does not check how they relate.
     */
    private String agent_history_sum_amount;
    private String agent_month_sum_amount;
    private String company_history_sum_amount;
    private String company_month_sum_amount;
    private String agent_level;
    /**
     * is_edit_area and is_best_level are int flags with no meanings named here;
     * is_best_level_message is a separate string read on its own.
     */
    private int is_edit_area;
    private int is_best_level;
    private String is_best_level_message;

    public String getProject_name() {
        return project_name;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getSn() {
        return sn;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<SpeedListBean> getSpeed_list() {
        return speed_list;
    }

    public String getAgent_history_sum_amount() {
        return agent_history_sum_amount;
    }

    public String getAgent_month_sum_amount() {
        return agent_month_sum_amount;
    }

    public String getCompany_history_sum_amount() {
        return company_history_sum_amount;
    }

    public String getCompany_month_sum_amount() {
        return company_month_sum_amount;
    }

    public String getAgent_level() {
        return agent_level;
    }

    public int getIs_edit_area() {
        return is_edit_area;
    }

    public int getIs_best_level() {
        return is_best_level;
    }

    public String getIs_best_level_message() {
        return is_best_level_message;
    }

    /**
     * One progress post; date and time are kept as two separate strings rather than one timestamp.
     */
    public static class SpeedListBean implements Serializable {
        private int id;
        private String avatar;
        private String u_name;
        private String content;
        private String date;
        private String time;
        /**
         * The imgs and comment_list getters return the stored lists themselves, so they are null,
         * not empty, until something fills them.
         */
        private List<ImgsBean> imgs;
        private List<CommentListBean> comment_list;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getU_name() {
            return u_name;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        /**
         * type 1 is an image, 2 a video.
         */
        public static class ImgsBean implements Serializable {
            /**
             * Defaults to 0, which is neither of the two values the class comment names, so a
             * caller must handle an unset type.
             */
            private int type;
            private String url;
            private String thumb_img;

            public int getType() {
                return type;
            }

            /**
             * type and url have setters while thumb_img does not, so an item built locally with
             * only a type and url leaves thumb_img null.
             */
            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumb_img() {
                return thumb_img;
            }
        }

        /**
         * A reply under a post: just the replier's name and the text, with no id or time.
         */
        public static class CommentListBean implements Serializable {
            private String u_name;
            private String content;

            public String getU_name() {
                return u_name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
