package app.songs.videos.model;

/**
 * A video kept in the favourites store.
 */
public class FavoriteVideo {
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
