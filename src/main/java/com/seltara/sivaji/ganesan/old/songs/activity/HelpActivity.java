/*
 * Shows the help layout with an Up arrow in the action bar. Choosing Up acts like the back key,
 * and every other menu item goes to the default handling.
 */
package com.seltara.sivaji.ganesan.old.songs.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.seltara.sivaji.ganesan.old.songs.R;

/**
 * A short help text; Up goes back.
 */
public class HelpActivity extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true tells the framework that the Up press has been handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
