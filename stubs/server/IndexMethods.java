// Part of the backend stand-in: the home tab's calls (banners, news, invitations).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.page;

final class IndexMethods {
    private IndexMethods() {
    }

    static void register(StubServer server) {
        server.method("bannerList", call -> ok(server.seed.get("banners")));
        server.method("newsList", call -> {
            java.util.List<JsonElement> news = server.seedList("news");
            for (int i = 0; i < news.size(); i++) {
                JsonObject row = news.get(i).getAsJsonObject().deepCopy();
                row.remove("content");
                news.set(i, row);
            }
            return ok(page(news, call.number("pageNumber", 1), call.number("pageSize", 15)));
        });
        server.method("newsDetail", call -> {
            for (JsonElement item : server.seed.getAsJsonArray("news")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(call.text("newsId"))) {
                    return ok(item);
                }
            }
            return fail("资讯不存在");
        });
        server.userMethod("sendInvitation", call -> {
            String phone = call.text("phone");
            if (phone.isEmpty()) {
                return fail("手机号不能为空");
            }
            if (!phone.replaceAll("[ -]", "").matches("(\\+?86)?1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            // No text message is sent here: the invitation only goes into this stub's log, while
            // an SMS gateway would deliver it to the phone.
            server.log("sms to " + phone + ": invitation from " + call.user.get("nickname").getAsString());
            return ok("邀请成功", null);
        });
    }
}
