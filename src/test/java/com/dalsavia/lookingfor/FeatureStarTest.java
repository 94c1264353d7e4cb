/*
 * Drives the channel screens under Robolectric: the channel list opened from the main tab, the
 * recommend page and per-channel lists, story search, and the story detail screen's playback.
 * StoryDetailActivity keeps its playback state in static fields (playingStoryId, playingIndex,
 * isPaused, mediaPlayer). Those fields are shared by every instance and outlive a single screen,
 * so the @Before method resets them and each test reads them directly to see what is playing.
 * Playback timing comes from the shadow media player's fixed one-second duration, and tests move
 * it forward by advancing the main looper's clock.
 */
package com.dalsavia.lookingfor;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.featurestar.FeatureStarActivity;
import com.dalsavia.lookingfor.ui.featurestar.activity.SearchStoryActivity;
import com.dalsavia.lookingfor.ui.featurestar.activity.StoryDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeatureStarTest extends AppTest {

    /** The device plays each item for a second. */
    @Before
    public void mediaPlays() {
        // Every data source reports a 1000 ms duration with zero preparation delay. Idling the
        // main looper for 1100 ms therefore finishes exactly one item, which the playback tests
        // rely on.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Static playback state would otherwise carry a player or index from an earlier test into
        // this one. The string "-1" and the index -1 are the values
        // playIconWaitsForAStoryWithItems expects when nothing has started.
        StoryDetailActivity.playingStoryId = "-1";
        StoryDetailActivity.playingIndex = -1;
        StoryDetailActivity.isPaused = false;
        StoryDetailActivity.mediaPlayer = null;
    }

    /**
     * Robolectric records started activities instead of launching them. The click on com_future on
     * the main screen is therefore followed by building FeatureStarActivity from the exact intent
     * the main screen fired.
     */
    private static FeatureStarActivity channels(MainActivity main) {
        click(main, R.id.com_future);
        Intent open = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FeatureStarActivity.class, open).setup().get();
    }

    /**
     * Opens a story with a dummy cover extra and returns only once the audio list has an adapter,
     * meaning the story's items have arrived. Callers can then read counts and titles directly.
     */
    private static StoryDetailActivity story(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivity.class).putExtra("storyId", id).putExtra("coverImg", "c");
        StoryDetailActivity screen = Robolectric.buildActivity(StoryDetailActivity.class, intent).setup().get();
        ListView items = screen.findViewById(R.id.lv_story_audio);
        Backend.await(() -> items.getAdapter() != null);
        return screen;
    }

    @Test
    public void channelsRecommendPageAndChannelPagesOpenStories() {
        Backend.loggedIn();
        FeatureStarActivity screen = channels(Screens.mainOnTab(2));
        ViewPager pager = screen.findViewById(R.id.vp_feature_star);
        Backend.await(() -> pager.getAdapter() != null);
        // The outer pager holds four channel pages; page 0 is the recommend page and page 2 is the
        // channel titled as checked here.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("童话", pager.getAdapter().getPageTitle(2));

        ViewPager recommended = screen.findViewById(R.id.vp_recommend);
        ListView sections = screen.findViewById(R.id.lv_recommend_feature);
        Backend.await(() -> recommended.getAdapter() != null && sections.getAdapter() != null);
        // The recommend page holds a three-page banner pager and a list of three sections, all
        // filled from the backend.
        assertEquals(3, recommended.getAdapter().getCount());
        assertEquals(3, sections.getAdapter().getCount());
        // Passing a null convertView makes the adapter inflate a fresh row, so its title and grid
        // can be inspected without laying out the list.
        View firstSection = sections.getAdapter().getView(0, null, sections);
        assertEquals("儿歌", ((android.widget.TextView) firstSection.findViewById(R.id.tv_recommend_title)).getText().toString());
        GridView grid = firstSection.findViewById(R.id.gv_recommend_type);
        // Cell 1 of the first section's grid must open the story detail screen for story st2.
        Screens.clickRow(grid, 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("st2", open.getStringExtra("storyId"));
        // Tapping the third section's description link moves the outer pager. Section index 2
        // lands on page 3, so the section order follows the channel pages after the recommend
        // page.
        sections.getAdapter().getView(2, null, sections).findViewById(R.id.tv_recommend_title_desc).performClick();
        Backend.idle();
        assertEquals(3, pager.getCurrentItem());

        pager.setCurrentItem(1);
        Backend.idle();
        // The second fragment held by the support fragment manager is read as the page-1 channel.
        // Its list must reach four rows, and row 3 opens st4.
        ListView channel = (ListView) screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_story_content);
        Backend.await(() -> channel.getAdapter() != null && channel.getAdapter().getCount() == 4);
        Screens.clickRow(channel, 3);
        assertEquals("st4", shadowOf(screen).getNextStartedActivity().getStringExtra("storyId"));
        click(screen, R.id.ll_search);
        assertEquals(SearchStoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchStoriesByKeywordAndTypedText() {
        // The hot-keyword grid loads five entries. A typed query returns four results, while the
        // last keyword returns none and shows a not-found toast.
        SearchStoryActivity screen = Robolectric.setupActivity(SearchStoryActivity.class);
        GridView keywords = screen.findViewById(R.id.gv_hot_keyword_story);
        Backend.await(() -> keywords.getAdapter() != null && keywords.getAdapter().getCount() == 5);
        EditText box = screen.findViewById(R.id.et_search_story);
        box.setText("小");
        // The keyboard's search action, not the text change, is what starts the query; without
        // this call the result list would not fill.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = screen.findViewById(R.id.lv_search_story_result);
        Backend.await(() -> results.getAdapter().getCount() == 4);
        Screens.clickRow(results, 0);
        assertEquals("st1", shadowOf(screen).getNextStartedActivity().getStringExtra("storyId"));
        Screens.clickRow(keywords, 4);
        Backend.await(() -> "没有找到相关故事".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // An empty search clears the earlier four results rather than keeping them.
        assertEquals(0, results.getAdapter().getCount());
    }

    @Test
    public void playingAStoryMovesOnAndReportsPlays() {
        Backend.loggedIn();
        // The main activity is built before the story so that destroying it at the end can be
        // shown to release the shared player.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StoryDetailActivity screen = story("st1");
        ListView items = screen.findViewById(R.id.lv_story_audio);
        assertEquals(3, items.getAdapter().getCount());
        assertEquals("小星星 第1集", text(screen, R.id.tv_title_story_detail));
        Screens.clickRow(items, 1);
        // Selecting row 1 plays item a2 and switches the title to episode 2; the server log
        // confirms which audio id was requested.
        Backend.await(() -> Backend.server.log().contains("call playAudio {\"audioId\":\"a2\"}"));
        assertTrue(StoryDetailActivity.mediaPlayer.isPlaying());
        assertEquals("小星星 第2集", text(screen, R.id.tv_title_story_detail));

        // The play icon toggles between pause and resume. A pause both stops the player and sets
        // the static isPaused flag.
        click(screen, R.id.iv_play_icon);
        assertTrue(!StoryDetailActivity.mediaPlayer.isPlaying() && StoryDetailActivity.isPaused);
        click(screen, R.id.iv_play_icon);
        assertTrue(StoryDetailActivity.mediaPlayer.isPlaying());

        // 1100 ms is just past the 1000 ms item length, so one completion fires and playback
        // advances from index 1 to 2.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(2, StoryDetailActivity.playingIndex);
        assertEquals("小星星 第3集", text(screen, R.id.tv_title_story_detail));
        // From index 2, the last of three items, a further completion wraps playback back to index
        // 0.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(0, StoryDetailActivity.playingIndex);

        // While a story is playing, a fresh channel screen shows the music icon. Tapping it
        // reopens the playing story, st1.
        FeatureStarActivity channels = Robolectric.setupActivity(FeatureStarActivity.class);
        assertEquals(View.VISIBLE, channels.findViewById(R.id.ll_main_music_icon).getVisibility());
        click(channels, R.id.ll_main_music_icon);
        assertEquals("st1", shadowOf(channels).getNextStartedActivity().getStringExtra("storyId"));

        // The player is captured first because destroying the main activity nulls the static
        // field. The shadow END state shows the player was released, not just dropped.
        MediaPlayer player = StoryDetailActivity.mediaPlayer;
        main.pause().stop().destroy();
        assertNull(StoryDetailActivity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void leavingAShorterStoryKeepsAnotherStorysLaterItemPlaying() {
        StoryDetailActivity first = story("st1");
        Screens.clickRow(first.findViewById(R.id.lv_story_audio), 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivity.class).putExtra("storyId", "st2").putExtra("coverImg", "c");
        ActivityController<StoryDetailActivity> shorter = Robolectric.buildActivity(StoryDetailActivity.class, intent).setup();
        ListView items = shorter.get().findViewById(R.id.lv_story_audio);
        Backend.await(() -> items.getAdapter() != null && items.getAdapter().getCount() == 1);
        shorter.get().onBackPressed();
        shorter.pause().stop().destroy();
        assertEquals("st1", StoryDetailActivity.playingStoryId);
        assertEquals(2, StoryDetailActivity.playingIndex);
        assertTrue(StoryDetailActivity.mediaPlayer.isPlaying());
        // After a full item length the index is still 2. This shows that leaving the shorter story
        // did not move or reset the other story's position.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(2, StoryDetailActivity.playingIndex);
    }

    @Test
    public void playIconWaitsForAStoryWithItems() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivity.class).putExtra("storyId", "st0").putExtra("coverImg", "c");
        StoryDetailActivity screen = Robolectric.buildActivity(StoryDetailActivity.class, intent).setup().get();
        Backend.finishRequests();
        click(screen, R.id.iv_play_icon);
        assertEquals(-1, StoryDetailActivity.playingIndex);
    }

    @Test
    public void aVideoItemPlaysInTheVideoPlayer() {
        StoryDetailActivity screen = story("st8");
        ListView items = screen.findViewById(R.id.lv_story_audio);
        Screens.clickRow(items, 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mn_videoplayer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_music_content).getVisibility());
        Screens.clickRow(items, 0);
        assertEquals(View.GONE, screen.findViewById(R.id.mn_videoplayer).getVisibility());
        assertTrue(StoryDetailActivity.mediaPlayer.isPlaying());
    }
}
