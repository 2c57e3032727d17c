/*
 * The outer class has no fields and only groups three nested section types. Each of them is a
 * read-only bean. HotsBean and ActivesBean each pair an advert list with a product list, while
 * VideosBean carries video entries alone. Every getter returns its field as it is, so a list that
 * was never filled comes back null.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.AdvertEntity;
import java.util.List;

/**
 * Hot products, activities and videos sections of the home page.
 */
public class HotActiveVideoBean {

    /**
     * Hot products section; each item keeps active as a String and passes it on unparsed.
     */
    public static class HotsBean {
        private List<AdvertEntity> advert;
        private List<ListBean> list;

        public List<AdvertEntity> getAdvert() {
            return advert;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Fields default to null when unfilled, and the getters add no checks, so callers must
         * handle null.
         */
        public static class ListBean {
            private String product_id;
            private String product_name;
            private String image;
            private String sell_price;
            private String active;

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getImage() {
                return image;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getActive() {
                return active;
            }
        }
    }

    /**
     * Activity products section; its item type ListBeanX replaces active with a type string and an
     * int progress.
     */
    public static class ActivesBean {
        private List<AdvertEntity> advert;
        private List<ListBeanX> list;

        public List<AdvertEntity> getAdvert() {
            return advert;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String product_id;
            private String product_name;
            private String image;
            private String sell_price;
            private String type;
            /**
             * progress is an int that reads 0 when absent, unlike the String fields beside it,
             * which read null.
             */
            private int progress;

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getImage() {
                return image;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getType() {
                return type;
            }

            public int getProgress() {
                return progress;
            }
        }
    }

    /**
     * Videos carry no advert list, only their entries.
     */
    public static class VideosBean {
        private List<ListBeanXX> list;

        public List<ListBeanXX> getList() {
            return list;
        }

        /**
         * Holds just a nickname and a video_image string; the X suffixes only keep the three item
         * classes apart.
         */
        public static class ListBeanXX {
            private String nickname;
            private String video_image;

            public String getNickname() {
                return nickname;
            }

            public String getVideo_image() {
                return video_image;
            }
        }
    }
}
