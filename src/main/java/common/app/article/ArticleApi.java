/*
 * Gives callers one method per ArticleService endpoint, each with the same name. Each method
 * passes the caller's map to RequestHelper.getArticleMapParem and sends only the map that call
 * returns. The service Observable is returned unchanged apart from its subscribe scheduler. The
 * request runs when a caller subscribes, and results arrive on an io thread unless the caller
 * moves them.
 */
package common.app.article;

import common.app.base.fragment.mall.api.RequestHelper;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Every call first passes its parameters through RequestHelper.getArticleMapParem and then
 * subscribes on the io scheduler, so network work is kept off the calling thread. Observers pick
 * their own observeOn.
 */
public class ArticleApi {
    /**
     * Built once per ArticleApi from the Retrofit held by HttpMethods, so base URL, converters and
     * client all come from there.
     */
    private ArticleService mService = HttpMethods.getInstance().getRetrofit().create(ArticleService.class);
    private RequestHelper mHelp = new RequestHelper();

    /**
     * Posts to basic/article/Lists, the general list, unlike the user/ list below.
     */
    public Observable<BaseEntity> getArticleList(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getArticleList(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to user/article/Lists.
     */
    public Observable<BaseEntity> getPostArticleList(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getPostArticleList(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to user/grouparticle/ListsMy.
     */
    public Observable<BaseEntity> getPostGroupArticleList(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getPostGroupArticleList(map).subscribeOn(Schedulers.io());
    }


    /**
     * Posts to user/article/Add.
     */
    public Observable<BaseEntity> addPostArticle(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.addPostArticle(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to user/article/Edit.
     */
    public Observable<BaseEntity> editPostArticle(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.editPostArticle(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to basic/article/ArticleOperate.
     */
    public Observable<BaseEntity> getLihaokong(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getLihaokong(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to user/grouparticle/Add, the group counterpart of addPostArticle.
     */
    public Observable<BaseEntity> addPostGroupArticle(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.addPostGroupArticle(map).subscribeOn(Schedulers.io());
    }
    /**
     * Posts to user/grouparticle/Edit.
     */
    public Observable<BaseEntity> editPostGroupArticle(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.editPostGroupArticle(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to user/article/Info, not the basic/article/Info path used by getArticleInfo.
     */
    public Observable<BaseEntity> getPostArticleDetail(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getPostArticleDetail(map).subscribeOn(Schedulers.io());
    }
    /**
     * Posts to user/article/Del.
     */
    public Observable<BaseEntity> delPostArticle(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.delPostArticle(map).subscribeOn(Schedulers.io());
    }
    /**
     * Posts to user/share/GetShareData.
     */
    public Observable<BaseEntity> getShare(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getShare(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to basic/article/Info.
     */
    public Observable<BaseEntity> getArticleInfo(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getArticleInfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to basic/poster/Lists.
     */
    public Observable<BaseEntity> getPostrList(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getPostrList(map).subscribeOn(Schedulers.io());
    }

    //获取新版本
    public Observable<BaseEntity> getVersion(Map<String, Object> parem) {
        // Posts to basic/version/GetVersion.
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getVersion(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to basic/article/ArticleRemarkLists for an article's comments.
     */
    public Observable<BaseEntity> getCommandList(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getCommandList(map).subscribeOn(Schedulers.io());
    }

    //点赞
    public Observable<BaseEntity> getAddArticleLike(Map<String, Object> parem) {
        // Posts to basic/article/ArticleLike.
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getAddArticleLike(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to basic/article/ArticleRemark.
     */
    public Observable<BaseEntity> addCommand(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.addCommand(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to basic/article/ArticleRemarkDelete, which removes a comment; delCommandReply below
     * removes a reply.
     */
    public Observable<BaseEntity> delCommand(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.delCommand(map).subscribeOn(Schedulers.io());
    }
    /**
     * Posts to basic/article/ArticleReplyDelete.
     */
    public Observable<BaseEntity> delCommandReply(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.delCommandReply(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to basic/article/ArticleReply.
     */
    public Observable<BaseEntity> addCommandReply(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.addCommandReply(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to basic/article/ArticleRemarkInfo.
     */
    public Observable<BaseEntity> getCommandDetail(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getCommandDetail(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to basic/article/ArticleReplyReply, which answers a reply rather than a comment.
     */
    public Observable<BaseEntity> addCommandReplyReply(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.addCommandReplyReply(map).subscribeOn(Schedulers.io());
    }


    /**
     * Posts to basic/article/ArticleReplyLists.
     */
    public Observable<BaseEntity> getCommandReplyList(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getCommandReplyList(map).subscribeOn(Schedulers.io());
    }
    /**
     * Posts to basic/banner/GetBanner.
     */
    public Observable<BaseEntity> getAdvertList(Map<String, Object> parem) {
        Map<String, Object> map = mHelp.getArticleMapParem(parem);
        return mService.getAdvertList(map).subscribeOn(Schedulers.io());
    }
}
