// Part of the backend stand-in: story channels, stories and their audio and video items, from the seed;
// plays are counted in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.page;

final class StoryMethods {
    private StoryMethods() {
    }

    private static List<JsonElement> where(StubServer server, String list, String key, String value) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : server.seed.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    static void register(StubServer server) {
        server.method("storyTypeList", call -> ok(server.seed.get("storyTypes")));
        // "recommend" holds the recommended stories; each channel's name holds a page of its stories.
        server.method("storyRecommendData", call -> {
            JsonObject data = new JsonObject();
            data.add("recommend", new com.google.gson.Gson().toJsonTree(where(server, "stories", "recommend", "1")));
            for (JsonElement type : server.seed.getAsJsonArray("storyTypes")) {
                List<JsonElement> stories = where(server, "stories", "typeId", type.getAsJsonObject().get("id").getAsString());
                data.add(type.getAsJsonObject().get("name").getAsString(), page(stories, 1, 4));
            }
            return ok(data);
        });
        server.method("storyList", call -> ok(page(where(server, "stories", "typeId", call.text("typeId")),
                call.number("pageNumber", 1), call.number("pageSize", 20))));
        server.method("searchStory", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement story : server.seed.getAsJsonArray("stories")) {
                if (story.getAsJsonObject().get("title").getAsString().contains(call.text("keyword"))) {
                    found.add(story);
                }
            }
            return ok(page(found, call.number("pageNumber", 1), call.number("pageSize", 20)));
        });
        server.method("audioList", call -> ok(page(where(server, "audio", "storyId", call.text("storyId")),
                call.number("pageNumber", 1), call.number("pageSize", 20))));
        server.method("playAudio", call -> {
            List<JsonElement> audio = where(server, "audio", "id", call.text("audioId"));
            if (audio.isEmpty()) {
                return fail("音频不存在");
            }
            JsonObject item = audio.get(0).getAsJsonObject();
            item.addProperty("playCnt", item.get("playCnt").getAsInt() + 1);
            JsonObject story = where(server, "stories", "id", item.get("storyId").getAsString()).get(0).getAsJsonObject();
            story.addProperty("playCnt", story.get("playCnt").getAsInt() + 1);
            return ok(null);
        });
    }
}
