/*
 * Declares the one GET call, videos.json, resolved against the client's base URL.
 */
package com.seltara.sivaji.ganesan.old.songs.constants;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The list server's API: the video list as JSON text.
 */
public interface VideoService {
    @GET("videos.json")
    Call<String> getVideos();
}
