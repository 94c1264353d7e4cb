/*
 * Exercises the help section whose community id is "love": the paged post list with load-more,
 * writing a post after accepting the rules dialog, resending after a failed picture upload, and
 * the post detail with comments, replies, likes, reporting and deletion. Server state is prepared
 * and checked through Backend.call using tokens from Backend.newUser and Backend.loggedIn.
 * Assertions therefore compare what the screens show against what articleList returns.
 */
package com.dalsavia.lookingfor;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalsavia.lookingfor.ui.helplove.HelpLoveActivity;
import com.dalsavia.lookingfor.ui.helplove.activity.HelpPostDetailActivity;
import com.dalsavia.lookingfor.ui.helplove.activity.HelpSendPostActivity;
import com.dalsavia.lookingfor.utils.UrlCodec;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpLoveTest extends AppTest {

    /**
     * Reads up to 100 posts of the section in one page without a token. Tests treat element 0 as
     * the newest post, as the new-post test does right after creating one.
     */
    private static JsonArray posts() {
        return Backend.call("", "articleList", Backend.data("id", "love", "pageNumber", 1, "pageSize", 100))
                .getAsJsonObject("data").getAsJsonArray("content");
    }


    @Test
    public void sectionPostsArePagedAndOpen() {
        // Posts come from a second user so the logged-in user sees other people's posts.
        String other = Backend.newUser();
        int before = posts().size();
        // Tops the section up to at least 12 posts; if 12 or more already exist the loop runs zero
        // times. For example, 5 existing posts lead to 7 new ones.
        for (int i = 0; i < 12 - before; i++) {
            Backend.call(other, "createArticle", Backend.data("communityId", "love", "title", "求助" + i, "content", "内容" + i, "attachList", new ArrayList<>()));
        }
        Backend.loggedIn();
        HelpLoveActivity screen = Robolectric.setupActivity(HelpLoveActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_post);
        // The screen requests pages of 10, so the first load shows exactly 10 rows.
        Backend.await(() -> Screens.count(list) == 10);
        // Layout runs before and after the scroll so row 9 is attached. The upward pull of -300
        // then counts as a load-more at the list's end.
        Screens.layOut(screen.getWindow().getDecorView());
        list.scrollToPosition(9);
        Screens.layOut(screen.getWindow().getDecorView());
        Screens.pull((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout), -300);
        int total = posts().size();
        // The second page adds the remaining posts up to two pages of 10. With 12 posts the list
        // grows to min(20, 12) = 12 rows.
        Backend.await(() -> Screens.count(list) == Math.min(20, total));
        // Scrolling back attaches row 0 so it has a view to click; it must open the newest post's
        // id.
        list.scrollToPosition(0);
        Screens.row(list, 0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(HelpPostDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(posts().get(0).getAsJsonObject().get("id").getAsString(), open.getStringExtra("postId"));
    }

    @Test
    public void newPostAfterTheRulesWithTitleAndPictures() {
        String token = Backend.loggedIn();
        HelpLoveActivity list = Robolectric.setupActivity(HelpLoveActivity.class);
        // Waits for the first page request, sent with pageSize 10, before interacting with the
        // list screen.
        Backend.await(() -> Backend.server.log().contains("call articleList {\"id\":\"love\",\"pageNumber\":1,\"pageSize\":10}"));
        click(list, R.id.tv_send);
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1、严禁发布虚假消息 \n2、严禁发布违法犯罪消息 \n3、严禁发布恐吓消息", shadowOf(rules).getMessage().toString());
        // Accepting the rules dialog is what starts the write screen, carrying the section id as
        // the "id" extra.
        rules.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.idle();
        Intent write = shadowOf(list).getNextStartedActivity();
        assertEquals("love", write.getStringExtra("id"));
        HelpSendPostActivity screen = Robolectric.buildActivity(HelpSendPostActivity.class, write).setup().get();
        click(screen, R.id.send_post);
        // Sending with an empty title only shows a toast and does not post.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        RecyclerView pictures = screen.findViewById(R.id.publish_demand_rv);
        // Picks nine pictures and then tries one more. The stored post keeps nine attachments, so
        // the extra pick is not sent.
        Screens.pickNineThenOneMore(screen, pictures);
        type(screen, R.id.et_title, "寻找走失的小狗");
        type(screen, R.id.content, "在公园走失");
        click(screen, R.id.send_post);
        Backend.await(screen::isFinishing);
        JsonObject post = posts().get(0).getAsJsonObject();
        assertEquals("寻找走失的小狗", post.get("title").getAsString());
        // Content is stored in encoded form and must be decoded with UrlCodec to compare with the
        // typed text.
        assertEquals("在公园走失", UrlCodec.decode(post.get("content").getAsString()));
        assertEquals(9, post.getAsJsonArray("attachList").size());
        // The author's own token sees the new post marked as owned.
        assertTrue(Backend.call(token, "articleDetail", Backend.data("id", post.get("id").getAsString()))
                .getAsJsonObject("data").get("owner").getAsBoolean());
    }

    @Test
    public void aHelpPostIsSentAgainAfterAPictureFailedToUpload() {
        Backend.loggedIn();
        Intent write = new Intent(RuntimeEnvironment.getApplication(), HelpSendPostActivity.class).putExtra("id", "love");
        HelpSendPostActivity screen = Robolectric.buildActivity(HelpSendPostActivity.class, write).setup().get();
        type(screen, R.id.et_title, "重发的求助");
        type(screen, R.id.content, "内容");
        // After an upload that fails and a second send, the post is expected once with exactly one
        // attachment. The loop finds it by title and fails if no post carries that title.
        Screens.sendAgainAfterAFailedUpload(screen, screen.findViewById(R.id.publish_demand_rv));
        for (com.google.gson.JsonElement post : posts()) {
            if ("重发的求助".equals(post.getAsJsonObject().get("title").getAsString())) {
                assertEquals(1, post.getAsJsonObject().getAsJsonArray("attachList").size());
                return;
            }
        }
        throw new AssertionError("no post");
    }

    @Test
    public void postDetailCommentsRepliesLikesReportAndDelete() {
        // The post belongs to the logged-in user and already has one comment from another user, so
        // the detail screen opens as owner with one comment row.
        String other = Backend.newUser();
        String me = Backend.loggedIn();
        Backend.call(me, "createArticle", Backend.data("communityId", "love", "title", "我的求助", "content", "请帮忙", "attachList", new ArrayList<>()));
        String postId = posts().get(0).getAsJsonObject().get("id").getAsString();
        Backend.call(other, "replyArticle", Backend.data("articleId", postId, "parentId", "", "content", "我来帮你"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpPostDetailActivity.class)
                .putExtra("postId", postId).putExtra("isOwner", true);
        HelpPostDetailActivity screen = Robolectric.buildActivity(HelpPostDetailActivity.class, intent).setup().get();
        RecyclerView comments = screen.findViewById(R.id.rv_comment_List);
        Backend.await(() -> "请帮忙".equals(text(screen, R.id.content)) && Screens.count(comments) == 1);

        click(screen, R.id.et_share_help_post);
        Screens.sendComment(screen, "谢谢大家");
        Backend.await(() -> Screens.count(comments) == 2);
        // Row 0 is the other user's comment. Tapping its text makes the next send a reply nested
        // under it rather than a new comment.
        Screens.row(comments, 0).findViewById(R.id.content).performClick();
        Screens.sendComment(screen, "太好了");
        Backend.await(() -> Screens.count((RecyclerView) Screens.row(comments, 0).findViewById(R.id.rvReply)) == 1);

        // The like on row 0 must send approveArticle with the id of the first entry in
        // articleReplyList, which is the other user's comment.
        Screens.row(comments, 0).findViewById(R.id.praise_iv).performClick();
        String otherComment = Backend.call(me, "articleReplyList", Backend.data("id", postId, "pageNumber", 1, "pageSize", 10))
                .getAsJsonObject("data").getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsString();
        Backend.await(() -> Backend.server.log().contains("call approveArticle {\"id\":\"" + otherComment + "\"}"));

        // Row 1 is this user's own comment. Tapping its text brings up a confirm dialog, and
        // confirming removes it, so the count falls back to 1.
        Screens.row(comments, 1).findViewById(R.id.content).performClick();
        Screens.tapInLatestDialog("确定");
        Backend.await(() -> Screens.count(comments) == 1);

        click(screen, R.id.ll_toushu);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.idle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        // Deleting the post finishes the screen, and the post id no longer appears in the section
        // list.
        click(screen, R.id.dustbin);
        Screens.tapInLatestDialog("确定");
        Backend.await(screen::isFinishing);
        for (com.google.gson.JsonElement post : posts()) {
            assertTrue(!post.getAsJsonObject().get("id").getAsString().equals(postId));
        }
    }
}
