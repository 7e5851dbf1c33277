/*
 * Runs the video, favourites and help screens under Robolectric and checks what they show, store
 * and start. The video helper builds ActivityVid with the yid and ycontent extras. addFavourite
 * writes straight to the shared FavoritesStore. sharedText reads the shared text back out of the
 * chooser that a share button starts. Screens and store use the same application, so a click on a
 * screen shows up in store counts, and favourites added to the store show up on screen.
 * InterstitialAd.testFill is static, so noFill clears it after every test to keep a filled ad from
 * leaking into the next.
 */
package com.seltara.sivaji.ganesan.old.songs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.songs.videos.model.FavoriteVideo;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;
import com.seltara.sivaji.ganesan.old.songs.activity.ActivityFav;
import com.seltara.sivaji.ganesan.old.songs.activity.ActivityVid;
import com.seltara.sivaji.ganesan.old.songs.activity.HelpActivity;
import com.seltara.sivaji.ganesan.old.songs.constants.FavoritesStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 to 12: the video screen, sharing, favourites, back from a video, the favourites and help screens. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndFavouritesTest {
    /**
     * Opened on the test's application, the same one the activities get, so it reads and writes
     * the same favourites; the counts assume each test starts with none.
     */
    private final FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication());

    @After
    public void noFill() {
        InterstitialAd.testFill = false;
    }

    private static ActivityVid video(String id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVid.class)
                .putExtra("yid", id).putExtra("ycontent", title);
        // setup() takes the activity through create, start, resume and visible, so the title is
        // set and the player has its video before the helper returns.
        return Robolectric.buildActivity(ActivityVid.class, intent).setup().get();
    }

    private static String sharedText(Activity activity) {
        // getNextStartedActivity removes the oldest started intent not yet read, so each share
        // must be read once and in start order; the share intent itself rides inside the chooser
        // as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    private void addFavourite(String id, String title) {
        FavoriteVideo video = new FavoriteVideo();
        video.setVideoId(id);
        video.setTitle(title);
        store.add(video);
    }

    @Test
    public void videoScreenShowsTitleAndLoadsTheIdThenSharesIt() {
        ActivityVid vid = video("abc123", "Old song");
        assertEquals("Old song", ((TextView) vid.findViewById(R.id.tvTitle)).getText());
        YouTubePlayerView player = vid.findViewById(R.id.youTubePlayerView);
        // The player's first child is a TextView showing whatever id loadVideo received, so this
        // proves the yid extra reached the player.
        assertEquals("abc123", ((TextView) player.getChildAt(0)).getText());
        vid.findViewById(R.id.btnShare).performClick();
        assertEquals("https://www.youtube.com/watch?v=abc123", sharedText(vid));

        // Built with no extras at all: the screen still loads the player, which then shows an
        // empty id.
        ActivityVid noId = Robolectric.buildActivity(ActivityVid.class).setup().get();
        YouTubePlayerView empty = noId.findViewById(R.id.youTubePlayerView);
        assertEquals("", ((TextView) empty.getChildAt(0)).getText().toString());
    }

    @Test
    public void playerInitErrorShowsTheDialogOrTheToast() {
        ActivityVid vid = video("abc123", "Old song");
        YouTubePlayerView player = vid.findViewById(R.id.youTubePlayerView);
        // INTERNAL_ERROR is not user-recoverable, so the screen shows the error_player toast;
        // SERVICE_MISSING is recoverable and brings up the error dialog instead.
        vid.onInitializationFailure(player, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals(vid.getString(R.string.error_player), ShadowToast.getTextOfLatestToast());
        vid.onInitializationFailure(player, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void favouriteButtonStoresTheVideoOnce() {
        ActivityVid vid = video("fav1", "Kept song");
        vid.findViewById(R.id.btnFavorite).performClick();
        assertEquals("Video Added To Favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.countById("fav1"));
        vid.findViewById(R.id.btnFavorite).performClick();
        assertEquals("Video already added To Favourite", ShadowToast.getTextOfLatestToast());

        // A fresh screen for the same id also finds it present, so the check reads the store
        // rather than the screen's own state, and the count stays at 1.
        video("fav1", "Kept song").findViewById(R.id.btnFavorite).performClick();
        assertEquals("Video already added To Favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.countById("fav1"));
    }

    @Test
    public void backFromAVideoCountsWithinOneToHundredAndShowsALoadedAd() {
        // Must be set before video() builds the screen, because InterstitialAd.loadAd reads
        // testFill at the moment of the request.
        InterstitialAd.testFill = true;
        ActivityVid vid = video("abc123", "Old song");
        // Seeds the counter at the top of its 1 to 100 range: the back press moves it from 100 to
        // 1, and the same press shows the loaded ad.
        vid.getPreferences(Activity.MODE_PRIVATE).edit().putInt("ad_count_val", 100).commit();
        assertTrue(vid.interstitialAd.isLoaded());
        vid.onBackPressed();
        assertTrue(vid.isFinishing());
        assertEquals(1, vid.getPreferences(Activity.MODE_PRIVATE).getInt("ad_count_val", 0));
        // Only show() clears a loaded ad, so this proves the back press showed it.
        assertFalse(vid.interstitialAd.isLoaded());
    }

    @Test
    public void favouritesScreenListsOpensRemovesSharesAndRefreshes() {
        addFavourite("a1", "First");
        addFavourite("b2", "Second");
        ActivityController<ActivityFav> controller = Robolectric.buildActivity(ActivityFav.class).setup();
        ActivityFav fav = controller.get();
        assertTrue(((FrameLayout) fav.findViewById(R.id.adViewF)).getChildAt(0) instanceof AdView);
        RecyclerView list = fav.findViewById(R.id.rvFav);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows follow the order the favourites were added, so the second child is b2.
        assertEquals("Second", ((TextView) list.getChildAt(1).findViewById(R.id.tvThumb)).getText());

        // The row's click starts ActivityVid with the same yid and ycontent extras that video()
        // passes.
        list.getChildAt(1).performClick();
        Intent open = shadowOf(fav).getNextStartedActivity();
        assertEquals(ActivityVid.class.getName(), open.getComponent().getClassName());
        assertEquals("b2", open.getStringExtra("yid"));
        assertEquals("Second", open.getStringExtra("ycontent"));

        list.getChildAt(1).findViewById(R.id.btnShare).performClick();
        assertEquals("https://www.youtube.com/watch?v=b2", sharedText(fav));

        // The row's btnFav removes the favourite from both the store and the adapter at once,
        // without rebuilding the screen.
        list.getChildAt(0).findViewById(R.id.btnFav).performClick();
        assertEquals(0, store.countById("a1"));
        assertEquals(1, list.getAdapter().getItemCount());

        controller.pause();
        addFavourite("c3", "Third");
        // c3 was added while the screen was paused, so the count returning to 2 shows the list is
        // read again from the store on resume.
        controller.resume();
        assertEquals(2, list.getAdapter().getItemCount());
        // Running the main looper lets the RecyclerView lay out its new rows before the click; the
        // list is now b2, c3, so child 1 is c3.
        shadowOf(getMainLooper()).idle();
        list.getChildAt(1).performClick();
        assertEquals("c3", shadowOf(fav).getNextStartedActivity().getStringExtra("yid"));

        // android.R.id.home is the Up item; choosing it finishes this screen, as it does the help
        // screen.
        fav.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(fav.isFinishing());
    }

    @Test
    public void helpScreenShowsTheTextAndUpGoesBack() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The help text is the first child of the content frame, so the help screen's root view
        // must be a TextView for this cast to work.
        TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(help.getString(R.string.help_text), text.getText());
        help.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(help.isFinishing());
    }
}
