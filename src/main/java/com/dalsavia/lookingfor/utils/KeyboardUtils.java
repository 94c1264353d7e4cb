/*
 * Hides the soft keyboard, and detects it by comparing the decor view's height with its visible
 * frame on every global layout pass, calling the listener only when the state flips.
 */
package com.dalsavia.lookingfor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Closes the soft keyboard that the view's window shows.
     */
    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public interface KeyboardListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }

    public static void setListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Kept separately for each registered listener. It starts false, so a keyboard already
            // open when setListener is called is reported on the first layout.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // The height hidden below the visible frame. For example, a height of 1920 with a
                // bottom of 1100 gives 820, which is above 1920 / 5 = 384, so the keyboard counts
                // as shown.
                int covered = root.getHeight() - visible.bottom;
                // More than a fifth of the window covered counts as the keyboard.
                boolean nowShown = covered > root.getHeight() / 5;
                // Only changes are reported, not every layout pass. The covered height passed on
                // hide is usually small.
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown) {
                        listener.onKeyboardShow(covered);
                    } else {
                        listener.onKeyboardHide(covered);
                    }
                }
            }
        });
    }
}
