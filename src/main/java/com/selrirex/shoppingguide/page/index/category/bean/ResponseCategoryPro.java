/*
 * Maps the categories answer into beans: a status and a message, then a list of first-level
 * categories, each with a nested list of sub-classes. The fields have getters but no setters, so
 * they can only be filled reflectively, as a JSON mapper does.
 */
package com.selrirex.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * The categories answer: each first-level category with its banner, jump and sub-classes.
 */
public class ResponseCategoryPro {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The category id, alongside a name, a banner picture, and a jump type and value for a
         * tap.
         */
        private int cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        /**
         * The category's sub-classes, each with its own name, icon and jump.
         */
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        public static class SubClassBean {
            private String name;
            private String icon;
            /**
             * The jump type and value pair up here the same way as the category's own.
             */
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
