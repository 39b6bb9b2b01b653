/*
 * Image pager whose list of URLs is worked out again from the model each time it is needed, in a
 * fixed priority: open-mic choices, then the question media when showMedia is set, then the
 * answers of a multiple or single image input. Each page is a frame with the image loaded by Glide
 * and, when a delete listener is set, a delete icon at the bottom that reports the page position.
 * Because getItemPosition always answers POSITION_NONE, notifyDataSetChanged rebuilds every page
 * from the current model.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageAnswerModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.MultipleImageModel;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the photos of an input (its answers, or with showMedia the images that come with the
 * question), or over the choice images of an open-mic question. The pages are rebuilt from the
 * model on every change, so a deleted photo disappears.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public interface PhotoDeleteListener {
        void onPhotoDelete(int position);
    }

    /**
     * Set by the input constructor; left null by the open-mic constructor.
     */
    public InputModel inputModel;
    /**
     * When set, it takes priority over inputModel in getImageUrls.
     */
    public OMQuestionModel omQuestion;
    public PhotoDeleteListener listener;
    public boolean showMedia;

    public ImagePagerAdapter(InputModel inputModel, PhotoDeleteListener listener, boolean showMedia) {
        this.inputModel = inputModel;
        this.listener = listener;
        this.showMedia = showMedia;
    }

    public ImagePagerAdapter(OMQuestionModel omQuestion) {
        this.omQuestion = omQuestion;
    }

    /**
     * Builds a new list on every call. For example, an ImageModel input with showMedia false gives
     * one URL if its response has a local URI or is not marked destroyed; otherwise the list is
     * empty and the pager shows no pages.
     */
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        if (omQuestion != null) {
            for (OMChoiceModel choice : omQuestion.getChoices()) {
                if (choice.getImageUrl() != null) {
                    urls.add(choice.getImageUrl());
                }
            }
        } else if (inputModel != null && showMedia) {
            // With showMedia set, only the media URLs are shown, even for image inputs that have
            // answers.
            if (inputModel.getMediaModel() != null && inputModel.getMediaModel().getImageUrlList() != null) {
                urls.addAll(inputModel.getMediaModel().getImageUrlList());
            }
        } else if (inputModel instanceof MultipleImageModel) {
            for (ImageAnswerModel image : FormatUtil.filterValidImages(((MultipleImageModel) inputModel).getImageAnswerModelList())) {
                urls.add(image.getVisibleImageUri());
            }
        } else if (inputModel instanceof ImageModel) {
            ImageAnswerModel response = ((ImageModel) inputModel).getResponse();
            // A photo with a local URI is kept even if it is marked destroyed; one with no local
            // URI is kept only while it is not destroyed.
            if (response != null && (response.getLocalUri() != null || !response.isDestroy())) {
                urls.add(response.getVisibleImageUri());
            }
        }
        return urls;
    }

    @Override
    public int getCount() {
        // Recomputed on each call rather than cached, so the count always matches the model's
        // current images.
        return getImageUrls().size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        ImageView image = new ImageView(container.getContext());
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(container.getContext()).load(getImageUrls().get(position)).into(image);
        if (listener != null) {
            ImageView delete = new ImageView(container.getContext());
            delete.setImageResource(R.drawable.icn_no);
            delete.setContentDescription(container.getContext().getString(R.string.btn_delete_photo));
            // The position is captured when the page is built; this stays correct because a change
            // rebuilds every page (see getItemPosition).
            delete.setOnClickListener(v -> listener.onPhotoDelete(position));
            page.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, so positions and delete buttons match the new list.
        return POSITION_NONE;
    }
}
