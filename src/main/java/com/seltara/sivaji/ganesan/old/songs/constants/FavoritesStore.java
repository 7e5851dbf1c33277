/*
 * Keeps favourite videos in one SQLite table of auto-numbered rows, each holding a videoId and a
 * title. add inserts a row, countById checks whether an id is stored, getFavorites reads every row
 * in insertion order, and removeFavorite deletes by id.
 */
package com.seltara.sivaji.ganesan.old.songs.constants;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.songs.videos.model.FavoriteVideo;

import java.util.ArrayList;

/**
 * The favourite videos, kept in SQLite on the device.
 */
public class FavoritesStore extends SQLiteOpenHelper {
    private static final String TABLE = "favorites";

    public FavoritesStore(Context context) {
        // The schema is at version 1; onUpgrade runs only when this number is raised.
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // videoId has no unique constraint, so adding the same video twice stores two rows.
        // countById lets callers check before adding.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, videoId TEXT, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(FavoriteVideo video) {
        ContentValues values = new ContentValues();
        values.put("videoId", video.getVideoId());
        values.put("title", video.getTitle());
        // insertOrThrow raises SQLException when the insert fails, rather than returning -1.
        getWritableDatabase().insertOrThrow(TABLE, null, values);
    }

    public int countById(String videoId) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM " + TABLE + " WHERE videoId = ?", new String[]{videoId})) {
            // COUNT(*) always yields exactly one row, so moveToFirst succeeds and the result is 0
            // when the id is absent.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** The favourites in the order they were added. */
    public ArrayList<FavoriteVideo> getFavorites() {
        ArrayList<FavoriteVideo> videos = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT videoId, title FROM " + TABLE + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                FavoriteVideo video = new FavoriteVideo();
                video.setVideoId(cursor.getString(0));
                video.setTitle(cursor.getString(1));
                videos.add(video);
            }
        }
        return videos;
    }

    public void removeFavorite(String videoId) {
        // Deletes every row with that id, duplicates included.
        getWritableDatabase().delete(TABLE, "videoId = ?", new String[]{videoId});
    }
}
