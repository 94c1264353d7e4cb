/*
 * The base of the UI tests. It makes sure the server is up before each test and drains outstanding
 * requests after it. It also gives helpers that type into, tap and read views by id.
 */
package com.dalsavia.lookingfor;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric with the backend stand-in started first, and taps and types as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startBackend() {
        // Calling any Backend method runs its static initializer once, and that initializer starts
        // the server.
        Backend.start();
    }

    /**
     * Runs what the test's taps left queued, such as ButterKnife re-enabling clicks, and waits for the
     * app's requests, so that none answers into the next test.
     */
    @After
    public void settle() {
        Backend.finishRequests();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the tap runs whatever the click handler posted to the main looper before
        // the test goes on.
        Backend.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
