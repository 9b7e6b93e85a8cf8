package com.selrirex.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * One data item of a home module: its styled title and subtitle, whether it counts down, and its
 * goods.
 */
public class HomePageModulesDataBean {
    private TitleBean title;
    private SubtitleBean subtitle;
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public TitleBean getTitle() {
        return title;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * A text with its text colours (a gradient from start to end) and background colours.
     */
    public static class TitleBean {
        /**
         * The colours stay the strings the data holds; nothing here parses them.
         */
        private String text;
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getText() {
            return text;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getBg_end() {
            return bg_end;
        }
    }

    /**
     * Adds nothing to TitleBean: a subtitle has the same text and four colours.
     */
    public static class SubtitleBean extends TitleBean {
    }

    /**
     * A goods of a module; an overdue goods is no longer on sale.
     */
    public static class NormGoodsBean {
        private String id;
        private String title;
        private String image;
        /**
         * A raw double; the goods row formats it before showing it.
         */
        private double price;
        private int overdue;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public int getOverdue() {
            return overdue;
        }
    }
}
