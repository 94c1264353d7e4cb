/*
 * Starts one server per test run in its static initializer and routes the app's RxJava io work
 * through a counting pool, so finishRequests can tell when no request is left. await drives the
 * main looper while polling a condition, and lastCode reads codes from the server log. call, data,
 * newUser and loggedIn let tests set up accounts directly over HTTP, without going through the
 * screens.
 */
package com.dalsavia.lookingfor;

import android.os.Looper;

import com.dalsavia.lookingfor.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the tests, started once, with ApiClient pointed at it; and waiting for the
 * app's requests, which answer on the main looper. The requests run on an io pool of the tests' own, so
 * that each test can wait until none is left in flight.
 */
public final class Backend {
    /**
     * Set in the static initializer; its log feeds lastCode and the timeout message.
     */
    public static final StubServer server;

    /**
     * A cached pool adds a thread per concurrent request, so no request waits for another to
     * finish.
     */
    private static final ExecutorService io = Executors.newCachedThreadPool();
    /** Counted up when io work is handed to the pool and down when it has run. */
    private static final AtomicInteger inFlight = new AtomicInteger();

    static {
        final Scheduler ioScheduler = Schedulers.from(work -> {
            // Counted before the handoff, so the count cannot read 0 while work is queued but not
            // yet started.
            inFlight.incrementAndGet();
            io.execute(() -> {
                try {
                    work.run();
                } finally {
                    // Done in finally, so work that throws still counts down and cannot hang
                    // finishRequests.
                    inFlight.decrementAndGet();
                }
            });
        });
        // Every Schedulers.io() call in the app now returns the counting scheduler.
        RxJavaHooks.setOnIOScheduler(scheduler -> ioScheduler);
        try {
            server = new StubServer();
            // The returned base address becomes both the app's base URL and its QR host.
            String base = server.start(0);
            System.setProperty("lookingfor.baseUrl", base);
            System.setProperty("lookingfor.qrHost", base);
        } catch (IOException e) {
            // A failed start fails class initialisation, so every later use of Backend in the run
            // fails too.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Backend() {
    }

    /** Starts the server and points ApiClient at it, before the app makes its first request. */
    public static void start() {
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) {
        // Ten seconds of real time, since the io threads run in real time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting; server log: " + server.log());
                }
                // Each round runs what the io threads have posted to the main looper, then sleeps
                // briefly to let them progress.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Only exceptions from the condition or the sleep are wrapped here; the AssertionError
            // from fail is an Error and passes the catch unchanged.
            throw new AssertionError(e);
        }
        // A final idle runs callbacks posted after the condition last became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The verify code the server last sent to the phone, read from its log. */
    public static String lastCode(String phone) {
        List<String> log = server.log();
        Pattern pattern = Pattern.compile("sms to " + phone + ": verify code (\\d+)");
        // Scans newest first, so a phone sent several codes gets the latest: with lines for codes
        // 111 and then 222, 222 is returned.
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher matcher = pattern.matcher(log.get(i));
            // matches requires the whole log line to fit the pattern.
            if (matcher.matches()) {
                return matcher.group(1);
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /** Posts one call to the server as the app does, and returns its reply. */
    public static JsonObject call(String token, String method, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("method", method);
        body.add("data", data);
        try {
            // Writing to the output stream turns the request into a POST to the app's API path.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("lookingfor.baseUrl") + "/pss/front/apiCall").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A data object from key, value pairs. */
    public static JsonObject data(Object... pairs) {
        JsonObject data = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // Arguments alternate key and value: data("phone", p, "action", 1) gives
            // {"phone":p,"action":1}.
            data.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        return data;
    }

    private static int users = 0;

    /** Registers a new user on the server and returns the token of its login. */
    public static String newUser() {
        // The 1390000 prefix keeps these phones apart from AccountTest's 1380000 ones; the first
        // call gives 13900000000.
        String phone = String.format("1390000%04d", users++);
        call("", "sendVerifyCode", data("phone", phone, "action", 1));
        // A login carrying the verify code registers the phone with the password pw.
        call("", "login", data("phone", phone, "password", "pw", "verifyCode", lastCode(phone)));
        // A second login by password alone returns the token under data.token.
        return call("", "login", data("phone", phone, "password", "pw")).getAsJsonObject("data").get("token").getAsString();
    }

    /** Logs a new user in on this device, as the app does after a login, and returns the token. */
    public static String loggedIn() {
        String token = newUser();
        setToken(token);
        return token;
    }

    /** Stores a token as a logged-in user would have. */
    public static void setToken(String token) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", token);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until every request of the app has been answered and its callbacks, with the
     * requests that they start, have run; a request still in flight after ten seconds fails the test.
     */
    public static void finishRequests() {
        // Both must hold at once, no io work pending and nothing queued on the main looper, since
        // callbacks can start new requests.
        await(() -> inFlight.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
