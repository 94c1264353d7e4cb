// Part of the backend stand-in: communities and their follows, articles (posts) with pictures,
// replies and praises, and the help-love section, whose posts are articles too.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;
import static server.StubServer.page;
import static server.StubServer.publicUser;

final class CommunityMethods {
    private final StubServer server;
    private final List<JsonObject> communities = new ArrayList<>();
    private final Set<String> follows = new HashSet<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private final List<JsonObject> replies = new ArrayList<>();
    private final Set<String> praises = new HashSet<>();

    private CommunityMethods(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        new CommunityMethods(server).registerAll();
    }

    private static String id(JsonObject item) {
        return item.get("id").getAsString();
    }

    private static String uid(JsonObject caller) {
        return caller == null ? "" : id(caller);
    }

    /** The item with the id, or null. */
    private static JsonObject byId(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (id(item).equals(id)) {
                return item;
            }
        }
        return null;
    }

    private JsonObject community(String id) {
        return byId(communities, id);
    }

    private int followers(String communityId) {
        int count = 0;
        for (String follow : follows) {
            count += follow.endsWith("/" + communityId) ? 1 : 0;
        }
        return count;
    }

    private JsonObject communityView(JsonObject community, JsonObject caller) {
        JsonObject view = community.deepCopy();
        int articleCount = 0;
        for (JsonObject article : articles) {
            articleCount += article.get("communityId").getAsString().equals(id(community)) ? 1 : 0;
        }
        view.addProperty("userCnt", followers(id(community)));
        view.addProperty("articleCnt", articleCount);
        view.addProperty("attended", follows.contains(uid(caller) + "/" + id(community)));
        view.addProperty("owner", community.get("uid").getAsString().equals(uid(caller)));
        view.add("user", publicUser(server.userById(community.get("uid").getAsString())));
        return view;
    }

    private List<JsonElement> communityViews(List<JsonObject> list, JsonObject caller) {
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject community : list) {
            views.add(communityView(community, caller));
        }
        return views;
    }

    private JsonObject article(String id) {
        return byId(articles, id);
    }

    private JsonObject reply(String id) {
        return byId(replies, id);
    }

    private int replyCount(String articleId) {
        int count = 0;
        for (JsonObject reply : replies) {
            count += reply.get("articleId").getAsString().equals(articleId) ? 1 : 0;
        }
        return count;
    }

    private int praiseCount(String targetId) {
        int count = 0;
        for (String praise : praises) {
            count += praise.endsWith("/" + targetId) ? 1 : 0;
        }
        return count;
    }

    private JsonObject articleView(JsonObject article, JsonObject caller) {
        JsonObject view = article.deepCopy();
        view.addProperty("replyCnt", replyCount(id(article)));
        view.addProperty("approveCnt", praiseCount(id(article)));
        view.addProperty("approved", praises.contains(uid(caller) + "/" + id(article)));
        view.addProperty("owner", article.get("uid").getAsString().equals(uid(caller)));
        view.add("user", publicUser(server.userById(article.get("uid").getAsString())));
        return view;
    }

    private JsonObject replyView(JsonObject reply, JsonObject caller) {
        JsonObject view = reply.deepCopy();
        view.addProperty("owner", reply.get("uid").getAsString().equals(uid(caller)));
        view.addProperty("approveCnt", praiseCount(id(reply)));
        view.add("createUser", publicUser(server.userById(reply.get("uid").getAsString())));
        return view;
    }

    /** Removes a reply and every reply under it. */
    private void removeReply(JsonObject reply) {
        replies.remove(reply);
        for (JsonObject child : new ArrayList<>(replies)) {
            if (child.get("parentId").getAsString().equals(id(reply)) && replies.contains(child)) {
                removeReply(child);
            }
        }
    }

    private void registerAll() {
        server.method("recommendCommunity", call -> {
            List<JsonObject> sorted = new ArrayList<>(communities);
            sorted.sort(Comparator.comparingInt((JsonObject c) -> -followers(id(c))));
            return ok(page(communityViews(sorted, call.user), call.number("pageNumber", 1), call.number("pageSize", 10)));
        });
        server.userMethod("myAttendCommunity", call -> {
            List<JsonObject> followed = new ArrayList<>();
            for (JsonObject community : communities) {
                if (follows.contains(uid(call.user) + "/" + id(community))) {
                    followed.add(community);
                }
            }
            return ok(page(communityViews(followed, call.user), call.number("pageNumber", 1), call.number("pageSize", 10)));
        });
        server.userMethod("myCommunity", call -> {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject community : communities) {
                if (community.get("uid").getAsString().equals(uid(call.user))) {
                    own.add(community);
                }
            }
            return ok(page(communityViews(own, call.user), call.number("pageNumber", 1), call.number("pageSize", 10)));
        });
        server.method("searchCommunity", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject community : communities) {
                if (community.get("name").getAsString().contains(call.text("keyword"))) {
                    found.add(community);
                }
            }
            return ok(page(communityViews(found, call.user), call.number("pageNumber", 1), call.number("pageSize", 20)));
        });
        server.method("keywordList", call -> ok(server.seed.get("keywords")));
        server.userMethod("createCommunity", call -> {
            if (call.text("name").isEmpty()) {
                return fail("社区名称不能为空");
            }
            JsonObject community = new JsonObject();
            community.addProperty("id", server.newId());
            community.addProperty("name", call.text("name"));
            community.addProperty("memo", call.text("memo"));
            community.addProperty("picPath", call.text("picPath"));
            community.addProperty("uid", uid(call.user));
            community.addProperty("createTime", now());
            communities.add(community);
            return ok("社区创建成功", null);
        });
        server.userMethod("deleteCommunity", call -> {
            JsonObject community = community(call.text("id"));
            if (community == null) {
                return fail("社区不存在");
            }
            if (!community.get("uid").getAsString().equals(uid(call.user))) {
                return fail("只能删除自己创建的社区");
            }
            communities.remove(community);
            articles.removeIf(article -> article.get("communityId").getAsString().equals(id(community)));
            return ok("社区已删除", null);
        });
        server.method("communityDetail", call -> {
            JsonObject community = community(call.text("id"));
            return community == null ? fail("社区不存在") : ok(communityView(community, call.user));
        });
        server.userMethod("attendCommunity", call -> {
            if (community(call.text("id")) == null) {
                return fail("社区不存在");
            }
            follows.add(uid(call.user) + "/" + call.text("id"));
            return ok("关注成功", null);
        });
        server.userMethod("cancelAttend", call -> {
            follows.remove(uid(call.user) + "/" + call.text("id"));
            return ok("已取消关注", null);
        });
        server.method("loveSection", call -> ok(server.seed.get("loveSection").getAsJsonObject().get("id").getAsString()));
        server.method("articleList", call -> {
            List<JsonElement> list = new ArrayList<>();
            for (int i = articles.size() - 1; i >= 0; i--) {
                if (articles.get(i).get("communityId").getAsString().equals(call.text("id"))) {
                    list.add(articleView(articles.get(i), call.user));
                }
            }
            return ok(page(list, call.number("pageNumber", 1), call.number("pageSize", 10)));
        });
        server.userMethod("createArticle", call -> {
            String communityId = call.text("communityId");
            if (community(communityId) == null && !communityId.equals(server.seed.get("loveSection").getAsJsonObject().get("id").getAsString())) {
                return fail("社区不存在");
            }
            JsonObject article = new JsonObject();
            article.addProperty("id", server.newId());
            article.addProperty("communityId", communityId);
            article.addProperty("uid", uid(call.user));
            article.addProperty("title", call.text("title"));
            article.addProperty("content", call.text("content"));
            article.addProperty("createTime", now());
            article.add("attachList", call.data.has("attachList") ? call.data.get("attachList") : new JsonArray());
            articles.add(article);
            return ok("发布成功", null);
        });
        server.userMethod("deleteArticle", call -> {
            JsonObject article = article(call.text("id"));
            if (article == null) {
                return fail("帖子不存在");
            }
            if (!article.get("uid").getAsString().equals(uid(call.user))) {
                return fail("只能删除自己的帖子");
            }
            articles.remove(article);
            replies.removeIf(reply -> reply.get("articleId").getAsString().equals(id(article)));
            return ok("删除成功", null);
        });
        server.method("articleDetail", call -> {
            JsonObject article = article(call.text("id"));
            return article == null ? fail("帖子不存在") : ok(articleView(article, call.user));
        });
        server.method("articleReplyList", call -> {
            List<JsonElement> comments = new ArrayList<>();
            for (JsonObject comment : replies) {
                if (comment.get("articleId").getAsString().equals(call.text("id")) && comment.get("parentId").getAsString().isEmpty()) {
                    JsonObject view = replyView(comment, call.user);
                    JsonArray replyList = new JsonArray();
                    for (JsonObject reply : replies) {
                        if (reply.get("rootId").getAsString().equals(id(comment)) && reply != comment) {
                            JsonObject replyView = replyView(reply, call.user);
                            replyView.add("replyUser", publicUser(server.userById(reply(reply.get("parentId").getAsString()).get("uid").getAsString())));
                            replyList.add(replyView);
                        }
                    }
                    view.add("replyList", replyList);
                    comments.add(view);
                }
            }
            return ok(page(comments, call.number("pageNumber", 1), call.number("pageSize", 10)));
        });
        // parentId "" comments on the post; otherwise it answers that comment or reply.
        server.userMethod("replyArticle", call -> {
            if (article(call.text("articleId")) == null) {
                return fail("帖子不存在");
            }
            if (call.text("content").isEmpty()) {
                return fail("评论内容不能为空");
            }
            JsonObject parent = call.text("parentId").isEmpty() ? null : reply(call.text("parentId"));
            if (!call.text("parentId").isEmpty() && parent == null) {
                return fail("评论不存在");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", server.newId());
            reply.addProperty("articleId", call.text("articleId"));
            reply.addProperty("parentId", call.text("parentId"));
            reply.addProperty("rootId", parent == null ? reply.get("id").getAsString() : parent.get("rootId").getAsString());
            reply.addProperty("uid", uid(call.user));
            reply.addProperty("content", call.text("content"));
            reply.addProperty("createTime", now());
            replies.add(reply);
            return ok("评论成功", null);
        });
        server.userMethod("deleteReply", call -> {
            JsonObject reply = reply(call.text("replyId"));
            if (reply == null) {
                return fail("评论不存在");
            }
            if (!reply.get("uid").getAsString().equals(uid(call.user))) {
                return fail("只能删除自己的评论");
            }
            removeReply(reply);
            return ok("删除成功", null);
        });
        // A second praise of the same post or comment takes it back.
        server.userMethod("approveArticle", call -> {
            String target = call.text("id");
            if (article(target) == null && reply(target) == null) {
                return fail("内容不存在");
            }
            String praise = uid(call.user) + "/" + target;
            if (!praises.remove(praise)) {
                praises.add(praise);
                return ok("点赞成功", null);
            }
            return ok("已取消点赞", null);
        });
    }
}
