/*
 * Holds the display settings of one home page module: background color and image, logo, title and
 * subtitle with a visibility flag, outer margins, inner padding, size, row count and width unit.
 * It has no logic and only stores what its setters are given. Strings start as empty strings and
 * ints as zero, so a freshly built object returns non-null text and zero sizes until its setters
 * run.
 */
package com.selrirex.shoppingguide.page.index.home.bean;

public class HomePageModulesInfoBean {

    /**
     * No initializer, so Java's default of zero applies, the same start value as the fields that
     * set zero explicitly.
     */
    private int after_close;

    /**
     * Starting as empty strings keeps the getters from returning null unless a setter is later
     * passed null.
     */
    private String bg_color = "";
    private String bg_image = "";
    /**
     * Together with close_btn, this has no explicit initializer but still starts at zero by
     * language default.
     */
    private int btn_interval;
    private int close_btn;

    private String logo = "";
    /**
     * The four margins and the four paddings below each start at zero, so a module with none of
     * them set has no spacing on any side.
     */
    private int margin_bottom = 0;
    private int margin_left = 0;
    private int margin_right = 0;
    private int margin_top = 0;

    /**
     * Height and width start at zero, and nothing here checks that a set value is positive.
     */
    private int module_height = 0;
    private int module_width = 0;

    private int padding_bottom = 0;
    private int padding_left = 0;
    private int padding_right = 0;
    private int padding_top = 0;

    /**
     * Plain int count with no bounds check; zero until set.
     */
    private int row_quantity = 0;
    private String subtitle = "";
    private String title = "";
    /**
     * Stored as an int rather than a boolean, so any value can be held and the meaning of each
     * value is left to the reader of this bean.
     */
    private int title_visible = 0;
    private int width_unit = 0;

    public int getAfter_close() {
        return after_close;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    /**
     * Any value is stored as given, including null, which replaces the empty-string default.
     */
    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    /**
     * A null argument is stored as is, so getLogo can return null after this call.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Like the other setters, this stores null unchanged, and from then on getTitle returns null.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
