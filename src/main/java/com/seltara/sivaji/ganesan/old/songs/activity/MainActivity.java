/*
 * Home screen that downloads the video list, splices native ad views into it and shows it in a
 * single column. fetchVideos calls VideoService through Retrofit and parses the JSON array "hindi"
 * of yid and ycontent entries into Video objects. It then inserts ad placeholders and installs a
 * new VideoListAdapter. The navigation drawer leads to favorites behind an interstitial, to help,
 * share, rate, more apps and privacy. A back press closes the drawer or opens an exit and rate
 * dialog that holds a native ad loaded by MyApp. onCreate sets up analytics, crash logging, the
 * drawer and the interstitial, warns when offline, then starts the fetch.
 */
package com.seltara.sivaji.ganesan.old.songs.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.videolist.VideoListAdapter;

import app.songs.videos.model.Video;

import com.airbnb.lottie.LottieAnimationView;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.seltara.sivaji.ganesan.old.songs.R;
import com.seltara.sivaji.ganesan.old.songs.constants.ApiClient;
import com.seltara.sivaji.ganesan.old.songs.constants.MyApp;
import com.seltara.sivaji.ganesan.old.songs.constants.NetworkUtils;
import com.seltara.sivaji.ganesan.old.songs.constants.VideoService;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The list holds both Video entries and UnifiedNativeAdView placeholders, so it is typed as
     * Object.
     */
    ArrayList<Object> videos = new ArrayList<>();
    RecyclerView recyclerView;
    StaggeredGridLayoutManager layoutManager;
    VideoListAdapter adapter;
    FirebaseAnalytics analytics;
    InterstitialAd interstitialAd;
    private static final String TAG = MainActivity.class.getSimpleName();
    LottieAnimationView loadingView;
    AlertDialog rateDialog;
    FrameLayout adContainer;
    MyApp app;


    /**
     * Inserts an ad view after every five videos, at the positions 5, 11, 17... where the adapter
     * shows ads. With 7 videos, an insert lands at 5 (size 8), then i=11 stops the loop.
     */
    private void addAdPlaceholders() {
        // The bound reads the size again after each insert, so the growing list can take more ads.
        // With 0 to 4 videos nothing is added, and with exactly 5 one view goes at the end.
        for (int i = 5; i <= videos.size(); i += 6) {
            final UnifiedNativeAdView adView = new UnifiedNativeAdView(this);
            videos.add(i, adView);
        }
    }

    /**
     * The loading indicator stays visible until a response with a body or an error status arrives,
     * or the call fails.
     */
    private void fetchVideos() {
        // The indicator is shown before the asynchronous call. Retrofit delivers the callbacks on
        // the main thread, where the views below are touched.
        loadingView.setVisibility(View.VISIBLE);
        VideoService videoService = ApiClient.getClient().create(VideoService.class);
        Call<String> call = videoService.getVideos();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // String.valueOf keeps this log line working when the body is null.
                Log.i("Responsestring", String.valueOf(response.body()));

                // Only a successful response with a body touches the list. An error status hides
                // the indicator and leaves the list unchanged.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        loadingView.setVisibility(View.INVISIBLE);
                        Log.i("onSuccess", response.body().toString());
                        // The list is cleared before parsing and rebuilt from scratch. The adapter
                        // is replaced only after every entry and placeholder has been added.
                        videos.clear();
                        String jsonresponse = response.body().toString();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonresponse);
                            // getJSONArray throws JSONException when the "hindi" key is missing.
                            // The catch below then leaves the previous adapter in place.
                            JSONArray jsonArray = jsonObject.getJSONArray("hindi");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Video video = new Video();
                                JSONObject entry = jsonArray.getJSONObject(i);
                                // An entry missing either key throws and stops the whole parse.
                                String yid = entry.getString("yid");
                                String ycontent = entry.getString("ycontent");
                                video.setVideoId(yid);
                                video.setTitle(ycontent);
                                videos.add(video);
                            }
                            addAdPlaceholders();
                            // Each successful fetch builds a new adapter over the same list
                            // object.
                            adapter = new VideoListAdapter(getApplicationContext(), videos);
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Data not received", Toast.LENGTH_LONG).show();
                    }
                } else {
                    loadingView.setVisibility(View.GONE);
                    Toast.makeText(MainActivity.this, "Data not received", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // openFavorites either shows a loaded interstitial or starts ActivityFav at once. The
        // listener set right after it opens ActivityFav when the ad closes and loads the next ad.
        // It replaces any listener set by an earlier tap.
        if (id == R.id.nav_fav) {
            openFavorites();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(MainActivity.this, ActivityFav.class);
                    startActivity(i);
                    interstitialAd.loadAd(new AdRequest.Builder().build());

                }
            });

        } else if (id == R.id.nav_help) {
            Intent i = new Intent(MainActivity.this, HelpActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_subject));
            // The store link is built from this app's package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_data) + " http://play.google.com/store/apps/details?id=" + getPackageName());
            try {
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_with)));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }

        } else if (id == R.id.nav_rate) {
            try {
                // The market scheme opens a store app. If none can handle it,
                // ActivityNotFoundException falls back to the web page for the same package.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(i);
            } catch (ActivityNotFoundException e) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        } else if (id == R.id.nav_more) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher"));
            startActivity(i);
        } else if (id == R.id.nav_privacy) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/example-privacy-policy"));
            startActivity(i);
        }
        // The drawer closes after every item, including ids not matched above. Returning true
        // marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    public void openFavorites() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        } else {
            startActivity(new Intent(MainActivity.this, ActivityFav.class));
        }
    }

    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press, and the exit dialog appears only when the drawer is
        // closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {

            // The view is inflated with no parent because the dialog supplies its own window.
            View dialogView = getLayoutInflater().inflate(R.layout.rate_dialog, null);

            // Each back press inflates a new dialog layout and has MyApp load a native ad into its
            // placeholder.
            adContainer = dialogView.findViewById(R.id.fl_adplaceholder);
            app  = (MyApp) getApplication();
            app.loadNativeAd(adContainer);

            final TextView tvexit, tvrateNow, tvcancel;
            tvexit = dialogView.findViewById(R.id.exit);
            tvcancel = dialogView.findViewById(R.id.cancel);
            tvrateNow = dialogView.findViewById(R.id.ratenow);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            builder.setView(dialogView);
            rateDialog = builder.create();
            // A transparent window lets the layout's own background form the dialog's visible
            // shape.
            rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            rateDialog.show();

            tvexit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Exit finishes this activity; the dialog is dismissed in onDestroy.
                    finish();

                }

            });

            tvcancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    rateDialog.dismiss();
                }

            });
            tvrateNow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(i);
                    }
                }

            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Fabric.with(this, new Crashlytics());
        Crashlytics.log(Log.VERBOSE, TAG, "onCreate");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        // The interstitial is loaded once here and reloaded only when an ad closes through the
        // favorites listener.
        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The network check only shows a warning. The fetch still runs, and a failed call shows
        // its message in onFailure.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(Html.fromHtml("<html><body>" + "<b>" + "Internet Connectin not Available  !" + "</b></body></html>"));
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create().show();
        }
        this.loadingView = findViewById(R.id.lo);
        recyclerView = findViewById(R.id.rvList);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        fetchVideos();
        analytics.setAnalyticsCollectionEnabled(true);
        Crashlytics.log("Activity created");
        
    }
    
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed before the activity's window goes away.
        if (rateDialog != null && rateDialog.isShowing()) {
            rateDialog.dismiss();
        }
    }

}
