// Part of the backend stand-in: the user's profile, guardians and feedback, and the help questions,
// which come from the seed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;

final class MineMethods {
    private MineMethods() {
    }

    private static JsonObject question(StubServer server, String id) {
        for (JsonElement question : server.seed.getAsJsonArray("questions")) {
            if (question.getAsJsonObject().get("id").getAsString().equals(id)) {
                return question.getAsJsonObject();
            }
        }
        return null;
    }

    static void register(StubServer server) {
        server.userMethod("changeBgImg", call -> {
            call.user.addProperty("bgImg", call.text("bgImg"));
            return ok("背景已更换", null);
        });
        server.userMethod("updateUserInfo", call -> {
            if (call.text("nickname").isEmpty()) {
                return fail("昵称不能为空");
            }
            for (String key : new String[]{"nickname", "avatar", "sex"}) {
                if (!call.text(key).isEmpty()) {
                    call.user.addProperty(key, call.text(key));
                }
            }
            return ok("保存成功", null);
        });
        server.method("questionList", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement question : server.seed.getAsJsonArray("questions")) {
                if (question.getAsJsonObject().get("question").getAsString().contains(call.text("keyword"))) {
                    found.add(question);
                }
            }
            return ok(found);
        });
        server.method("questionInfo", call -> {
            JsonObject question = question(server, call.text("id"));
            return question == null ? fail("问题不存在") : ok(question);
        });
        server.method("relateQuestion", call -> {
            JsonObject question = question(server, call.text("id"));
            if (question == null) {
                return fail("问题不存在");
            }
            JsonArray related = new JsonArray();
            for (JsonElement id : question.getAsJsonArray("relate")) {
                related.add(question(server, id.getAsString()));
            }
            return ok(related);
        });
        server.method("sendFeedback", call -> {
            if (call.text("feedback").isEmpty() || call.text("phone").isEmpty()) {
                return fail("请填写反馈内容和手机号");
            }
            server.log("feedback from " + call.text("phone") + ": " + call.text("feedback"));
            return ok("提交成功", null);
        });
        server.userMethod("guardianList", call -> {
            if (!call.user.has("guardians")) {
                call.user.add("guardians", new JsonArray());
            }
            return ok(call.user.getAsJsonArray("guardians"));
        });
        server.userMethod("addGuardian", call -> {
            if (call.text("name").isEmpty() || call.text("idCard").isEmpty() || call.text("mobile").isEmpty()) {
                return fail("请填写完整的监护人信息");
            }
            JsonObject guardian = new JsonObject();
            guardian.addProperty("id", server.newId());
            guardian.addProperty("name", call.text("name"));
            guardian.addProperty("idCard", call.text("idCard"));
            guardian.addProperty("mobile", call.text("mobile"));
            guardian.addProperty("createTime", now());
            if (!call.user.has("guardians")) {
                call.user.add("guardians", new JsonArray());
            }
            call.user.getAsJsonArray("guardians").add(guardian);
            return ok("添加成功", null);
        });
        // The two guardians of a kid (kidId) or, with kidId "", of the user.
        server.userMethod("guardianInfo", call -> {
            if (call.text("firstName").isEmpty()) {
                return fail("请填写第一监护人信息");
            }
            JsonObject info = call.data.deepCopy();
            info.remove("kidId");
            call.user.add("guardianInfo" + call.text("kidId"), info);
            return ok("保存成功", null);
        });
    }
}
