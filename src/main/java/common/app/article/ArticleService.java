/*
 * Declares the article, comment, poster, version, share and banner endpoints as Retrofit calls,
 * which ArticleApi wraps. Every method is a form-encoded POST: the map entries become fields of an
 * application/x-www-form-urlencoded body. Each relative path is resolved against the base URL of
 * the Retrofit instance that creates the proxy. Paths fall under two prefixes, basic/ and user/,
 * and some actions exist under both, such as article Lists and Info. Each call comes back as an
 * Observable of BaseEntity.
 */
package common.app.article;

import common.app.base.fragment.mall.model.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit rejects a null key or null value in a FieldMap with an IllegalArgumentException when
 * the request is built, so callers must leave null entries out. Because the paths have no leading
 * slash, they are appended to any path already in the base URL instead of replacing it. None of
 * these methods chooses a scheduler; ArticleApi adds subscribeOn io.
 */
public interface ArticleService {
    //获取文章列表
    @FormUrlEncoded
    @POST("basic/article/Lists")
    Observable<BaseEntity> getArticleList(@FieldMap Map<String, Object> map);

    //获取个人文章列表
    @FormUrlEncoded
    @POST("user/article/Lists")
    Observable<BaseEntity> getPostArticleList(@FieldMap Map<String, Object> map);

    //获取团创业个人文章列表
    @FormUrlEncoded
    @POST("user/grouparticle/ListsMy")
    Observable<BaseEntity> getPostGroupArticleList(@FieldMap Map<String, Object> map);

    //添加文章
    @FormUrlEncoded
    @POST("user/article/Add")
    Observable<BaseEntity> addPostArticle(@FieldMap Map<String, Object> map);

    //编辑文章
    @FormUrlEncoded
    @POST("user/article/Edit")
    Observable<BaseEntity> editPostArticle(@FieldMap Map<String, Object> map);
    
    //喜赏或礼赏
    @FormUrlEncoded
    @POST("basic/article/ArticleOperate")
    Observable<BaseEntity> getLihaokong(@FieldMap Map<String, Object> map);

    //添加团创业文章
    @FormUrlEncoded
    @POST("user/grouparticle/Add")
    Observable<BaseEntity> addPostGroupArticle(@FieldMap Map<String, Object> map);
    //编辑团创业文章
    @FormUrlEncoded
    @POST("user/grouparticle/Edit")
    Observable<BaseEntity> editPostGroupArticle(@FieldMap Map<String, Object> map);
    //获取文章详情
    @FormUrlEncoded
    @POST("user/article/Info")
    Observable<BaseEntity> getPostArticleDetail(@FieldMap Map<String, Object> map);
    //删除文章
    @FormUrlEncoded
    @POST("user/article/Del")
    Observable<BaseEntity> delPostArticle(@FieldMap Map<String, Object> map);

    //获取文章分享信息
    @FormUrlEncoded
    @POST("user/share/GetShareData")
    Observable<BaseEntity> getShare(@FieldMap Map<String, Object> map);

    //获取具体文章
    @FormUrlEncoded
    @POST("basic/article/Info")
    Observable<BaseEntity> getArticleInfo(@FieldMap Map<String, Object> map);

    //获取海报模版列表
    @FormUrlEncoded
    @POST("basic/poster/Lists")
    Observable<BaseEntity> getPostrList(@FieldMap Map<String, Object> map);

    //获取新版本
    @FormUrlEncoded
    @POST("basic/version/GetVersion")
    Observable<BaseEntity> getVersion(@FieldMap Map<String, Object> map);

//评论列表
    @FormUrlEncoded
    @POST("basic/article/ArticleRemarkLists")
    Observable<BaseEntity> getCommandList(@FieldMap Map<String, Object> map);

//点赞
    @FormUrlEncoded
    @POST("basic/article/ArticleLike")
    Observable<BaseEntity> getAddArticleLike(@FieldMap Map<String, Object> map);

    //提交评论
    @FormUrlEncoded
    @POST("basic/article/ArticleRemark")
    Observable<BaseEntity> addCommand(@FieldMap Map<String, Object> map);

    //删除评论
    @FormUrlEncoded
    @POST("basic/article/ArticleRemarkDelete")
    Observable<BaseEntity> delCommand(@FieldMap Map<String, Object> map);
    //删除评论回复
    @FormUrlEncoded
    @POST("basic/article/ArticleReplyDelete")
    Observable<BaseEntity> delCommandReply(@FieldMap Map<String, Object> map);
    
    //回复评论
    @FormUrlEncoded
    @POST("basic/article/ArticleReply")
    Observable<BaseEntity> addCommandReply(@FieldMap Map<String, Object> map);

    //评论详情
    @FormUrlEncoded
    @POST("basic/article/ArticleRemarkInfo")
    Observable<BaseEntity> getCommandDetail(@FieldMap Map<String, Object> map);

    //回复评论回复
    @FormUrlEncoded
    @POST("basic/article/ArticleReplyReply")
    Observable<BaseEntity> addCommandReplyReply(@FieldMap Map<String, Object> map);

       //评论回复列表
    @FormUrlEncoded
    @POST("basic/article/ArticleReplyLists")
    Observable<BaseEntity> getCommandReplyList(@FieldMap Map<String, Object> map);

    //获取广告列表
    @FormUrlEncoded
    @POST("basic/banner/GetBanner")
    Observable<BaseEntity> getAdvertList(@FieldMap Map<String, Object> map);


}
