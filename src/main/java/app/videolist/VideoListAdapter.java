/*
 * Feeds a RecyclerView a mixed list in which most rows are videos and each position whose index
 * mod 6 is 5 shows a native ad loaded on the spot. getItemViewType drives both onCreateViewHolder
 * and onBindViewHolder, so the holder type matches a type chosen by position alone, not by what
 * the list holds. Video rows show a Picasso-loaded thumbnail and a title, open ActivityVid when
 * the thumbnail is tapped, and report row taps to an optional OnItemClickListener. Ad rows build
 * an AdLoader on each bind and fill the holder's views when the ad arrives.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.songs.videos.model.Video;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.seltara.sivaji.ganesan.old.songs.R;
import com.seltara.sivaji.ganesan.old.songs.activity.ActivityVid;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Holds its own copy of the caller's list, so later changes to the caller's list are not seen
     * here.
     */
    ArrayList<Object> items = new ArrayList<>();
    OnItemClickListener listener;

    public VideoListAdapter(Context ctx, ArrayList<Object> list) {
        context = ctx;
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 2;
    }


    // Every sixth position holds a native ad (view type 1), the others hold videos (view type 0).

    @Override
    public int getItemViewType(int position) {
        // For example, positions 5, 11 and 17 give type 1, while positions 4 and 6 give type 0.
        // The item at an ad position is never read, but the list must still hold an entry there so
        // that later video positions line up.
        return position % 6 == 5 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Any non-zero type is treated as an ad. The ad layout is inflated with the parent's
        // context, while video rows use the adapter's context.
        if (viewType != 0) {
            View nativeAdLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);

            return new AdViewHolder(nativeAdLayoutView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_videolist, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vHolder, int position) {

        VideoViewHolder holder;
        // The type is recomputed from position, so this branch and the casts below agree with
        // onCreateViewHolder's choice.
        if (getItemViewType(position) != 0) {
            final AdViewHolder adHolder = (AdViewHolder) vHolder;
            // A new AdLoader using the ad unit id from resources is built and started each time an
            // ad row is bound, so scrolling an ad row back into view requests another ad.
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, context.getResources().getString(R.string.native_ads));
            adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Registering each child view with the UnifiedNativeAdView tells the ads SDK
                    // which view shows which asset; the getters below return these same views.
                    adHolder.adView.setMediaView(adHolder.mediaView);
                    adHolder.adView.setHeadlineView(adHolder.headlineView);
                    adHolder.adView.setBodyView(adHolder.bodyView);
                    adHolder.adView.setCallToActionView(adHolder.callToActionView);
                    adHolder.adView.setIconView(adHolder.iconView);
                    adHolder.adView.setPriceView(adHolder.priceView);
                    adHolder.adView.setStarRatingView(adHolder.starRatingView);
                    adHolder.adView.setStoreView(adHolder.storeView);
                    adHolder.adView.setAdvertiserView(adHolder.advertiserView);

                    ((TextView) adHolder.adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

                    // An absent optional asset hides its view. INVISIBLE keeps the slot's space so
                    // the layout does not shift, while the icon uses GONE and frees its space.
                    if (unifiedNativeAd.getBody() == null) {
                        adHolder.adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adHolder.adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adHolder.adView.getBodyView()).setText(unifiedNativeAd.getBody());
                    }

                    if (unifiedNativeAd.getCallToAction() == null) {
                        adHolder.adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adHolder.adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adHolder.adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                    }

                    if (unifiedNativeAd.getIcon() == null) {
                        adHolder.adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adHolder.adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.getIcon().getDrawable());
                        adHolder.adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.getPrice() == null) {
                        adHolder.adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adHolder.adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adHolder.adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                    }

                    if (unifiedNativeAd.getStore() == null) {
                        adHolder.adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adHolder.adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adHolder.adView.getStoreView()).setText(unifiedNativeAd.getStore());
                    }

                    if (unifiedNativeAd.getStarRating() == null) {
                        adHolder.adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adHolder.adView.getStarRatingView())
                                .setRating(unifiedNativeAd.getStarRating().floatValue());
                        adHolder.adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.getAdvertiser() == null) {
                        adHolder.adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adHolder.adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                        adHolder.adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // setNativeAd is called after the assets are filled, and binds the ad to this
                    // view for the SDK's click and impression handling.
                    adHolder.adView.setNativeAd(unifiedNativeAd);

                    VideoController videoController = unifiedNativeAd.getVideoController();

                    // Lifecycle callbacks are attached only when the ad has video content;
                    // onVideoEnd only defers to the default behavior.
                    if (videoController.hasVideoContent()) {
                        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                            @Override
                            public void onVideoEnd() {
                                super.onVideoEnd();
                            }
                        });
                    }
                    // The card's children are removed before adView is added, because addView
                    // fails on a view that still has a parent.
                    adHolder.cardView.removeAllViews();
                    adHolder.cardView.addView(adHolder.adView);
                }
            });
            // Default video options are passed through NativeAdOptions, so video ads load with the
            // SDK's standard settings.
            VideoOptions videoOptions = new VideoOptions.Builder().build();
            NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
            nativeAdOptionsBuilder.setVideoOptions(videoOptions);
            adLoaderBuilder.withNativeAdOptions(nativeAdOptionsBuilder.build());
            adLoaderBuilder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A load failure only shows a short toast with the SDK error code; the card
                    // keeps whatever it already held.
                    Toast.makeText(context, "Failed to load native ad: "
                                    + errorCode,
                            Toast.LENGTH_SHORT).show();

                }
            });
            // loadAd returns at once, and the loaded listener above fills the holder later, when
            // the ad arrives.
            adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
        } else {
            holder = (VideoViewHolder) vHolder;
            // This cast holds only if the caller put a Video at every non-ad position.
            final Video video = (Video) items.get(position);

            Picasso.with(context).load("https://i.ytimg.com/vi/" + video.getVideoId() + "/hqdefault.jpg").into(holder.thumbnail);
            holder.title.setText(video.getTitle());

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A thumbnail tap starts ActivityVid with the video id and title under the
                    // extras yid and ycontent. NEW_TASK is added because context may not be an
                    // Activity.
                    Intent intent = new Intent(context, ActivityVid.class);
                    intent.putExtra("yid", video.getVideoId());
                    intent.putExtra("ycontent", video.getTitle());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Receives the tapped row's view and its adapter position; FavoritesAdapter uses the same
     * interface.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView thumbnail;
        TextView title;
        RelativeLayout layout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ytThumb);
            title = itemView.findViewById(R.id.tvThumb);
            // The row root must be a RelativeLayout for this cast. A click on the row goes to the
            // item listener, while the thumbnail keeps its own listener set in onBindViewHolder.
            layout = (RelativeLayout) itemView;
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is looked up at click time and passed on only if a listener has been
            // set.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public  class AdViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        UnifiedNativeAdView adView;
        MediaView mediaView;
        TextView headlineView, bodyView, advertiserView, storeView, priceView;
        Button callToActionView;
        ImageView iconView;
        RatingBar starRatingView;

        AdViewHolder(View view) {
            super(view);


            // All asset views come from the ad_unified layout; they are linked to adView only once
            // an ad has loaded.
            cardView = view.findViewById(R.id.adCardView);
            adView = view.findViewById(R.id.ad_view);
            mediaView = view.findViewById(R.id.ad_media);
            headlineView = view.findViewById(R.id.ad_headline);
            bodyView = view.findViewById(R.id.ad_body);
            priceView = view.findViewById(R.id.ad_price);
            storeView = view.findViewById(R.id.ad_store);
            advertiserView = view.findViewById(R.id.ad_advertiser);
            callToActionView = view.findViewById(R.id.ad_call_to_action);
            iconView = view.findViewById(R.id.ad_icon);
            starRatingView = view.findViewById(R.id.ad_stars);


        }
    }
}
