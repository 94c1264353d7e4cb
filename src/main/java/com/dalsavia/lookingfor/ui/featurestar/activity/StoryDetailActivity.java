/*
 * Shows one story's list of audio and video items fetched from the server, playing audio items
 * through a static MediaPlayer and video items through the embedded video player. The static
 * fields storyId, playingStoryId, playingIndex, isPaused and mediaPlayer outlive any one screen
 * instance, so reopening the story that is already playing restores its highlighted row, header
 * text and pause icon. initViews reads the intent extras, sets up both players and requests the
 * list, and showAudioList then builds the rows and the header. Row taps, the play icon and both
 * completion listeners all go through playItem, which switches the visible player, records which
 * story owns playingIndex and reports the play to the server.
 */
package com.dalsavia.lookingfor.ui.featurestar.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;
import com.maning.mnvideoplayerlibrary.utils.PlayerUtils;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.AudioItemBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.PageResultList;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.TimeFormatUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;
import com.dalsavia.lookingfor.widget.MNViderPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 故事音乐列表
 */
public class StoryDetailActivity extends MBaseActivity {

    @BindView(R.id.rv_music_content)
    RelativeLayout rvMusicContent;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_story_audio)
    ListView lvStoryAudio;
    @BindView(R.id.tv_title_story_detail)
    TextView tvTitleStoryDetail;
    @BindView(R.id.iv_play_icon)
    ImageView ivPlayIcon;
    @BindView(R.id.tv_play_count_story_detail)
    TextView tvPlayCountStoryDetail;
    @BindView(R.id.mn_videoplayer)
    MNViderPlayer mnViderPlayer;

    /**
     * Sent unchanged with every list request, so only the first page is ever fetched; the large
     * page size is what lets one request hold a whole story.
     */
    private int pageNumber = 1;
    private int pageSize = 2000;
    /**
     * Static, so it is shared by every instance of this screen. It is overwritten from the intent
     * in initViews, and the static completion listener compares it against playingStoryId.
     */
    public static String storyId;
    public static String coverImg;
    private List<AudioItemBean> audioList;
    private CommonAdapter<AudioItemBean> audioAdapter;
    /**
     * Stays "-1" until playItem runs for some story. playingIndex is only meaningful for the list
     * whose storyId equals this value.
     */
    public static String playingStoryId = "-1";
    /**
     * Position of the current item within the list of the story in playingStoryId, or -1 before
     * anything has played.
     */
    public static int playingIndex = -1;
    /**
     * Set to true only by the pause branch of onViewClicked. When it is true and the story
     * matches, playItem resumes the existing player instead of reloading the source.
     */
    public static boolean isPaused = false;
    /**
     * Kept across screen instances so audio can continue after leaving. It is set to null when a
     * video item starts, and initMediaPlayer recreates it lazily.
     */
    public static MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_story_detail;
    }

    @Override
    protected void initViews() {
        storyId = getIntent().getStringExtra("storyId");
        coverImg = getIntent().getStringExtra("coverImg");
        // The cover is loaded asynchronously and applied as the music area's background once it is
        // ready.
        Glide.with(this).load(coverImg).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                // View.setBackground exists only from API 16, so older devices keep the layout's
                // own background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rvMusicContent.setBackground(drawable);
                }
            }
        });

        // Both players are set up before the list is requested, because row taps made after the
        // list arrives call playItem, which uses both of them.
        initMediaPlayer();
        initVideoPlayer();
        loadAudioList();
    }

    @Override
    protected void initData() {
    }

    /**
     * Fetches the story's items. Only a 200 response with non-empty content replaces audioList and
     * redraws it. Other codes show the server message, and transport errors are only logged.
     */
    private void loadAudioList() {
        Map<String, Object> params = new HashMap<>();
        params.put("storyId", storyId);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        ResultCallback<HttpResult<PageResultList<AudioItemBean>>> resultCallback = new ResultCallback<HttpResult<PageResultList<AudioItemBean>>>() {
            @Override
            public void onSuccess(HttpResult<PageResultList<AudioItemBean>> httpResult) {
                if (httpResult.getCode() == 200) {
                    if (httpResult.getData() != null) {
                        // An empty result leaves audioList untouched, which means null on a first
                        // load, so the play icon stays inert.
                        if(httpResult.getData().getContent().size() > 0) {
                            audioList = httpResult.getData().getContent();
                            showAudioList();
                        }
                    }

                } else {
                    ToastUtils.show(StoryDetailActivity.this, httpResult.getMessage());
                }

            }
            @Override
            public void onError(String e) {
                Log.e("TAG", "onError: " + e);
            }
        };

        ApiClient.getInstance(this).getAudioList(new ProgressSubscriber<HttpResult<PageResultList<AudioItemBean>>>(resultCallback, this, true), params);

    }

    private void showAudioList() {
        if (audioList.size() > 0) {
            audioAdapter = new CommonAdapter<AudioItemBean>(this, R.layout.item_list_audio_item) {

                @Override
                public void convert(ViewHolder holder, AudioItemBean t, int position) {
                    super.convert(holder, t, position);
                    holder.setText(R.id.tv_title_audio, t.getTitle());
                    holder.setText(R.id.tv_time_long_audio, TimeFormatUtils.formatTime(t.getLength()));
                    ImageView animationView = (ImageView) holder.getConvertView().findViewById(R.id.animation_iv);
                    animationView.setImageResource(R.drawable.music_animlist);

                    final AnimationDrawable drawable = (AnimationDrawable) animationView.getDrawable();
                    // Rows are recycled, so every branch resets visibility and background.
                    // Otherwise a reused row would keep a highlight from an earlier position. The
                    // current row animates while playing, keeps its highlight with a frozen
                    // animation while paused, and every other row is plain.
                    if(position == playingIndex && !isPaused && playingStoryId.equals(storyId)) {
                        animationView.setVisibility(View.VISIBLE);
                        drawable.start();
                        holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.colorE2E2E2));
                    } else if(position == playingIndex && isPaused && playingStoryId.equals(storyId)){
                        animationView.setVisibility(View.VISIBLE);
                        drawable.stop();
                        holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.colorE2E2E2));
                    } else {
                        animationView.setVisibility(View.GONE);
                        holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.transparent));
                    }

                }
            };
            lvStoryAudio.setAdapter(audioAdapter);
            audioAdapter.setData(audioList);
            lvStoryAudio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.i("TAG--", "onItemClick: " + position);
                    playingIndex = position;
                    // Clearing the pause flag makes playItem reset and prepare the tapped item
                    // instead of resuming whatever the player last held.
                    isPaused = false;
                    playItem(playingIndex);
                    // Redraws all rows so the highlight moves from the old position to the new
                    // one.
                    audioAdapter.notifyDataSetChanged();
                    Log.i("TAG--", "onItemClick: " + playingIndex + "---" + position);
                }
            });

        }

        // The header follows the item that is playing only when it belongs to this story and its
        // index fits this list. Example: returning to the same story with playingIndex 3 of 10
        // shows item 3 with the pause icon, while any other story shows item 0 with the play icon.
        if (playingStoryId != null && playingStoryId.equals(storyId) && playingIndex > -1 && playingIndex < audioList.size()) {
            tvTitleStoryDetail.setText(audioList.get(playingIndex).getTitle());
            tvPlayCountStoryDetail.setText("▶︎ " + audioList.get(playingIndex).getPlayCnt());
            ivPlayIcon.setImageResource(R.mipmap.icon_pause_audio);
        } else {
            tvTitleStoryDetail.setText(audioList.get(0).getTitle());
            tvPlayCountStoryDetail.setText("▶︎ " + audioList.get(0).getPlayCnt());
            ivPlayIcon.setImageResource(R.mipmap.icon_play_audio);
        }

    }

    /**
     * Reuses the static player if one exists, but re-registers every listener each time. The
     * listeners refer to this screen instance, and onDestroy clears them.
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                Log.i("TAG--", "onSeekComplete: " + mp.getCurrentPosition());
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false tells MediaPlayer the error was not handled, which makes it
                // invoke the completion listener, so a failing track moves on to the next item.
                return false;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Audio and video completions each advance only for their own item type, so one
                // finished item moves forward once. A track of another story, or one that ends
                // before this story's list has loaded, does not move on through this list.
                if (audioList == null || !storyId.equals(playingStoryId)) {
                    return;
                }
                // Only audio items advance here. Video items advance in the video player's own
                // completion listener, so each finished item moves forward once.
                if (!audioList.get(playingIndex).isVideo()) {
                    // Wraps to the start. With 5 items, index 2 becomes 3 and index 4 becomes 0.
                    playingIndex = playingIndex < audioList.size() - 1 ? playingIndex + 1 : 0;
                    Log.i("TAG--", "music onCompletion: " + playingIndex);
                    playItem(playingIndex);
                    if (audioAdapter != null) {
                        audioAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initVideoPlayer() {
        // Portrait size uses the full screen width and a fixed height taken from the dimension
        // resource. The same values are reapplied when returning to portrait.
        mnViderPlayer.setWidthAndHeightProportion(PlayerUtils.getScreenWidth(this), (int) getResources().getDimension(R.dimen.y455));
        mnViderPlayer.setIsNeedBatteryListen(true);
        mnViderPlayer.setIsNeedNetChangeListen(true);
        mnViderPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Mirrors the audio completion handler, but acts only when the current item is a
                // video, then plays the next item with the same wrap-around.
                if (audioList.get(playingIndex).isVideo()) {
                    playingIndex = playingIndex < audioList.size() - 1 ? playingIndex + 1 : 0;
                    Log.i("TAG--", "video onCompletion: " + playingStoryId);
                    playItem(playingIndex);
                    if (audioAdapter != null) {
                        audioAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mnViderPlayer.setOnScreenOrientationListener(new OnScreenOrientationListener() {
            @Override
            public void orientation_landscape() {
                // Landscape gives the player the whole screen, so the toolbar is hidden until
                // orientation_portrait shows it again.
                toolbar.setVisibility(View.GONE);
                Toast.makeText(StoryDetailActivity.this, "横屏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void orientation_portrait() {
                //设置竖屏的时候的宽高
                mnViderPlayer.setWidthAndHeightProportion(PlayerUtils.getScreenWidth(StoryDetailActivity.this), (int) getResources().getDimension(R.dimen.y455));
                Toast.makeText(StoryDetailActivity.this, "竖屏", Toast.LENGTH_SHORT).show();
                toolbar.setVisibility(View.VISIBLE);
            }
        });

        mnViderPlayer.setOnNetChangeListener(new OnNetChangeListener() {
            @Override
            public void onWifi(MediaPlayer player) {
            }

            @Override
            public void onMobile(MediaPlayer player) {
                // Mobile data only triggers a warning toast, and playback is not stopped.
                Toast.makeText(StoryDetailActivity.this, "请注意,当前网络状态为3G/4G网络", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNoAvailable(MediaPlayer player) {
                Toast.makeText(StoryDetailActivity.this, "当前网络不可用,检查网络设置", Toast.LENGTH_LONG).show();
            }

        });
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back returns the player to portrait and keeps the screen open. A second
        // Back leaves normally.
        if (mnViderPlayer.isFullScreen()) {
            mnViderPlayer.setOrientationPortrait();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Plays the item at playPosition in whichever player matches its type, then marks this story
     * as the owner of playingIndex and reports the play.
     */
    private void playItem(int playPosition) {
        Log.i("TAG--", "playVideo: " + playPosition);
        String path = audioList.get(playPosition).getAudio();

        // getAudio holds the media URL for both item types.
        if (audioList.get(playPosition).isVideo()) {
            if (mnViderPlayer == null) {
                initVideoPlayer();
            }
            mnViderPlayer.setDataSource(path, audioList.get(playPosition).getTitle());
            mnViderPlayer.playVideo(path, audioList.get(playPosition).getTitle());
            if (rvMusicContent != null && mnViderPlayer != null) {
                rvMusicContent.setVisibility(View.GONE);
                mnViderPlayer.setVisibility(View.VISIBLE);
            }
            // A video takes over, so the static audio player is stopped and dropped, preventing
            // sound from both players at once. The next audio item builds a fresh one.
            if (playingIndex > -1 && mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer = null;
                isPaused = false;
            }

        } else {
            if (rvMusicContent != null && mnViderPlayer != null) {
                rvMusicContent.setVisibility(View.VISIBLE);
                mnViderPlayer.setVisibility(View.GONE);
            }
            try {
                if (mediaPlayer == null) {
                    initMediaPlayer();
                }
                // Resuming keeps the prepared source and position, which is only valid when the
                // paused track belongs to this story.
                if (isPaused && playingStoryId.equals(storyId)) {
                    if(ivPlayIcon != null) {
                        ivPlayIcon.setImageResource(R.mipmap.icon_pause_audio);
                    }
                    mediaPlayer.start();
                } else {
                    // reset returns the player to its idle state, the only state in which
                    // setDataSource is allowed. prepare then loads the source synchronously before
                    // start.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    if(ivPlayIcon != null) {
                        ivPlayIcon.setImageResource(R.mipmap.icon_pause_audio);
                    }
                }
                isPaused = false;
            } catch (IOException e) {
                Log.i("TAG--", "playVideo: " + e.toString());
            }
            if (playingIndex > -1 && tvTitleStoryDetail != null && tvPlayCountStoryDetail != null) {
                tvTitleStoryDetail.setText(audioList.get(playingIndex).getTitle());
                tvPlayCountStoryDetail.setText("▶︎ " + audioList.get(playingIndex).getPlayCnt());
            }
        }
        // Every caller sets playingIndex to a non-negative position before calling, so from here
        // on this story owns the shared index.
        if (playingIndex > -1) {
            playingStoryId = storyId;
        }
        if (rvMusicContent != null) {
            // Runs on every call, including a resume after pause, so each play or resume is
            // reported once.
            recordPlay(audioList.get(playPosition).getId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio keeps playing in the background when the screen pauses. Only this story's current
        // video item drops the audio player.
        if (playingIndex > -1 && playingStoryId.equals(storyId) && audioList.get(playingIndex).isVideo()) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer = null;
                isPaused = false;
            }
        }
        // The video always pauses with the screen, whatever state the audio is in.
        if (mnViderPlayer != null) {
            mnViderPlayer.pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the video player is released here. The static MediaPlayer survives the activity,
        // without the listeners that would keep this screen.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnSeekCompleteListener(null);
        }
        if (mnViderPlayer != null) {
            // The reference is cleared so that later checks against null skip the destroyed
            // player.
            mnViderPlayer.destroyVideo();
            mnViderPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Reports one play of audioId. The response body is ignored and failures are only logged.
     */
    private void recordPlay(String audioId) {
        Map<String, Object> params = new HashMap<>();
        params.put("audioId", audioId);
        ResultCallback<HttpResult> resultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {

            }

            @Override
            public void onError(String e) {
                Log.e("TAG", "onError: " + e);
            }
        };
        ApiClient.getInstance(this).playAudio(new ProgressSubscriber<HttpResult>(resultCallback, this, true), params);
    }

    /**
     * Toggles playback. Pausing applies only when the static player is playing this story's audio.
     * Otherwise playback starts or resumes from this story's list.
     */
    @OnClick(R.id.iv_play_icon)
    public void onViewClicked() {
        if (mediaPlayer.isPlaying() && playingStoryId.equals(storyId)) {
            isPaused = true;
            mediaPlayer.pause();
            ivPlayIcon.setImageResource(R.mipmap.icon_play_audio);
        } else {
            // Nothing can play before this story's list has loaded, or when it has no items.
            if (audioList == null) {
                return;
            }
            // Example: paused at item 3 of this story, the index is kept and playItem resumes it.
            // If another story owned the index, playback starts at item 0 with a freshly loaded
            // source.
            if(playingIndex <= 0 || !playingStoryId.equals(storyId)) {
                playingIndex = 0;
            }
            ivPlayIcon.setImageResource(R.mipmap.icon_pause_audio);
            playItem(playingIndex);
        }
        if (audioAdapter != null) {
            // Refreshes the rows so the highlight and animation match the new playing or paused
            // state.
            audioAdapter.notifyDataSetChanged();
        }
    }
}
