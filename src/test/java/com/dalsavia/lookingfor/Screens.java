/*
 * Test helpers that reach screens, find views and feed gestures and results the way a user or the
 * system would. Most helpers end with Backend.idle or wait with Backend.await, so the app's
 * reaction is settled before the caller asserts. Views are found by walking the tree by text, or
 * after laying the root out at 1080×1920, because list rows only exist after a layout pass.
 * Results come back through answer, which consumes the next started-for-result intent, so a picker
 * must be opened by a tap before it is answered.
 */
package com.dalsavia.lookingfor;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dalsavia.lookingfor.ui.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;

/**
 * Screens reached as a user reaches them, and the gestures a user makes.
 */
final class Screens {
    private Screens() {
    }

    /** The main screen on the given tab, its requests answered. */
    static MainActivity mainOnTab(int tab) {
        // No token is set here, so the screen runs with whatever the test stored beforehand.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        android.widget.RadioGroup tabs = main.findViewById(R.id.rg_main_activity);
        tabs.getChildAt(tab).performClick();
        Backend.idle();
        return main;
    }

    /**
     * Returns the first fragment of the type in the support manager's list, or fails the test if
     * none is attached.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A finger drawn down (dy > 0) or up (dy < 0) across the layout. */
    static void pull(SmartRefreshLayout layout, int dy) {
        drag(layout, dy);
        Backend.idle();
    }

    /** The same gesture, with no wait for the app's answer before the next one. */
    static void drag(SmartRefreshLayout layout, int dy) {
        // All four events share down time t, 50 ms apart: half the distance, then all of it, then
        // the up where the last move ended. For example dy = 300 goes from y 100 to 250 to 400,
        // and dy = -300 goes from 600 to 300, staying inside the layout.
        long t = SystemClock.uptimeMillis();
        int x = 100;
        int y = dy > 0 ? 100 : 600;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Lays the view out at phone size, so lists make their rows. */
    static void layOut(View root) {
        // EXACTLY specs force 1080×1920 whatever the layout params ask, and layout places the root
        // at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Scrolls the list so the row shows, as a user's fling would. */
    static void scrollTo(ListView list, int position) {
        // The list is laid out before setSelection so it knows its height, and again after so the
        // rows at the new position are built.
        layOut(list.getRootView());
        list.setSelection(position);
        layOut(list.getRootView());
    }

    /** Taps the button with this text in the dialog shown last. */
    static void tapInLatestDialog(String text) {
        // The text must match in full. If there is no dialog, or the dialog has no such text, the
        // test fails.
        View button = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        button.performClick();
        Backend.idle();
    }

    static View find(View view, String text) {
        // Depth-first in child order. The first TextView whose whole text equals the given text
        // wins; buttons count, since Button extends TextView. Returns null when nothing matches.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A picture file, as the system picker would hand one back. */
    static java.io.File picture() {
        try {
            // Each call makes a new temp file holding a copy of no_data.png, so every pick is a
            // distinct file. The source path is relative and resolves against the working
            // directory, and an I/O error fails the test.
            java.io.File file = java.io.File.createTempFile("picked", ".png");
            java.nio.file.Files.copy(new java.io.File("src/main/res/mipmap-xhdpi/no_data.png").toPath(), file.toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view at the position of a laid out RecyclerView. */
    static View row(android.support.v7.widget.RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so a
        // position beyond the 1080×1920 area throws here.
        layOut(list.getRootView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tapping the child, delivered to its parent as a touch would be. */
    static void tap(android.view.ViewGroup parent, View child) {
        long t = SystemClock.uptimeMillis();
        // The point is the child's centre in the parent's coordinates, since getLeft and getTop
        // are parent-relative. Down and up are 20 ms apart, well inside a tap.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        Backend.idle();
    }

    static int count(android.support.v7.widget.RecyclerView list) {
        // A list with no adapter counts as empty instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Types into the comment popup shown last and sends it from the keyboard. */
    static void sendComment(android.app.Activity screen, String text) {
        android.widget.EditText box = (android.widget.EditText) org.robolectric.Shadows.shadowOf(screen.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.edit_text_commend_dialog);
        box.setText(text);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // Toasts are reset after the success toast, so the next send's wait cannot be met by this
        // one.
        Backend.await(() -> "发布评论成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        org.robolectric.shadows.ShadowToast.reset();
    }

    /** Hands the activity's started picker or screen a result, as the user's choice there would. */
    static void answer(android.app.Activity activity, int resultCode, android.content.Intent data) {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        // Consumes the next for-result start and answers it with that same intent, so the request
        // code the app used comes back with the result. If nothing was started for result, this
        // throws.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, data);
        Backend.idle();
    }

    /** Picks nine pictures, then one more: the grid keeps the nine and drops its add tile. */
    static void pickNineThenOneMore(android.app.Activity screen, android.support.v7.widget.RecyclerView grid) {
        // Nine pictures from tile 0 leave ten tiles, the nine plus the add tile. One more from
        // tile 9, the add tile, leaves nine.
        pick(screen, grid, 0, 9);
        org.junit.Assert.assertEquals(10, count(grid));
        pick(screen, grid, 9, 1);
        org.junit.Assert.assertEquals(9, count(grid));
    }

    /** Taps the picture grid's tile at the position and hands back that many pictures, as the picker would. */
    private static void pick(android.app.Activity screen, android.support.v7.widget.RecyclerView grid, int tile, int count) {
        tap(grid, row(grid, tile));
        // The first picture creates the ClipData and the loop adds count - 1 more, so a count of 9
        // gives nine items. They return as clip data, not as a data URI.
        android.content.ClipData clip = android.content.ClipData.newRawUri("p", android.net.Uri.fromFile(picture()));
        for (int i = 1; i < count; i++) {
            clip.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(picture())));
        }
        android.content.Intent picked = new android.content.Intent();
        picked.setClipData(clip);
        answer(screen, android.app.Activity.RESULT_OK, picked);
    }

    /**
     * Picks one picture and sends; its upload fails, as the file is gone by then, and the loading
     * dialog closes. The file comes back and the user sends again.
     */
    static void sendAgainAfterAFailedUpload(android.app.Activity screen, android.support.v7.widget.RecyclerView grid) {
        tap(grid, row(grid, 0));
        answer(screen, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture())));
        // The newest picked_ file in the cache dir is taken as the copy of the picture just handed
        // back.
        java.io.File picked = java.util.Arrays.stream(screen.getCacheDir().listFiles((dir, name) -> name.startsWith("picked_")))
                .max(java.util.Comparator.comparingLong(java.io.File::lastModified)).get();
        // Renaming it away makes the upload fail. Toasts are reset first, so the await below waits
        // for this send's toast and not an earlier one.
        java.io.File away = new java.io.File(picked.getPath() + ".away");
        org.junit.Assert.assertTrue(picked.renameTo(away));
        org.robolectric.shadows.ShadowToast.reset();
        screen.findViewById(R.id.send_post).performClick();
        Backend.await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // After the failure the loading dialog must be closed. The file is renamed back, and the
        // second send must finish the screen.
        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.junit.Assert.assertTrue(away.renameTo(picked));
        Backend.idle();
        screen.findViewById(R.id.send_post).performClick();
        Backend.await(screen::isFinishing);
    }

    static void clickRow(android.widget.AbsListView list, int position) {
        // The row view is built fresh from the adapter with no recycled view, and clicked with the
        // position also given as its id, whatever ids the adapter itself reports.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Backend.idle();
    }
}
