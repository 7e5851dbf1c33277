/*
 * Shows the saved favorite videos in a RecyclerView, each row with a YouTube thumbnail, a title,
 * an unfavorite button and a share button. The adapter works directly on the list it was given, so
 * removals and refresh() change the caller's list too. Unfavoriting removes the video from
 * FavoritesStore and from the list, then notifies the removal. Row taps go through the holder to
 * the listener set with setOnItemClickListener, which uses VideoListAdapter's listener interface.
 */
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

import app.songs.videos.model.FavoriteVideo;

import com.squareup.picasso.Picasso;

import com.seltara.sivaji.ganesan.old.songs.R;
import com.seltara.sivaji.ganesan.old.songs.constants.FavoritesStore;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {

    ArrayList<FavoriteVideo> videos;
    Context context;
    VideoListAdapter.OnItemClickListener listener;
    FavoritesStore favoritesStore;

    public FavoritesAdapter(Context ctx, ArrayList<FavoriteVideo> list) {
        context = ctx;
        videos = list;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_videolistfav, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FavoriteViewHolder holder, final int position) {
        // Picasso fetches the high-quality YouTube thumbnail by building its path from the row's
        // video id.
        Picasso.with(context).load("https://i.ytimg.com/vi/" + videos.get(position).getVideoId() + "/hqdefault.jpg").into(holder.thumbnail);
        holder.title.setText(videos.get(position).getTitle());

        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video is removed from the store first, while position still points at it;
                // after videos.remove(position) the same index refers to the next item.
                // notifyItemRangeChanged rebinds the rows that moved up, so their click handlers
                // capture their new positions.
                favoritesStore = new FavoritesStore(context);
                favoritesStore.removeFavorite(videos.get(position).getVideoId());
                videos.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, videos.size());
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the watch URL as plain text through a chooser; if no app can handle it,
                // the exception is caught and only logged.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + videos.get(position).getVideoId());
                try {
                    context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_with)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reloads the store into the list that this adapter was given, and redraws.
     */
    public void refresh() {
        favoritesStore = new FavoritesStore(context);
        videos.clear();
        videos.addAll(favoritesStore.getFavorites());
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final VideoListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView thumbnail;
        TextView title;
        RelativeLayout layout;
        Button favButton;
        Button shareButton;

        public FavoriteViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.ytThumb);
            title = v.findViewById(R.id.tvThumb);
            favButton = v.findViewById(R.id.btnFav);
            shareButton = v.findViewById(R.id.btnShare);
            // The cast requires the row layout's root to be a RelativeLayout; the whole row is the
            // click target for the item listener.
            layout = (RelativeLayout) v;
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time, so the listener gets the row's current
            // position rather than the one from binding.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
