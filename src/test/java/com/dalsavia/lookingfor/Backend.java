package com.dalsavia.lookingfor;

import android.os.Looper;

import com.dalsavia.lookingfor.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the tests, started once, with ApiClient pointed at it; and waiting for the
 * app's requests, which answer on the main looper.
 */
public final class Backend {
    public static final StubServer server;

    static {
        try {
            server = new StubServer();
            System.setProperty("lookingfor.baseUrl", server.start(0));
        } catch (IOException e) {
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
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting; server log: " + server.log());
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The verify code the server last sent to the phone, read from its log. */
    public static String lastCode(String phone) {
        List<String> log = server.log();
        Pattern pattern = Pattern.compile("sms to " + phone + ": verify code (\\d+)");
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher matcher = pattern.matcher(log.get(i));
            if (matcher.matches()) {
                return matcher.group(1);
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /** Stores a token as a logged-in user would have. */
    public static void setToken(String token) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", token);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
