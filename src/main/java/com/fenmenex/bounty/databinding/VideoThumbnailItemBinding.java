package com.fenmenex.bounty.databinding;

import android.view.View;
import android.widget.ImageView;

import com.fenmenex.bounty.R;

/**
 * Binding of layout video_thumbnail_item: the same url variable and thumbnail as the image item.
 */
public class VideoThumbnailItemBinding extends ImageThumbnailItemBinding {

    public VideoThumbnailItemBinding(View root, ImageView thumbnail) {
        super(root, thumbnail);
    }

    public static VideoThumbnailItemBinding bind(View view) {
        return new VideoThumbnailItemBinding(view, view.findViewById(R.id.thumbnail));
    }
}
