/*
 * Holds one video's id and title as public fields with matching getters and setters;
 * FavoritesStore fills a subclass of it from each database row.
 */
package app.songs.videos.model;

/**
 * One video of the list: its YouTube id and its title.
 */
public class Video {
    public String videoId;
    public String title;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
