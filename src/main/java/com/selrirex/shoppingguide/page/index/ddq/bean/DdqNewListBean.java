/*
 * Carries one list entry of items plus a one-level list of ListBean children, as plain fields with
 * getters and setters. Many numeric-looking values, such as price, quan_num, quan_over,
 * coupon_value and sell_num, are held as strings, and nothing here parses them. Callers must
 * therefore convert them and handle null or non-numeric text. Object fields start null and
 * primitive fields start at 0 until a setter runs. ListBean repeats the outer fields except list
 * and type, so a child cannot hold children of its own.
 */
package com.selrirex.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {

    private String id;
    private String image;
    private String new_words;
    /**
     * A String like the other amounts here, so comparing or summing prices needs parsing first.
     */
    private String price;
    private String title;
    private String goods_id;
    private int is_video;
    /**
     * Children of this entry; null until setList is called. ListBean has no list field, so nesting
     * stops at one level.
     */
    private List<ListBean> list;
    private String quan_num;
    private String quan_over;
    private String coupon_value;
    private String sell_num;
    private String huodong_type;
    /**
     * Held as a long, unlike the string fields; no unit is fixed by this class, and it reads 0 if
     * never set.
     */
    private long start_time;
    /**
     * Only the outer bean has type; ListBean lacks it, so code that walks both levels cannot read
     * it from children.
     */
    private int type;
    private int tag;

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_video() {
        return is_video;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getNew_words() {
        return new_words;
    }

    /**
     * Reads overdue, which is declared after the setters; Java lets methods use a field declared
     * further down.
     */
    public int getOverdue() {
        return overdue;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared apart from the other fields but behaves the same way, defaulting to 0 until
     * setOverdue runs.
     */
    private int overdue;

    /**
     * Element type of list. Being static, it holds no reference to an outer instance and can be
     * created on its own, for example by a deserializer.
     */
    public static class ListBean {

        private String id;
        private String image;
        private String new_words;
        private String price;
        private String title;
        private String goods_id;
        private int is_video;
        private String quan_num;
        private String quan_over;
        private String coupon_value;
        private String sell_num;
        private String huodong_type;
        private long start_time;
        private int tag;
        /**
         * Mirrors the outer overdue field; the two levels are set independently, and nothing
         * copies values between parent and child.
         */
        private int overdue;

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_video() {
            return is_video;
        }

        public String getNew_words() {
            return new_words;
        }

        public int getOverdue() {
            return overdue;
        }

        public String getPrice() {
            return price;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public String getSell_num() {
            return sell_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
