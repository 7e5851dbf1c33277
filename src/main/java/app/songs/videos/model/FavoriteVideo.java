package app.songs.videos.model;

/**
 * A video kept in the favourites store.
 */
public class FavoriteVideo extends Video {
}
