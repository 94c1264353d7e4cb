// Stand-in for bm PhotoView (com.bm.library): an ImageView; enable() turns on its gestures, here the taps it already has.
package com.bm.library;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public void enable() {
        setClickable(true);
        setLongClickable(true);
    }
}
