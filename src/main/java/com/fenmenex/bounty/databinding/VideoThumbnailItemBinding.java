package com.fenmenex.bounty.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout video_thumbnail_item: the same url variable and thumbnail as the image item.
 */
public class VideoThumbnailItemBinding extends ImageThumbnailItemBinding {

    public VideoThumbnailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
