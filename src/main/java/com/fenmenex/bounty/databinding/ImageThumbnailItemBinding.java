package com.fenmenex.bounty.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.fenmenex.bounty.BR;
import com.fenmenex.bounty.R;

/**
 * Binding of layout image_thumbnail_item: loads the url variable into the thumbnail.
 */
public class ImageThumbnailItemBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public String url;

    public ImageThumbnailItemBinding(View root, ImageView thumbnail) {
        super(root);
        this.thumbnail = thumbnail;
    }

    public static ImageThumbnailItemBinding bind(View view) {
        return new ImageThumbnailItemBinding(view, view.findViewById(R.id.thumbnail));
    }

    public void setUrl(String url) {
        this.url = url;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.url == variableId) {
            setUrl((String) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Glide.with(thumbnail).load(url).into(thumbnail);
    }
}
