/*
 * Drives the community screens under Robolectric against the test Backend: the hub tab, the three
 * community lists with paging, creation and deletion, search, the detail and post screens, and the
 * image browser. Small helpers create communities and read articles and comment praise counts
 * straight from the server, so each UI action can be checked against stored data. Several tests
 * create content as a second user from Backend.newUser before logging in. Controls that depend on
 * ownership, such as delete buttons and the owner flag, can then be told apart from another user's
 * content.
 */
package com.dalsavia.lookingfor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;

import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.community.activity.CommunityActivity;
import com.dalsavia.lookingfor.ui.community.activity.CommunityDetailActivity;
import com.dalsavia.lookingfor.ui.community.activity.CreateCommunityActivity;
import com.dalsavia.lookingfor.ui.community.activity.ImageBrowseActivity;
import com.dalsavia.lookingfor.ui.community.activity.PostDetailActivity;
import com.dalsavia.lookingfor.ui.community.activity.SearchCommunityActivity;
import com.dalsavia.lookingfor.ui.community.activity.SendPostActivity;
import com.dalsavia.lookingfor.ui.featurestar.FeatureStarActivity;
import com.dalsavia.lookingfor.ui.helplove.HelpLoveActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityTest extends AppTest {

    /**
     * Searches one page of up to 50 results for the name and returns the id of the first exact
     * match, or null. A keyword search also returns names that merely contain the keyword, as the
     * search test shows, hence the equality check.
     */
    private static String communityId(String token, String name) {
        for (com.google.gson.JsonElement c : Backend.call(token, "searchCommunity", Backend.data("keyword", name, "pageNumber", 1, "pageSize", 50))
                .getAsJsonObject("data").getAsJsonArray("content")) {
            if (c.getAsJsonObject().get("name").getAsString().equals(name)) {
                return c.getAsJsonObject().get("id").getAsString();
            }
        }
        return null;
    }

    /**
     * Creates a community with a placeholder memo and picture path, then looks its id up by name,
     * so names must be unique within a test.
     */
    private static String newCommunity(String token, String name) {
        Backend.call(token, "createCommunity", Backend.data("name", name, "memo", "m", "picPath", "p"));
        return communityId(token, name);
    }

    /**
     * Reads up to 50 articles of a community, passing an empty token instead of a user's.
     */
    private static JsonArray articles(String communityId) {
        return Backend.call("", "articleList", Backend.data("id", communityId, "pageNumber", 1, "pageSize", 50))
                .getAsJsonObject("data").getAsJsonArray("content");
    }

    /**
     * Opens CommunityDetailActivity directly with the same id and title extras the list screens
     * pass.
     */
    private static CommunityDetailActivity detail(String id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class).putExtra("id", id).putExtra("title", title);
        return Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
    }

    @Test
    public void hubOpensCommunitiesStarsAndHelpLove() {
        Backend.loggedIn();
        MainActivity main = Screens.mainOnTab(2);
        click(main, R.id.com_community);
        assertEquals(CommunityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.com_future);
        assertEquals(FeatureStarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.com_love);
        assertEquals(HelpLoveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void threeTabsListRecommendedFollowedAndMineWithPaging() {
        // Another user creates 12 communities, more than the first page of 10 the recommended grid
        // shows. The logged-in user then follows 推荐3 and creates one of their own.
        String other = Backend.newUser();
        for (int i = 0; i < 12; i++) {
            newCommunity(other, "推荐" + i);
        }
        String token = Backend.loggedIn();
        Backend.call(token, "attendCommunity", Backend.data("id", communityId(token, "推荐3")));
        newCommunity(token, "自己的");
        CommunityActivity screen = Robolectric.setupActivity(CommunityActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_community_fragment);
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("关注", pager.getAdapter().getPageTitle(1));
        assertEquals("我的", pager.getAdapter().getPageTitle(2));
        View recommendPage = pager.getChildAt(0);
        RecyclerView recommended = (RecyclerView) recommendPage.findViewById(R.id.gridView);
        Backend.await(() -> Screens.count(recommended) == 10);
        // The followed community must appear first in the recommended grid.
        assertEquals("推荐3", ((android.widget.TextView) Screens.row(recommended, 0).findViewById(R.id.name)).getText().toString());
        // Pulling up by 300 loads the next page. At least 13 rows must appear: the other user's 12
        // plus the user's own.
        Screens.pull((SmartRefreshLayout) recommendPage.findViewById(R.id.refreshLayout), -300);
        Backend.await(() -> Screens.count(recommended) >= 13);
        Screens.row(recommended, 0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("推荐3", open.getStringExtra("title"));
        // Pulling down refreshes back to exactly 10, so a refresh replaces loaded pages rather
        // than adding to them.
        Screens.pull((SmartRefreshLayout) recommendPage.findViewById(R.id.refreshLayout), 300);
        Backend.await(() -> Screens.count(recommended) == 10);
        // Dragging down, scrolling to the last row and dragging up again triggers load-more from
        // the bottom. Afterwards the set of names must be as large as the row count, so no page
        // was appended twice.
        Screens.drag((SmartRefreshLayout) recommendPage.findViewById(R.id.refreshLayout), 300);
        recommended.scrollToPosition(9);
        Screens.layOut(recommended.getRootView());
        Screens.drag((SmartRefreshLayout) recommendPage.findViewById(R.id.refreshLayout), -300);
        Backend.finishRequests();
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < Screens.count(recommended); i++) {
            shown.add(((android.widget.TextView) Screens.row(recommended, i).findViewById(R.id.name)).getText().toString());
        }
        assertEquals(Screens.count(recommended), shown.size());

        pager.setCurrentItem(1);
        Backend.idle();
        RecyclerView followed = (RecyclerView) pager.getChildAt(1).findViewById(R.id.gridView);
        // The followed tab lists only the one followed community.
        Backend.await(() -> Screens.count(followed) == 1);
        pager.setCurrentItem(2);
        Backend.idle();
        RecyclerView mine = (RecyclerView) pager.getChildAt(2).findViewById(R.id.gridView);
        // The mine grid has 2 rows: the user's community first, then a trailing entry that opens
        // CreateCommunityActivity when clicked.
        Backend.await(() -> Screens.count(mine) == 2);
        assertEquals("自己的", ((android.widget.TextView) Screens.row(mine, 0).findViewById(R.id.name)).getText().toString());
        Screens.pull((SmartRefreshLayout) pager.getChildAt(2).findViewById(R.id.refreshLayout), -300);
        Backend.idle();
        // Waits until the newest logged request is myCommunity for page 2. The count must stay 2
        // because no further communities exist.
        Backend.await(() -> Backend.server.log().get(Backend.server.log().size() - 1).contains("myCommunity {\"pageNumber\":2"));
        Backend.idle();
        assertEquals(2, Screens.count(mine));
        Screens.row(mine, 1).performClick();
        assertEquals(CreateCommunityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createACommunityWithItsChecks() {
        String token = Backend.loggedIn();
        CreateCommunityActivity screen = Robolectric.setupActivity(CreateCommunityActivity.class);
        // The expected messages fix the create form's check order: picture, name, no emoji in the
        // name, memo.
        click(screen, R.id.create_community_bt);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.community_pic);
        Screens.tapInLatestDialog("打开相册");
        Screens.answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Screens.picture())));
        // Submit is retried inside the wait because the picture check keeps failing until the
        // chosen image has been accepted.
        Backend.await(() -> {
            click(screen, R.id.create_community_bt);
            return "请填写话题名称".equals(ShadowToast.getTextOfLatestToast());
        });
        // The surrogate pair at the end of the name must trigger the no-emoji message.
        type(screen, R.id.community_name, "守护\uD83D\uDE00");
        click(screen, R.id.create_community_bt);
        assertEquals("名称不允许表情符号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.community_name, "宝贝回家");
        click(screen, R.id.create_community_bt);
        assertEquals("请填写输入话题简介", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.community_memo, "一起找宝贝");
        // With an expired token, creation fails with the login prompt and the screen stays open.
        // Restoring the real token lets the same filled form succeed, so the form keeps its input
        // after a failed request.
        Backend.setToken("expired");
        click(screen, R.id.create_community_bt);
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        Backend.setToken(token);
        click(screen, R.id.create_community_bt);
        Backend.await(screen::isFinishing);
        assertEquals("社区创建成功", ShadowToast.getTextOfLatestToast());
        // The new community is first in the user's list, and its picPath is an uploaded /files/
        // URL rather than a placeholder.
        JsonObject mine = Backend.call(token, "myCommunity", Backend.data("pageNumber", 1, "pageSize", 100)).getAsJsonObject("data");
        assertEquals("宝贝回家", mine.getAsJsonArray("content").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(mine.getAsJsonArray("content").get(0).getAsJsonObject().get("picPath").getAsString().contains("/files/"));
        // The use-contract link starts a screen with type 2.
        click(screen, R.id.tv_enter_use_contract);
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void deleteMyCommunityFromTheGridAndFromItsDetail() {
        String token = Backend.loggedIn();
        newCommunity(token, "甲社区");
        String second = newCommunity(token, "乙社区");
        CommunityActivity screen = Robolectric.setupActivity(CommunityActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_community_fragment);
        pager.setCurrentItem(2);
        Backend.idle();
        RecyclerView mine = (RecyclerView) pager.getChildAt(2).findViewById(R.id.gridView);
        // Three rows mean the two communities plus the trailing create entry.
        Backend.await(() -> Screens.count(mine) == 3);
        // A long press enters delete mode, which shows cancel_delete and a delete badge on the
        // community rows. Confirming a badge's dialog removes that community.
        Screens.row(mine, 0).performLongClick();
        Backend.idle();
        assertEquals(View.VISIBLE, pager.getChildAt(2).findViewById(R.id.cancel_delete).getVisibility());
        View badge = Screens.row(mine, 0).findViewById(R.id.delete);
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        Screens.tapInLatestDialog("确定");
        Backend.await(() -> Screens.count(mine) == 2);

        CommunityDetailActivity detail = detail(second, "乙社区");
        // The wait covers delete_community becoming visible for the owner. Deleting from the
        // detail screen finishes it and leaves the server with no communities for this user.
        Backend.await(() -> detail.findViewById(R.id.delete_community).getVisibility() == View.VISIBLE);
        click(detail, R.id.delete_community);
        Screens.tapInLatestDialog("确定");
        Backend.await(detail::isFinishing);
        assertEquals(0, Backend.call(token, "myCommunity", Backend.data("pageNumber", 1, "pageSize", 100))
                .getAsJsonObject("data").getAsJsonArray("content").size());
    }

    @Test
    public void searchShowsHotKeywordsAndFindsCommunities() {
        String token = Backend.loggedIn();
        newCommunity(token, "青年志愿队");
        newCommunity(token, "志愿者之家");
        SearchCommunityActivity screen = Robolectric.setupActivity(SearchCommunityActivity.class);
        GridView hot = screen.findViewById(R.id.gv_community_hot_search);
        // Five hot keywords must load before the empty search is tried; the empty search is
        // refused with a toast.
        Backend.await(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 5);
        AutoCompleteTextView box = screen.findViewById(R.id.autv_community_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请先输入关键字，再进行搜索！", ShadowToast.getTextOfLatestToast());
        // Tapping a hot keyword searches with it, hides the hot list and shows the single result,
        // which opens the detail screen under that community's title.
        Screens.clickRow(hot, 1);
        GridView results = screen.findViewById(R.id.gv_community_search_result);
        Backend.await(() -> results.getVisibility() == View.VISIBLE && results.getAdapter() != null && results.getAdapter().getCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.lv_hot_keyword).getVisibility());
        Screens.clickRow(results, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("志愿者之家", open.getStringExtra("title"));
        Backend.finishRequests();
        // Typing a partial keyword fills the suggestion adapter with both matching names, and the
        // IME search action then shows both as results.
        box.setText("志愿");
        Backend.await(() -> box.getAdapter() != null && box.getAdapter().getCount() == 2);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> results.getAdapter().getCount() == 2);
        ((android.widget.ArrayAdapter<?>) box.getAdapter()).getFilter().filter("志愿");
        Backend.await(() -> box.getAdapter().getCount() == 1);
        android.widget.ListView dropDown = new android.widget.ListView(screen);
        dropDown.setAdapter(box.getAdapter());
        box.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        Backend.finishRequests();
        assertTrue(Backend.server.log().get(Backend.server.log().size() - 1).contains("\"keyword\":\"志愿者之家\""));
    }

    @Test
    public void detailListsPostsAndFollowChangesButtonAndCount() {
        String owner = Backend.newUser();
        String id = newCommunity(owner, "关注测试");
        // The owner creates the community and one post, so the test user opens the detail screen
        // as a non-owner.
        Backend.call(owner, "createArticle", Backend.data("communityId", id, "content", "hello", "attachList", new ArrayList<>()));
        Backend.loggedIn();
        CommunityDetailActivity detail = detail(id, "关注测试");
        RecyclerView posts = detail.findViewById(R.id.rv_post);
        Backend.await(() -> Screens.count(posts) == 1);
        // Following switches the button to the followed label and raises the count from 0 to 1.
        // Following again reverts both.
        assertEquals("+ 关注", text(detail, R.id.follow));
        assertEquals("0", text(detail, R.id.praise_num));
        click(detail, R.id.follow);
        Backend.await(() -> "已关注".equals(text(detail, R.id.follow)));
        assertEquals("1", text(detail, R.id.praise_num));
        click(detail, R.id.follow);
        Backend.await(() -> "+ 关注".equals(text(detail, R.id.follow)));
        assertEquals("0", text(detail, R.id.praise_num));
        Screens.row(posts, 0).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), open.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so a false result proves the extra was actually
        // set to false for a non-owner.
        assertFalse(open.getBooleanExtra("isOwner", true));
    }

    @Test
    public void deleteMyPostFromTheCommunitysPostList() {
        String other = Backend.newUser();
        String id = newCommunity(other, "删帖社区");
        Backend.call(other, "createArticle", Backend.data("communityId", id, "content", "others", "attachList", new ArrayList<>()));
        String me = Backend.loggedIn();
        Backend.call(me, "createArticle", Backend.data("communityId", id, "content", "mine1", "attachList", new ArrayList<>()));
        Backend.call(me, "createArticle", Backend.data("communityId", id, "content", "mine2", "attachList", new ArrayList<>()));
        CommunityDetailActivity detail = detail(id, "删帖社区");
        RecyclerView posts = detail.findViewById(R.id.rv_post);
        Backend.await(() -> Screens.count(posts) == 3);
        // Post order is not asserted, so the loop searches for the row holding mine1.
        int row = 0;
        while (!"mine1".equals(((android.widget.TextView) Screens.row(posts, row).findViewById(R.id.content)).getText().toString())) {
            row++;
        }
        View dustbin = Screens.row(posts, row).findViewById(R.id.dustbin);
        // The dustbin shows on the user's own post. Deleting it leaves two rows, neither of them
        // mine1, and two articles on the server, including the other user's.
        assertEquals(View.VISIBLE, dustbin.getVisibility());
        dustbin.performClick();
        Screens.tapInLatestDialog("确定");
        Backend.await(() -> Screens.count(posts) == 2);
        for (int i = 0; i < 2; i++) {
            assertFalse("mine1".equals(((android.widget.TextView) Screens.row(posts, i).findViewById(R.id.content)).getText().toString()));
        }
        assertEquals(2, articles(id).size());
    }

    @Test
    public void writeAPostWithPictures() {
        String token = Backend.loggedIn();
        String id = newCommunity(token, "发帖社区");
        CommunityDetailActivity detail = detail(id, "发帖社区");
        click(detail, R.id.iv_add_article);
        Intent write = shadowOf(detail).getNextStartedActivity();
        SendPostActivity screen = Robolectric.buildActivity(SendPostActivity.class, write).setup().get();
        click(screen, R.id.send_post);
        // A post with neither text nor pictures is refused.
        assertEquals("请输入内容或上传图片", ShadowToast.getTextOfLatestToast());
        RecyclerView pictures = screen.findViewById(R.id.publish_demand_rv);
        // The server later holds 9 attachments for this post even though the helper's name implies
        // one more pick.
        Screens.pickNineThenOneMore(screen, pictures);
        type(screen, R.id.content, "今天天气 好");
        click(screen, R.id.send_post);
        Backend.await(screen::isFinishing);
        JsonObject post = articles(id).get(0).getAsJsonObject();
        // The stored content is URL-encoded. Decoding it with UrlCodec must give back the typed
        // text, including its space.
        assertEquals("今天天气 好", com.dalsavia.lookingfor.utils.UrlCodec.decode(post.get("content").getAsString()));
        assertEquals(9, post.getAsJsonArray("attachList").size());
        assertTrue(post.getAsJsonArray("attachList").get(1).getAsJsonObject().get("smallUrl").getAsString().contains("/files/"));
    }

    @Test
    public void aPostIsSentAgainAfterAPictureFailedToUpload() {
        String token = Backend.loggedIn();
        String id = newCommunity(token, "重发社区");
        CommunityDetailActivity detail = detail(id, "重发社区");
        click(detail, R.id.iv_add_article);
        SendPostActivity screen = Robolectric.buildActivity(SendPostActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        type(screen, R.id.content, "重发");
        // After the helper's flow, the stored post must hold exactly one attachment.
        Screens.sendAgainAfterAFailedUpload(screen, screen.findViewById(R.id.publish_demand_rv));
        assertEquals(1, articles(id).get(0).getAsJsonObject().getAsJsonArray("attachList").size());
    }

    /**
     * Returns approveCnt of the given comment from the first page of 10 comments, or -1 when the
     * comment is absent. A wait on it then keeps polling instead of failing.
     */
    private static int praises(String token, String articleId, String replyId) {
        JsonArray comments = Backend.call(token, "articleReplyList", Backend.data("id", articleId, "pageNumber", 1, "pageSize", 10))
                .getAsJsonObject("data").getAsJsonArray("content");
        for (com.google.gson.JsonElement c : comments) {
            if (c.getAsJsonObject().get("id").getAsString().equals(replyId)) {
                return c.getAsJsonObject().get("approveCnt").getAsInt();
            }
        }
        return -1;
    }


    @Test
    public void postDetailWithCommentsRepliesPraisesAndDeletes() {
        String other = Backend.newUser();
        String id = newCommunity(other, "帖子社区");
        String me = Backend.loggedIn();
        // The logged-in user writes the post with one attachment and another user comments on it.
        // The screen opens with isOwner true and exactly one comment.
        JsonArray attach = new com.google.gson.JsonParser().parse("[{\"seq\":0,\"url\":\"u1\",\"smallUrl\":\"s1\"}]").getAsJsonArray();
        Backend.call(me, "createArticle", Backend.data("communityId", id, "content", "我的帖子", "attachList", attach));
        String postId = articles(id).get(0).getAsJsonObject().get("id").getAsString();
        Backend.call(other, "replyArticle", Backend.data("articleId", postId, "parentId", "", "content", "别人的评论"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class)
                .putExtra("communityName", "帖子社区").putExtra("postId", postId).putExtra("isOwner", true);
        PostDetailActivity screen = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        RecyclerView comments = screen.findViewById(R.id.rv_comment_List);
        Backend.await(() -> "我的帖子".equals(text(screen, R.id.content)) && Screens.count(comments) == 1);
        assertEquals("帖子详情", text(screen, R.id.nav_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dustbin).getVisibility());

        click(screen, R.id.praise_iv);
        // Praising the post must move its praise count from 0 to 1.
        Backend.await(() -> "1".equals(text(screen, R.id.praise_nums)));

        click(screen, R.id.comment_iv);
        // Commenting on the post adds a second top-level comment, and the comment count becomes 2.
        Screens.sendComment(screen, "沙发");
        Backend.await(() -> Screens.count(comments) == 2 && "2".equals(text(screen, R.id.comment_nums)));

        // Tapping the other user's comment opens a reply. The reply appears nested under that
        // comment, and its text ends with the reply-to form naming the commenter.
        Screens.row(comments, 0).findViewById(R.id.content).performClick();
        Screens.sendComment(screen, "谢谢");
        String otherName = ((android.widget.TextView) Screens.row(comments, 0).findViewById(R.id.user_name)).getText().toString();
        Backend.await(() -> {
            RecyclerView replies = Screens.row(comments, 0).findViewById(R.id.rvReply);
            return Screens.count(replies) == 1 && ((android.widget.TextView) Screens.row(replies, 0).findViewById(R.id.tv_children_commend))
                    .getText().toString().endsWith(" 回复 " + otherName + ": 谢谢");
        });

        // The other user's comment id is taken as the first in the server's list, which matches
        // row 0 on screen.
        String otherCommentId = Backend.call(me, "articleReplyList", Backend.data("id", postId, "pageNumber", 1, "pageSize", 10))
                .getAsJsonObject("data").getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsString();
        Screens.row(comments, 0).findViewById(R.id.praise_iv).performClick();
        // Praising a comment is checked on the server through praises rather than on screen.
        Backend.await(() -> praises(me, postId, otherCommentId) == 1);

        // Tapping the user's own comment in row 1 brings up a confirm dialog instead of a reply.
        // Confirming deletes it and leaves one comment.
        Screens.row(comments, 1).findViewById(R.id.content).performClick();
        Screens.tapInLatestDialog("确定");
        Backend.await(() -> Screens.count(comments) == 1);

        // The post dustbin deletes the whole post, finishes the screen and leaves the community
        // with no articles.
        click(screen, R.id.dustbin);
        Screens.tapInLatestDialog("确定");
        Backend.await(screen::isFinishing);
        assertEquals(0, articles(id).size());
    }

    @Test
    public void imageBrowserPagesAndSavesThePicture() {
        String token = Backend.loggedIn();
        String id = newCommunity(token, "图片社区");
        ArrayList<String> urls = new ArrayList<>();
        // The image URLs are built from the lookingfor.baseUrl system property so they point at
        // the test server's /files/ path.
        urls.add(System.getProperty("lookingfor.baseUrl") + "/files/seed-a.png");
        urls.add(System.getProperty("lookingfor.baseUrl") + "/files/seed-b.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowseActivity.class)
                .putStringArrayListExtra("imageList", urls).putExtra("index", 1);
        ImageBrowseActivity screen = Robolectric.buildActivity(ImageBrowseActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.imageBrowseViewPager);
        // index 1 opens on the second image, and the counter reads position plus one over the
        // total, here 2/2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(screen, R.id.number));
        pager.setCurrentItem(0);
        Backend.idle();
        assertEquals("1/2", text(screen, R.id.number));
        android.widget.ImageView photo = (android.widget.ImageView) pager.getChildAt(0);
        Backend.await(() -> photo.getDrawable() != null);
        java.io.File storage = android.os.Environment.getExternalStorageDirectory();
        // External storage entries are counted before saving. The first save attempt is made
        // without permissions and must not add a file.
        int before = storage.list() == null ? 0 : storage.list().length;
        photo.performLongClick();
        Screens.tapInLatestDialog("保存图片");
        assertEquals(before, storage.list() == null ? 0 : storage.list().length);
        String[] asked = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(screen.getApplication()).grantPermissions(asked);
        // After both permissions are granted, calling onRequestPermissionsResult with request code
        // 1 and two grants must write exactly one new file.
        screen.onRequestPermissionsResult(1, asked, new int[]{0, 0});
        assertEquals(before + 1, storage.list().length);
        // A single tap on the picture closes the browser.
        photo.performClick();
        assertTrue(screen.isFinishing());
    }
}
