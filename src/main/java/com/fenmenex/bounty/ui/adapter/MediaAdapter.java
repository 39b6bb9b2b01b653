/*
 * Shows a task form's media as one list of thumbnails: all videos first, then images, then voice
 * clips, each group in the order of its URL list in MediaModel. View types are layout resource
 * ids, so onCreateViewHolder can inflate the layout that the type names. Video and image rows use
 * the data-bound MediaViewHolder and report taps to OnMediaClickListener. Voice rows own a
 * MediaPlayer that is created on the first tap, toggled between play and pause, and released when
 * the row is rebound or recycled.
 */
package com.fenmenex.bounty.ui.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.MediaModel;

import java.io.IOException;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final MediaModel media;
    public final OnMediaClickListener listener;

    public MediaAdapter(MediaModel media, OnMediaClickListener listener) {
        this.listener = listener;
        this.media = media;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return (media.getVideoUrlList() == null ? 0 : media.getVideoUrlList().size()) + (media.getImageUrlList() == null ? 0 : media.getImageUrlList()
                .size()) + (media.getVoiceUrlList() != null ? media.getVoiceUrlList()
                .size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map by group: with 2 videos, 3 images and 1 voice clip, positions 0 to 1 are
        // videos, 2 to 4 are images and 5 is the voice clip.
        if (position < media.getVideoUrlList()
                .size()) {
            return R.layout.video_thumbnail_item;
        } else if (position < media.getVideoUrlList()
                .size() + media.getImageUrlList()
                .size()) {
            return R.layout.image_thumbnail_item;
        }
        return R.layout.voice_thumbnail_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case R.layout.image_thumbnail_item:
                // Index within the image list; in the example above, position 3 gives imgPos 1.
                int imgPos = position - media.getVideoUrlList()
                        .size();
                ((MediaViewHolder) holder).bind(R.layout.image_thumbnail_item, media.getImageUrlList()
                        .get(imgPos), imgPos);
                break;

            case R.layout.video_thumbnail_item:
                ((MediaViewHolder) holder).bind(R.layout.video_thumbnail_item, media.getVideoUrlList()
                        .get(position), position);
                break;

            case R.layout.voice_thumbnail_item:
                // Index within the voice list; position 5 gives 5 - 2 - 3 = 0.
                int audioPos = position - media.getVideoUrlList()
                        .size() - media.getImageUrlList()
                        .size();
                VoiceViewHolder voiceViewHolder = (VoiceViewHolder) holder;
                // A reused holder may still hold a player for an earlier clip, so that player is
                // released before the new URL is set.
                voiceViewHolder.releasePlayer();
                voiceViewHolder.audioUrl = media.getVoiceUrlList()
                        .get(audioPos);
                voiceViewHolder.itemView.setOnClickListener(view -> {
                    // The player is built on the first tap, and prepare() runs synchronously, so
                    // the source is loaded before start can be called.
                    if (voiceViewHolder.player == null) {
                        voiceViewHolder.player = new MediaPlayer();
                        voiceViewHolder.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            voiceViewHolder.player.setDataSource(voiceViewHolder.audioUrl);
                            voiceViewHolder.player.setOnCompletionListener((mediaPlayer) -> voiceViewHolder.onPlaybackComplete(mediaPlayer));
                            voiceViewHolder.player.prepare();
                        } catch (IOException ignored) {
                            // After a failed load, the half-built player is dropped, so the next
                            // tap starts setup again from scratch.
                            voiceViewHolder.releasePlayer();
                            return;
                        }

                    }
                    // Each tap flips the state: a playing clip pauses and shows the play icon,
                    // otherwise playback starts or resumes and shows the pause icon.
                    if (voiceViewHolder.player.isPlaying()) {
                        voiceViewHolder.playPauseButton.setImageResource(R.drawable.play_button);
                        voiceViewHolder.player.pause();
                        voiceViewHolder.loadWaveform();
                    } else {
                        voiceViewHolder.playPauseButton.setImageResource(R.drawable.pause_button);
                        voiceViewHolder.player.start();
                        if (voiceViewHolder.context != null) {
                            Glide.with(voiceViewHolder.context)
                                    .asGif()
                                    .load(R.raw.wave)
                                    .into(voiceViewHolder.thumbnailImageView);
                        }
                    }
                });
                // The row shows the wave animation as soon as it is bound, before any playback.
                Glide.with(holder.itemView.getContext())
                        .asGif()
                        .load(R.raw.wave)
                        .into(voiceViewHolder.thumbnailImageView);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.image_thumbnail_item:
            case R.layout.video_thumbnail_item:
                return MediaViewHolder.create(LayoutInflater.from(parent.getContext()), parent, viewType, listener);
            case R.layout.voice_thumbnail_item:
                return new VoiceViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.voice_thumbnail_item, parent, false));
        }
        // Only reached for a type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Releasing here frees the player of a row that has scrolled away, so audio from a
        // recycled row stops.
        if (holder instanceof VoiceViewHolder) {
            ((VoiceViewHolder) holder).releasePlayer();
        }
        super.onViewRecycled(holder);
    }

    public interface OnMediaClickListener {
        void onVideoClick(String url);

        void onImageClick(View view, int index);
    }

    public static class VoiceViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public MediaPlayer player;
        public String audioUrl;
        @BindView(R.id.voice_thumbnail)
        public ImageView thumbnailImageView;
        @BindView(R.id.play_pause_button)
        public ImageView playPauseButton;

        public VoiceViewHolder(View voiceThumbnailItem) {
            super(voiceThumbnailItem);
            context = voiceThumbnailItem.getContext();
            ButterKnife.bind(this, voiceThumbnailItem);
        }

        /**
         * The player calls this when the clip ends; the replay icon then shows, and because the
         * player is no longer playing, the next tap starts it again.
         */
        public void onPlaybackComplete(MediaPlayer mediaPlayer) {
            loadWaveform();
            playPauseButton.setImageResource(R.drawable.replay_button);
        }

        /**
         * Does nothing when there is no player, so it can run on every bind and every recycle.
         */
        private void releasePlayer() {
            if (player != null) {
                player.release();
                player = null;
            }
        }

        public final void loadWaveform() {
            if (context != null) {
                Glide.with(context)
                        .asGif()
                        .load(R.raw.wave)
                        .into(thumbnailImageView);
            }
        }
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding for either thumbnail layout; its root becomes this holder's itemView.
         */
        public final ViewDataBinding binding;
        public final OnMediaClickListener clickListener;

        public MediaViewHolder(ViewDataBinding binding, OnMediaClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = listener;
        }

        public static MediaViewHolder create(LayoutInflater inflater, ViewGroup parent,
                                             @LayoutRes int viewType, OnMediaClickListener listener) {

            // viewType is a layout id, so it is passed straight to the inflater.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            return new MediaViewHolder(binding, listener);
        }

        /**
         * position is the index within the list for this type, so an image tap reports that
         * image's own index.
         */
        public void bind(@LayoutRes int viewType, String url, int position) {

            // Data binding variable id that receives the url
            binding.setVariable(6, url);
            binding.getRoot()
                    .setOnClickListener((v) -> {
                        if (clickListener != null) {
                            switch (viewType) {
                                case R.layout.image_thumbnail_item:
                                    clickListener.onImageClick(itemView, position);
                                    break;

                                case R.layout.video_thumbnail_item:
                                    clickListener.onVideoClick(url);
                                    break;
                            }
                        }
                    });
            // Applies the new URL now instead of on the next frame, so a reused row does not
            // briefly show its previous thumbnail.
            binding.executePendingBindings();
        }
    }
}
