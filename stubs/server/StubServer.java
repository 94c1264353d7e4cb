// Stand-in for the app's backend server: answers the JSON calls posted to /pss/front/apiCall and the
// uploads posted to /pss/upload/file, serves the files and the kids' QR pictures (/qr/<id>.png),
// keeping its state in memory, on 127.0.0.1. Editors' content comes from seed.json beside this file.
// The verify codes it makes go to its own log (it stands in for the SMS gateway too).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StubServer {

    /** A reply to one call: code 200 with data, or another code with a readable message. */
    static final class Reply {
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /** One call: its data (an object, also when sent as a JSON string) and the caller, if logged in. */
    static final class Call {
        final JsonObject data;
        final JsonObject user;

        Call(JsonObject data, JsonObject user) {
            this.data = data;
            this.user = user;
        }

        String text(String key) {
            JsonElement value = data.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        int number(String key, int otherwise) {
            JsonElement value = data.get(key);
            return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? otherwise : value.getAsInt();
        }
    }

    interface Method {
        Reply handle(Call call);
    }

    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, Method> userMethods = new HashMap<>();
    final Map<String, JsonObject> usersByPhone = new HashMap<>();
    final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> kids = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    JsonObject seed;
    private final Random random = new Random();
    private int nextId = 1000;
    private HttpServer http;
    private String baseUrl;

    public StubServer() throws IOException {
        registerAccountMethods();
        IndexMethods.register(this);
        CommunityMethods.register(this);
        CollectMethods.register(this);
        StoryMethods.register(this);
        MineMethods.register(this);
    }

    /** Listens on 127.0.0.1 at the port (0 for any free one) and returns the base address. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/pss/front/apiCall", this::apiCall);
        http.createContext("/pss/upload/file", this::upload);
        http.createContext("/files/", this::file);
        http.createContext("/qr/", this::qr);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        File seedFile = new File(System.getProperty("user.dir"), "stubs/server/seed.json");
        String seedText = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        seed = new JsonParser().parse(seedText.replace("{base}", baseUrl)).getAsJsonObject();
        return baseUrl;
    }

    void log(String line) {
        log.add(line);
    }

    /** The server's own log: each call and each message sent. */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    public static void main(String[] args) throws IOException {
        String base = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + base);
    }

    // ---------------------------------------------------------------- plumbing

    void method(String name, Method method) {
        methods.put(name, method);
    }

    /** A method that needs a logged-in caller. */
    void userMethod(String name, Method method) {
        userMethods.put(name, method);
    }

    static Reply ok(Object data) {
        return new Reply(200, "成功", data);
    }

    static Reply ok(String message, Object data) {
        return new Reply(200, message, data);
    }

    static Reply fail(String message) {
        return new Reply(500, message, null);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** The seed's list under the key. */
    List<JsonElement> seedList(String key) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement item : seed.getAsJsonArray(key)) {
            items.add(item);
        }
        return items;
    }

    /** A user as others see it: no password or token. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        return view;
    }

    JsonObject userById(String id) {
        for (JsonObject user : usersByPhone.values()) {
            if (user.get("id").getAsString().equals(id)) {
                return user;
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Page pageNumber (from 1) of pageSize items, as {content, totalElements, ...}. */
    static JsonObject page(List<JsonElement> items, int pageNumber, int pageSize) {
        JsonArray content = new JsonArray();
        int from = Math.max(0, (pageNumber - 1) * pageSize);
        for (int i = from; i < items.size() && i < from + pageSize; i++) {
            content.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.addProperty("totalElements", items.size());
        page.addProperty("totalPages", (items.size() + pageSize - 1) / pageSize);
        page.addProperty("number", pageNumber - 1);
        page.addProperty("size", pageSize);
        page.addProperty("last", from + pageSize >= items.size());
        return page;
    }

    private synchronized void apiCall(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonParser().parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        String name = body.has("method") ? body.get("method").getAsString() : "";
        JsonElement data = body.get("data");
        if (data != null && data.isJsonPrimitive()) {
            data = new JsonParser().parse(data.getAsString());
        }
        JsonObject user = body.has("token") ? usersByToken.get(body.get("token").getAsString()) : null;
        log.add("call " + name + " " + (data == null ? "{}" : data));
        Call call = new Call(data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject(), user);
        Reply reply;
        if (methods.containsKey(name)) {
            reply = methods.get(name).handle(call);
        } else if (userMethods.containsKey(name)) {
            reply = user == null ? new Reply(401, "请先登录", null) : userMethods.get(name).handle(call);
        } else {
            reply = new Reply(404, "未知的方法: " + name, null);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", reply.code);
        out.addProperty("message", reply.message);
        out.add("data", new Gson().toJsonTree(reply.data));
        respond(exchange, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        JsonObject out = new JsonObject();
        byte[] content = type == null || !type.contains("boundary=") ? null
                : filePart(body, type.substring(type.indexOf("boundary=") + 9));
        if (content == null) {
            out.addProperty("code", 500);
            out.addProperty("message", "没有上传文件");
            out.addProperty("success", false);
        } else {
            String name = newId() + ".jpg";
            files.put(name, content);
            JsonObject result = new JsonObject();
            result.addProperty("imgUrl", baseUrl + "/files/" + name);
            out.addProperty("code", 200);
            out.addProperty("message", "上传成功");
            out.addProperty("success", true);
            out.add("result", result);
        }
        log.add("upload " + out);
        respond(exchange, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The bytes of the multipart part named "file", or null. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int start = text.indexOf(delimiter); start >= 0; start = text.indexOf(delimiter, start + 1)) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("name=\"file\"")) {
                return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private synchronized void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] content = name.startsWith("seed-") ? (name.endsWith(".png") ? SeedImage.png(name) : SeedImage.sound()) : files.get(name);
        if (content == null) {
            respond(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            respond(exchange, 200, name.endsWith(".png") || name.endsWith(".jpg") ? "image/jpeg" : "audio/wav", content);
        }
    }

    /** /qr/<id>.png: the QR picture of the kid with that id. */
    private synchronized void qr(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/qr/".length());
        byte[] content = name.endsWith(".png") ? CollectMethods.qrPicture(kids, name.substring(0, name.length() - 4)) : null;
        if (content == null) {
            respond(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            respond(exchange, 200, "image/png", content);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- accounts

    private void registerAccountMethods() {
        // action 1 registers, action 2 resets a password.
        method("sendVerifyCode", call -> {
            String phone = call.text("phone");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            verifyCodes.put(phone + "/" + call.number("action", 1), code);
            log.add("sms to " + phone + ": verify code " + code);
            return ok("验证码已发送", null);
        });
        // With a verifyCode this registers the phone; without one it logs in.
        method("login", call -> {
            String phone = call.text("phone");
            JsonObject user = usersByPhone.get(phone);
            if (call.data.has("verifyCode")) {
                if (user != null) {
                    return fail("该手机号已注册");
                }
                if (!checkCode(phone, 1, call.text("verifyCode"))) {
                    return fail("验证码错误");
                }
                user = new JsonObject();
                user.addProperty("id", newId());
                user.addProperty("phone", phone);
                user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
                user.addProperty("sex", "男");
                user.addProperty("createTime", now());
                usersByPhone.put(phone, user);
            } else if (user == null) {
                return fail("用户不存在");
            } else if (!user.get("password").getAsString().equals(call.text("password"))) {
                return fail("密码错误");
            }
            user.addProperty("password", call.text("password"));
            String token = "t" + newId() + random.nextInt(1000000);
            usersByToken.put(token, user);
            JsonObject reply = user.deepCopy();
            reply.addProperty("token", token);
            return ok(call.data.has("verifyCode") ? "注册成功" : "登录成功", reply);
        });
        method("forgetPassword", call -> {
            JsonObject user = usersByPhone.get(call.text("phone"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (!checkCode(call.text("phone"), 2, call.text("verifyCode"))) {
                return fail("验证码错误");
            }
            user.addProperty("password", call.text("password"));
            return ok("密码已重置", null);
        });
        userMethod("changePassword", call -> {
            if (!call.user.get("password").getAsString().equals(call.text("password"))) {
                return fail("原密码错误");
            }
            call.user.addProperty("password", call.text("newPassword"));
            return ok("密码修改成功", null);
        });
        userMethod("getUserInfo", call -> ok(publicUser(call.user)));
    }

    /** A code is good once. */
    private boolean checkCode(String phone, int action, String code) {
        return !code.isEmpty() && code.equals(verifyCodes.remove(phone + "/" + action));
    }
}
