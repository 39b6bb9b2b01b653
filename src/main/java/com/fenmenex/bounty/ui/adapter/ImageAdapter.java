/*
 * Shows thumbnails of image answers in a RecyclerView, counting and binding only the items that
 * FormatUtil.filterValidImages keeps. Each bind shows a progress view, loads the item's visible
 * image URI with Glide, and hides the progress view when the load succeeds or fails. Clicks report
 * the bound position to OnImageClickListener, and touches are forwarded to itemTouchListener
 * without being consumed.
 */
package com.fenmenex.bounty.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.ImageAnswerModel;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public final List<ImageAnswerModel> items;

    public final boolean useFixedSize;

    /**
     * Set from outside and may stay null; every row touch is passed to it when present.
     */
    public View.OnTouchListener itemTouchListener;

    public final OnImageClickListener clickListener;

    // Constructor
    public ImageAdapter(Context context, List<ImageAnswerModel> items, OnImageClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.useFixedSize = false;
    }

    @Override
    public int getItemCount() {
        // Positions refer to the filtered list. filterValidImages runs again in onBindViewHolder,
        // so both calls must yield the same order for positions to match.
        return FormatUtil.filterValidImages(items).size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Get view holder
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // Progress shows before the load starts; either listener callback below hides it.
        imageHolder.bountyProgressView.showProgress();

        // Show image
        Glide.with(this.context)
                .load(FormatUtil.filterValidImages(items).get(position).getVisibleImageUri())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        imageHolder.bountyProgressView.hideProgress();
                        // Returning false lets Glide continue its normal handling, so the failure
                        // still reaches the ImageView target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        imageHolder.bountyProgressView.hideProgress();
                        // Returning false lets Glide place the drawable into imageviewThumb
                        // itself.
                        return false;
                    }
                })
                .into(imageHolder.imageviewThumb);

        // Set on click listener
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                // position is the one captured at bind time, counted in the filtered list.
                clickListener.onImageClick(view, position);
            }
        });

        // Set touch listener
        holder.itemView.setOnTouchListener((v, event) -> {
            if (itemTouchListener != null) {
                itemTouchListener.onTouch(v, event);
            }
            // The touch is not consumed, so the click listener still fires.
            return false;
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_image, parent, false);
        if (useFixedSize) {
            int imageDimension = (int) parent.getResources().getDimension(R.dimen.fragment_taskform_input_media_image_height);
            view.setLayoutParams(new FrameLayout.LayoutParams(imageDimension, imageDimension));
        }
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder between
        // different positions.
        return position;
    }

    // ****************************
    // Interface
    // ****************************

    public interface OnImageClickListener {

        void onImageClick(View view, int position);
    }

    // ****************************
    // View holder
    // ****************************

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumb)
        public ImageView imageviewThumb;

        @BindView(R.id.bounty_progress_view)
        public BountyProgressView bountyProgressView;

        public ImageViewHolder(View rootView) {
            super(rootView);
            // Binding fills imageviewThumb and bountyProgressView through the generated
            // ImageAdapter$ImageViewHolder_ViewBinding.
            ButterKnife.bind(this, rootView);
        }
    }
}
