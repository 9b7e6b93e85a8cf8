package com.selrirex.shoppingguide.model;

/**
 * One goods as the goods lists show it: prices are in yuan, the coupon value is what the coupon
 * takes off the original price; a group-buy goods has its group price and group size, and an expired
 * goods (no longer on sale) is overdue.
 */
public class NormGoodsBean {
    /**
     * Field names are the JSON keys Gson fills by name; renaming a field breaks parsing of the
     * goods calls.
     */
    private String id;
    private String title;
    private String image;
    private double original_price;
    private double price;
    private double coupon_value;
    private int sell_num;
    /**
     * BrowseGoodsDb keeps no group price, group size or overdue, so goods read back from it have
     * zero in all three.
     */
    private double group_price;
    private int group_num;
    private int overdue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(double coupon_value) {
        this.coupon_value = coupon_value;
    }

    public int getSell_num() {
        return sell_num;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public double getGroup_price() {
        return group_price;
    }

    public int getGroup_num() {
        return group_num;
    }

    public int getOverdue() {
        return overdue;
    }
}
