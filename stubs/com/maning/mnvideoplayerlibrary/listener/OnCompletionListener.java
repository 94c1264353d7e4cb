// Stand-in for MNVideoPlayer's listener types (com.maning.mnvideoplayerlibrary): told when a video ends.
package com.maning.mnvideoplayerlibrary.listener;

import android.media.MediaPlayer;

public interface OnCompletionListener {
    void onCompletion(MediaPlayer mediaPlayer);
}
