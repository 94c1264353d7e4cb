/*
 * A FrameLayout that builds its own surface and title views and plays one MediaPlayer at a time.
 * playVideo stores the URL, releases any previous player, prepares a new one asynchronously and
 * starts it once prepared. It then reports the current network when asked to. The fullScreen flag
 * is kept by the two orientation methods, which the frame's click listener alternates. getContext
 * is cast to Activity, so the player must be built with an activity context.
 */
package com.dalsavia.lookingfor.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;

import java.io.IOException;

/**
 * Plays one video URL on a surface under its title. A tap toggles full screen (landscape), which the
 * orientation listener hears; the completion listener hears the end of the video.
 */
public class MNViderPlayer extends FrameLayout {
    /**
     * Added first, so the title view added after it is drawn on top.
     */
    private final SurfaceView surfaceView;
    private final TextView titleView;
    private MediaPlayer mediaPlayer;
    private OnCompletionListener onCompletionListener;
    private OnScreenOrientationListener onScreenOrientationListener;
    private OnNetChangeListener onNetChangeListener;
    /**
     * Gates reportNetwork together with the listener; read at each playVideo.
     */
    private boolean needNetChangeListen;
    /**
     * Set only by the orientation methods, so it follows the requested orientation, not the
     * device's actual one.
     */
    private boolean fullScreen;
    private String url;

    public MNViderPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setBackgroundColor(Color.BLACK);
        // The whole frame takes the tap, so any touch on the video toggles full screen.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreen) {
                    setOrientationPortrait();
                } else {
                    setOrientationLandscape();
                }
            }
        });
    }

    /**
     * Despite the name, this sets absolute width and height in pixels. It does nothing while
     * getLayoutParams returns null.
     */
    public void setWidthAndHeightProportion(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** The battery level is not shown by this player. */
    public void setIsNeedBatteryListen(boolean need) {
    }

    public void setIsNeedNetChangeListen(boolean need) {
        needNetChangeListen = need;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnScreenOrientationListener(OnScreenOrientationListener listener) {
        onScreenOrientationListener = listener;
    }

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        onNetChangeListener = listener;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private void setOrientationLandscape() {
        // The flag is set before the rotation request and the listener, so the listener already
        // sees isFullScreen as true.
        fullScreen = true;
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (onScreenOrientationListener != null) {
            onScreenOrientationListener.orientation_landscape();
        }
    }

    public void setOrientationPortrait() {
        fullScreen = false;
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (onScreenOrientationListener != null) {
            onScreenOrientationListener.orientation_portrait();
        }
    }

    /**
     * Only records the URL and shows the title; nothing plays until playVideo.
     */
    public void setDataSource(String url, String title) {
        this.url = url;
        titleView.setText(title);
    }

    /** Starts the given video from its beginning, dropping any video that was playing. */
    public void playVideo(String url, String title) {
        // The URL is stored before the old player is released, and the new player reads it from
        // the field.
        setDataSource(url, title);
        // Releases any previous player, so two never play at once.
        destroyVideo();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        // prepareAsync returns at once; playback starts here, in the prepared callback.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        SurfaceHolder holder = surfaceView.getHolder();
        // The display is attached only if the surface is already valid at this call.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            mediaPlayer.setDisplay(holder);
        }
        try {
            mediaPlayer.setDataSource(this.url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            destroyVideo();
            return;
        }
        // Reported once per playVideo, from the network state at that moment; later changes are
        // not watched.
        reportNetwork();
    }

    private void reportNetwork() {
        if (!needNetChangeListen || onNetChangeListener == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            onNetChangeListener.onNoAvailable(mediaPlayer);
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            onNetChangeListener.onWifi(mediaPlayer);
        } else {
            // Any other connected type, such as Ethernet, is reported as mobile.
            onNetChangeListener.onMobile(mediaPlayer);
        }
    }

    public void pauseVideo() {
        // A no-op when there is no player or it is not playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void destroyVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulled after release, so later pause or destroy calls do nothing and never touch a
            // released player.
            mediaPlayer = null;
        }
    }
}
