/*
 * Checks the duration formatter, MD5 and URL codec helpers with fixed inputs. It also checks that
 * Back on a LoadingHandler dialog runs the handler's cancel callback and finishes the activity it
 * was built with. Only that last test needs a screen, so it builds NewsDetailActivity with a news
 * id and type.
 */
package com.dalsavia.lookingfor;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.dalsavia.lookingfor.api.LoadingHandler;

import com.dalsavia.lookingfor.ui.index.activity.NewsDetailActivity;
import com.dalsavia.lookingfor.utils.Md5Utils;
import com.dalsavia.lookingfor.utils.TimeFormatUtils;
import com.dalsavia.lookingfor.utils.UrlCodec;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the screens rest on: how lengths, passwords and user text are written, and what Back on a
 * loading dialog does.
 */
public class RulesTest extends AppTest {

    @Test
    public void audioLengthsAreMinutesAndSecondsThenHours() {
        // Input is in seconds: 95 is 1 min 35 s, giving 01:35. 3725 is 1 h 2 min 5 s, which adds
        // an hour field: 01:02:05. 360000 s is 100 hours and is held at 99:59:59.
        assertEquals("00:00", TimeFormatUtils.formatTime(0));
        assertEquals("01:35", TimeFormatUtils.formatTime(95));
        assertEquals("01:02:05", TimeFormatUtils.formatTime(3725));
        assertEquals("99:59:59", TimeFormatUtils.formatTime(100 * 3600));
    }

    @Test
    public void passwordsGoOutAsLowerCaseMd5AndUserTextUrlEncoded() {
        // The expected value is the 32-character lowercase hex MD5 digest of abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        assertEquals("", Md5Utils.md5(""));
        String encoded = UrlCodec.encode("今天 好&");
        // The encoded text contains neither the space nor the ampersand, and decoding restores the
        // original exactly, Chinese characters included.
        assertFalse(encoded.contains(" ") || encoded.contains("&"));
        assertEquals("今天 好&", UrlCodec.decode(encoded));
    }

    @Test
    public void backOnTheLoadingDialogCancelsTheRequestAndLeavesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("newsId", "n1").putExtra("type", 1);
        NewsDetailActivity screen = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        boolean[] cancelled = {false};
        // Sends message 1 to a handler built on the screen with a cancel callback; the dialog
        // shows after Backend.idle. The one-element array lets the lambda record that it ran.
        new LoadingHandler(screen, () -> cancelled[0] = true, true).obtainMessage(1).sendToTarget();
        Backend.idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // One Back key-down must dismiss the dialog, run the callback and finish the screen.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(loading.isShowing());
        assertTrue(cancelled[0]);
        assertTrue(screen.isFinishing());
    }
}
