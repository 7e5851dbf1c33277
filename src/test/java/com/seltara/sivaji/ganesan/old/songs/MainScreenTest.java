/*
 * Exercises the splash and main screens under Robolectric against a MockWebServer that stands in
 * for the list server. Each test points ApiClient at a new server before building any activity,
 * then drives the main looper by hand. idleFor advances the clock for timed work such as the
 * splash delay, while idleUntil alternates real sleeps with idling so that callbacks posted from
 * the HTTP threads get to run. Results are checked through started intents, toasts, dialogs, logs
 * and view state.
 */
package com.seltara.sivaji.ganesan.old.songs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.seltara.sivaji.ganesan.old.songs.activity.ActivityFav;
import com.seltara.sivaji.ganesan.old.songs.activity.ActivityVid;
import com.seltara.sivaji.ganesan.old.songs.activity.HelpActivity;
import com.seltara.sivaji.ganesan.old.songs.activity.MainActivity;
import com.seltara.sivaji.ganesan.old.songs.activity.SplashActivity;
import com.seltara.sivaji.ganesan.old.songs.constants.ApiClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 6 and 12: launch, the list from the server, the offline warning, the drawer and back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Seven entries, v0 to v6 with titles Song 0 to Song 6, under the hindi key.
     */
    static final String LIST = "{\"hindi\":[" + "{\"yid\":\"v0\",\"ycontent\":\"Song 0\"},{\"yid\":\"v1\",\"ycontent\":\"Song 1\"},"
            + "{\"yid\":\"v2\",\"ycontent\":\"Song 2\"},{\"yid\":\"v3\",\"ycontent\":\"Song 3\"},{\"yid\":\"v4\",\"ycontent\":\"Song 4\"},"
            + "{\"yid\":\"v5\",\"ycontent\":\"Song 5\"},{\"yid\":\"v6\",\"ycontent\":\"Song 6\"}]}";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // This must be set before any activity is built, because ApiClient.getClient reads the
        // property each time it creates a client.
        System.setProperty(ApiClient.BASE_URL_SETTING, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // testFill is static, so it is reset here to keep one test's ad fill from reaching the
        // next test.
        InterstitialAd.testFill = false;
    }

    /**
     * Makes up to 200 tries of 25 ms, about 5 seconds in all. Each sleep gives the HTTP thread
     * time to answer, and idle then runs whatever callbacks it posted to the main looper. The
     * final assert fails the test if the condition never became true.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** An animated open or close ends only when the drawer is asked to scroll, as a drawn frame would. */
    private static boolean settledOpen(DrawerLayout drawer) {
        // Twenty rounds of 50 ms give the drawer about one simulated second to settle.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.START);
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashOpensMainAfterTheDelayWhenNoAdLoaded() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 3900 ms is just short of the delay, so nothing has started yet; the next 100 ms reaches
        // 4000 and the main screen starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(next(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        // The splash is destroyed before the delay ends, so idling the full 4000 ms afterwards
        // must still find no started intent.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(next(controller.get()));
    }

    @Test
    public void splashShowsALoadedInterstitialAndItsCloseOpensMain() {
        InterstitialAd.testFill = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        // With fill on, a log line ending in shown proves that the interstitial was displayed.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.endsWith("shown")));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listShowsOneRowPerVideoWithAdRowsAtEverySixth() throws Exception {
        server.enqueue(new MockResponse().setBody(LIST));
        MainActivity main = main();
        View loading = main.findViewById(R.id.lo);
        RecyclerView list = main.findViewById(R.id.rvList);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("/videos.json", server.takeRequest().getPath());
        assertEquals(View.INVISIBLE, loading.getVisibility());
        // Seven videos plus one ad row make 8 items. Type 0 is a video row, and position 5, the
        // sixth row, is the ad (type 1), so Song 5 and Song 6 sit at positions 6 and 7.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(4));
        assertEquals(1, list.getAdapter().getItemViewType(5));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Song 0", ((TextView) list.getChildAt(0).findViewById(R.id.tvThumb)).getText());

        // Job 4: a row's thumbnail opens the video screen.
        list.getChildAt(1).findViewById(R.id.ytThumb).performClick();
        Intent open = next(main);
        assertEquals(ActivityVid.class.getName(), open.getComponent().getClassName());
        assertEquals("v1", open.getStringExtra("yid"));
        assertEquals("Song 1", open.getStringExtra("ycontent"));
        // Position 7 is off screen until scrolled to; checking it shows that the last video is
        // shifted one place by the ad row.
        list.scrollToPosition(7);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Song 6", ((TextView) list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.tvThumb)).getText());
    }

    @Test
    public void failedCallHidesLoadingAndToastsTheMessage() throws Exception {
        // With the server shut down the request cannot connect, which takes the failure path:
        // loading goes GONE and a toast shows the error text.
        server.shutdown();
        MainActivity main = main();
        idleUntil(() -> main.findViewById(R.id.lo).getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void successWithNoBodyToastsDataNotReceived() throws Exception {
        // A 204 response has no body, so the success path has nothing to parse and shows the fixed
        // message instead.
        server.enqueue(new MockResponse().setResponseCode(204));
        main();
        idleUntil(() -> "Data not received".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void errorStatusOrEntryWithoutIdLeavesTheListEmpty() throws Exception {
        // Responses are served in order: the first activity gets the 500, and the second gets the
        // entry with no yid.
        server.enqueue(new MockResponse().setResponseCode(500).setBody(LIST));
        server.enqueue(new MockResponse().setBody("{\"hindi\":[{\"ycontent\":\"No id\"}]}"));
        MainActivity failed = main();
        // Waiting here for the first request keeps the second activity from taking the 500
        // response.
        server.takeRequest();
        MainActivity noId = main();
        // GONE marks the error-status path and INVISIBLE the success path; neither one sets an
        // adapter.
        idleUntil(() -> noId.findViewById(R.id.lo).getVisibility() == View.INVISIBLE
                && failed.findViewById(R.id.lo).getVisibility() == View.GONE);
        assertNull(((RecyclerView) failed.findViewById(R.id.rvList)).getAdapter());
        assertNull(((RecyclerView) noId.findViewById(R.id.rvList)).getAdapter());
    }

    @Test
    public void offlineShowsTheWarningAndStillFetches() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        server.enqueue(new MockResponse().setBody(LIST));
        MainActivity main = main();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(((TextView) warning.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Internet Connectin not Available"));
        // The warning does not stop the fetch, so the list still fills.
        idleUntil(() -> ((RecyclerView) main.findViewById(R.id.rvList)).getAdapter() != null);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar's ImageButton is the drawer toggle, so clicking it opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settledOpen(drawer));
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_fav, 0));
        assertEquals(ActivityFav.class.getName(), next(main).getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_help, 0);
        assertEquals(HelpActivity.class.getName(), next(main).getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share goes through a chooser, so the real share intent is the chooser's EXTRA_INTENT.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());
        // Selecting items also closes the drawer, so after all four it has settled shut.
        assertFalse(settledOpen(drawer));
    }

    @Test
    public void backClosesTheDrawerThenShowsTheExitDialog() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        // The first back press only closes the drawer and shows no dialog yet.
        assertFalse(settledOpen(drawer));

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Idling lets the dialog's native ad request finish; with no ad loaded, the placeholder
        // stays empty.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((FrameLayout) exit.findViewById(R.id.fl_adplaceholder)).getChildCount());
        exit.findViewById(R.id.ratenow).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        main.onBackPressed();
        // A third back press shows a new exit dialog, whose exit button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }
}
