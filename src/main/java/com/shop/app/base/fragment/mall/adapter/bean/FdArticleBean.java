/*
 * Pairs one advert with a list of articles; the outer bean has setters, while ArticleBean only
 * exposes getters.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.AdvertEntity;
import java.util.List;

/**
 * Articles section of the home page: an ad and the article list.
 */
public class FdArticleBean {
    /**
     * Either field stays null until its setter is called.
     */
    private AdvertEntity advBean;
    private List<ArticleBean> articleBeanList;

    public AdvertEntity getAdvBean() {
        return advBean;
    }

    public void setAdvBean(AdvertEntity advBean) {
        this.advBean = advBean;
    }

    public List<ArticleBean> getArticleBeanList() {
        return articleBeanList;
    }

    public void setArticleBeanList(List<ArticleBean> articleBeanList) {
        this.articleBeanList = articleBeanList;
    }

    /**
     * Has no setters, so its fields can change only from inside the class or through reflection.
     */
    public static class ArticleBean {
        private String article_id;
        private String title;
        private String image;
        private String look_num;
        /**
         * u_time is the only number here; the other fields, look_num included, are strings and
         * need parsing before any arithmetic.
         */
        private long u_time;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getLook_num() {
            return look_num;
        }

        public long getU_time() {
            return u_time;
        }
    }
}
