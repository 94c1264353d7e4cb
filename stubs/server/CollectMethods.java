// Part of the backend stand-in: the user's kids (records, certificates, QR pictures) and the
// collection stations, which come from the seed.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;

final class CollectMethods {
    private CollectMethods() {
    }

    static void register(StubServer server) {
        List<JsonObject> kids = server.kids;
        server.userMethod("kidList", call -> {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject kid : kids) {
                if (kid.get("uid").getAsString().equals(call.user.get("id").getAsString())) {
                    own.add(kid);
                }
            }
            return ok(own);
        });
        server.userMethod("kidInfo", call -> {
            JsonObject kid = find(kids, call.text("kidId"), call.user);
            return kid == null ? fail("宝贝信息不存在") : ok(kid);
        });
        // With an id it changes that kid; without one it adds a kid, not yet collected.
        server.userMethod("saveKid", call -> {
            JsonObject kid;
            if (call.text("id").isEmpty()) {
                kid = new JsonObject();
                String id = server.newId();
                kid.addProperty("id", id);
                kid.addProperty("uid", call.user.get("id").getAsString());
                kid.addProperty("status", 1);
                kid.addProperty("collectType", 1);
                kid.addProperty("verifyStatus", 0);
                kid.addProperty("qrCodeUrl", "/qr/" + id + ".png");
                kid.addProperty("createTime", now());
                kids.add(kid);
            } else {
                kid = find(kids, call.text("id"), call.user);
                if (kid == null) {
                    return fail("宝贝信息不存在");
                }
            }
            if (call.text("name").isEmpty()) {
                return fail("姓名不能为空");
            }
            for (Map.Entry<String, JsonElement> field : call.data.entrySet()) {
                if (!field.getKey().equals("id")) {
                    kid.add(field.getKey(), field.getValue());
                }
            }
            kid.addProperty("updateTime", now());
            return ok("保存成功", null);
        });
        server.userMethod("postCertInfo", call -> {
            JsonObject kid = find(kids, call.text("id"), call.user);
            if (kid == null) {
                return fail("宝贝信息不存在");
            }
            if (call.text("birthCert").isEmpty() || call.text("familyCert").isEmpty()) {
                return fail("请上传完整的证件");
            }
            kid.addProperty("birthCert", call.text("birthCert"));
            kid.addProperty("familyCert", call.text("familyCert"));
            kid.addProperty("verifyStatus", 1);
            kid.addProperty("authReason", "审核中");
            return ok("提交成功，请等待审核", null);
        });
        // provinceName carries the city the phone is in; "贵阳市" matches stations in 贵阳.
        server.method("nearStation", call -> {
            String place = call.text("provinceName").replaceAll("[省市]$", "");
            List<JsonElement> near = new ArrayList<>();
            for (JsonElement station : server.seed.getAsJsonArray("stations")) {
                JsonObject s = station.getAsJsonObject();
                if (s.get("cityName").getAsString().startsWith(place) || s.get("provinceName").getAsString().startsWith(place)) {
                    near.add(s);
                }
            }
            return ok(near);
        });
        server.method("searchStation", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement station : server.seed.getAsJsonArray("stations")) {
                JsonObject s = station.getAsJsonObject();
                if (s.get("name").getAsString().contains(call.text("keyword")) || s.get("address").getAsString().contains(call.text("keyword"))) {
                    found.add(s);
                }
            }
            return ok(found);
        });
    }

    /** The QR picture of the kid's record (its id), or null for an unknown id. */
    static byte[] qrPicture(List<JsonObject> kids, String id) {
        for (JsonObject kid : kids) {
            if (kid.get("id").getAsString().equals(id)) {
                try {
                    BitMatrix code = new QRCodeWriter().encode(id, BarcodeFormat.QR_CODE, 128, 128);
                    return SeedImage.png(code.getWidth(), code.getHeight(), (x, y) -> code.get(x, y) ? 0x000000 : 0xFFFFFF);
                } catch (WriterException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> kids, String id, JsonObject caller) {
        for (JsonObject kid : kids) {
            if (kid.get("id").getAsString().equals(id) && kid.get("uid").getAsString().equals(caller.get("id").getAsString())) {
                return kid;
            }
        }
        return null;
    }
}
