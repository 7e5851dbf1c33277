/*
 * Shows the stored favorite videos in a single-column list and opens the player screen for a
 * tapped one. onCreate builds the list from FavoritesStore, binds it to FavoritesAdapter and sends
 * the tapped item's id and title to ActivityVid as the "yid" and "ycontent" extras. A banner ad is
 * loaded into its container after onCreate returns. The lifecycle methods pause, resume or destroy
 * the banner only when the adView field is non-null.
 */
package com.seltara.sivaji.ganesan.old.songs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.videolist.FavoritesAdapter;
import app.videolist.VideoListAdapter;

import app.songs.videos.model.FavoriteVideo;

import com.google.android.gms.ads.AdView;
import com.seltara.sivaji.ganesan.old.songs.R;
import com.seltara.sivaji.ganesan.old.songs.constants.ApiClient;
import com.seltara.sivaji.ganesan.old.songs.constants.FavoritesStore;

import java.util.ArrayList;

public class ActivityFav extends AppCompatActivity {
   ArrayList<FavoriteVideo> videos = new ArrayList<>();
   RecyclerView recyclerView;
   StaggeredGridLayoutManager layoutManager;
   FavoritesAdapter adapter;
   FavoritesStore favoritesStore;
   private AdView adView;
   private FrameLayout adContainer;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_fav);
      ActionBar actionBar = this.getSupportActionBar();
      actionBar.setDisplayHomeAsUpEnabled(true);
      this.adContainer = findViewById(R.id.adViewF);
      // Posting defers the banner load to a later pass of the main thread, after onCreate has
      // finished and the container is in the view tree.
      this.adContainer.post(new Runnable() {
         public void run() {
            ApiClient.loadBanner(ActivityFav.this.adView, ActivityFav.this, ActivityFav.this.adContainer);
         }
      });
      this.recyclerView = findViewById(R.id.rvFav);
      // A staggered grid with span count 1 lays the items out as one vertical column.
      this.layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
      this.recyclerView.setLayoutManager(this.layoutManager);
      this.favoritesStore = new FavoritesStore(this);
      this.videos = this.favoritesStore.getFavorites();
      this.adapter = new FavoritesAdapter(this, this.videos);
      this.recyclerView.setAdapter(this.adapter);
      this.adapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
         public void onItemClick(View view, int position) {
            // The position indexes the same list object that was handed to the adapter.
            FavoriteVideo video = ActivityFav.this.videos.get(position);
            Intent vidpage = new Intent(ActivityFav.this.getApplicationContext(), ActivityVid.class);
            vidpage.putExtra("yid", video.videoId);
            vidpage.putExtra("ycontent", video.title);
            ActivityFav.this.startActivity(vidpage);
         }
      });
   }

   protected void onDestroy() {
      super.onDestroy();
      if (this.adView != null) {
         this.adView.destroy();
      }
   }

   public boolean onOptionsItemSelected(MenuItem item) {
      // The home item is the up arrow enabled above, and it is handled as a back press.
      if (item.getItemId() == android.R.id.home) {
         this.onBackPressed();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   public void onPause() {
      super.onPause();
      if (this.adView != null) {
         this.adView.pause();
      }

   }

   protected void onResume() {
      super.onResume();
      // onResume also runs right after the first onCreate, so the adapter must already exist. It
      // refreshes again on each return from the player screen.
      this.adapter.refresh();
      if (this.adView != null) {
         this.adView.resume();
      }

   }
}
