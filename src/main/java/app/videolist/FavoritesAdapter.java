package app.videolist;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FavoriteVideo;

import c.c.a.t;

import com.seltara.sivaji.ganesan.old.songs.R;
import com.seltara.sivaji.ganesan.old.songs.constants.FavoritesStore;

import java.util.ArrayList;

/**
 * Adapter over the caller's own list. The reference is kept, not copied, so removals here also
 * change that list.
 */
public class FavoritesAdapter extends RecyclerView.g_2<FavoritesAdapter.FavoriteViewHolder> {

    ArrayList<FavoriteVideo> videos;
    Context context;
    VideoListAdapter.OnItemClickListener listener;
    FavoritesStore favoritesStore;

    public FavoritesAdapter(Context ctx, ArrayList<FavoriteVideo> list) {
        context = ctx;
        videos = list;
    }

    @Override
    public int a() {
        return videos.size();
    }

    @Override
    public FavoriteViewHolder b(ViewGroup parent, int viewType) {
        // With a null parent, the layout parameters on the row root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_videolistfav, null);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void b(final FavoriteViewHolder holder, final int position) {
        t.a(context).a("https://i.ytimg.com/vi/" + videos.get(position).getVideoId() + "/hqdefault.jpg").a(holder.thumbnail);
        holder.title.setText(videos.get(position).getTitle());

        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new FavoritesStore is created on every click.
                favoritesStore = new FavoritesStore(context);
                // The id is read before the entry is removed from videos, because the removal
                // drops it.
                favoritesStore.removeFavorite(videos.get(position).getVideoId());
                videos.remove(position);
                c(position);
                a(position, videos.size());
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + videos.get(position).getVideoId());
                // If no activity can take the share, the exception is only printed and the click
                // does nothing further.
                try {
                    context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_with)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Until this is called, listener stays null and row taps are ignored.
     */
    public void setOnItemClickListener(final VideoListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    class FavoriteViewHolder extends RecyclerView.d0 implements View.OnClickListener {

        ImageView thumbnail;
        TextView title;
        RelativeLayout layout;
        Button favButton;
        Button shareButton;

        public FavoriteViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.ytThumb);
            title = (TextView) v.findViewById(R.id.tvThumb);
            favButton = (Button) v.findViewById(R.id.btnFav);
            shareButton = (Button) v.findViewById(R.id.btnShare);
            // The row root must be a RelativeLayout, or this cast throws.
            layout = (RelativeLayout) v;
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, k());
            }
        }
    }
}
