/*
 * Creates a group shared by me and other with one article from each, and keeps its id in gid for
 * both tests. The first test goes from the circle through the top bar menu to my own articles,
 * deletes mine there and confirms the deletion on the server. The second test seeds an article, a
 * remark and a reply as other, opens the remark's page directly and likes the remark as me.
 */
package messager.app.im.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import common.app.article.CommantDetailActivity;
import common.app.article.postarticle.PostArticleListActivity;

import messager.app.im.ImTestBase;
import messager.app.im.ui.fragment.group.circle.GroupCircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A group's circle lists its members' articles; my own articles of the group are listed apart and
 * can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCircleTest extends ImTestBase {

    /**
     * Group id read from the GroupAdd response's data.group_id; it is set in beforeLogin, before
     * either test runs.
     */
    private String gid;

    @Override
    protected void beforeLogin() throws Exception {
        JsonObject group = post("user/groupchat/GroupAdd", me.accessToken, "name", "读书会", "id_str", other.innerAccount);
        gid = group.getAsJsonObject("data").get("group_id").getAsString();
        post("user/grouparticle/Add", other.accessToken, "group_id", gid, "title", "三月书单", "content", "<p>书单</p>");
        post("user/grouparticle/Add", me.accessToken, "group_id", gid, "title", "读后感", "content", "<p>感想</p>");
    }

    @Test
    public void circleListsArticlesAndMyArticleIsDeleted() {
        open(GroupCircleFragment.class, gid);
        await("the circle lists the members' articles", () -> host.texts().contains("三月书单") && host.texts().contains("读后感"));

        // The top bar's right text opens a menu; its 我的文章 item starts PostArticleListActivity,
        // which is checked by class right after.
        host.tap("common_top_bar_righter_tv");
        host.settle(800);
        host.tap("我的文章");
        host.settle(1500);
        assertEquals(PostArticleListActivity.class, host.top().getClass());
        // Here only my title may be listed, not other's, which shows the list is filtered to my
        // articles.
        await("my articles are listed", () -> host.texts().contains("读后感") && !host.texts().contains("三月书单"));
        host.tap("删除");
        host.settle(800);
        host.tap("yes");
        await("deleted on the server", () -> !myArticles().contains("读后感"));
    }

    @Test
    public void heartOnACommentsPageLikesTheComment() throws Exception {
        String aid = post("user/grouparticle/Add", other.accessToken, "group_id", gid, "title", "四月书单", "content", "<p>书单</p>")
                .getAsJsonObject("data").get("id").getAsString();
        String rid = post("basic/article/ArticleRemark", other.accessToken, "id", aid, "content", "推荐一本")
                .getAsJsonObject("data").get("id").getAsString();
        post("basic/article/ArticleReply", other.accessToken, "id", rid, "content", "再补充一本");
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity; the remark id goes in as the id extra.
        app.startActivity(new Intent(app, CommantDetailActivity.class).putExtra("id", rid).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        await("the comment is shown", () -> host.texts().contains("推荐一本"));

        host.tap("dianzan#1");
        await("liked on the server", () -> likedByMe(rid));
    }

    private boolean likedByMe(String remarkId) {
        try {
            // is_ilike is read with my token, so it reflects my like on the remark; the value 1
            // counts as liked.
            return post("basic/article/ArticleRemarkInfo", me.accessToken, "id", remarkId)
                    .getAsJsonObject("data").get("is_ilike").getAsInt() == 1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String myArticles() {
        try {
            return post("user/grouparticle/ListsMy", me.accessToken, "group_id", gid).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
