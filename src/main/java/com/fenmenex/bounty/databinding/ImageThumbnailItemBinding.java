/*
 * Loads the image at a url string into a single thumbnail view. setUrl, or setVariable with
 * BR.url, stores the string, sets the dirty bit and requests a rebind. executeBindings clears the
 * bit and hands the url to Glide.
 */
package com.fenmenex.bounty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.fenmenex.bounty.BR;
import com.fenmenex.bounty.R;

/**
 * Binding of layout image_thumbnail_item: loads the url variable into the thumbnail.
 */
public class ImageThumbnailItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnail, 0);
    }

    public final ImageView thumbnail;
    public String url;
    private long mDirtyFlags;

    public ImageThumbnailItemBinding(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped, so the bindings array has one slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ImageThumbnailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.thumbnail = (ImageView) bindings[0];
        setRootTag(root);
        // Schedules the first load while url is still null.
        invalidateAll();
    }

    public void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.url == variableId) {
            // A non-String value throws ClassCastException; a null passes the cast and is stored.
            setUrl((String) value);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each pass starts a new Glide request for the same view, which replaces any request still
        // running for it.
        Glide.with(thumbnail).load(url).into(thumbnail);
    }
}
