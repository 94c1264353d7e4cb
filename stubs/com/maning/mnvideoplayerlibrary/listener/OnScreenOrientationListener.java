// Stand-in for MNVideoPlayer's listener types (com.maning.mnvideoplayerlibrary): told when the player goes
// full screen (landscape) or back.
package com.maning.mnvideoplayerlibrary.listener;

public interface OnScreenOrientationListener {
    void orientation_landscape();

    void orientation_portrait();
}
