/*
 * Binds ImageView's three views and their click handlers: the answer image calls previewPhoto, and
 * both the add-photo card and the floating button call addPhoto. Each handler is a Butter Knife
 * DebouncingOnClickListener, which filters rapid repeat clicks. The clicked views are also kept in
 * fields so unbind can detach their listeners before clearing the target's fields and unbinding
 * the base class.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class ImageView_ViewBinding extends BaseView_ViewBinding
{
    public ImageView target;

    public View inputAnswerView;
    public View buttonAddPhotoView;
    public View fabAddPhotoView;

    @UiThread
    public ImageView_ViewBinding(final ImageView target, final View source)
    {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method, for use in that error message.
        view = Utils.findRequiredView(source, R.id.iv_input_answer, "field 'inputAnswer' and method 'previewPhoto'");
        target.inputAnswer = Utils.castView(view, R.id.iv_input_answer, "field 'inputAnswer'", android.widget.ImageView.class);
        inputAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.previewPhoto();
            }
        });

        view = Utils.findRequiredView(source, R.id.cv_add_photo, "field 'buttonAddPhoto' and method 'addPhoto'");
        target.buttonAddPhoto = Utils.castView(view, R.id.cv_add_photo, "field 'buttonAddPhoto'", CardView.class);
        buttonAddPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.addPhoto();
            }
        });

        view = Utils.findRequiredView(source, R.id.fab_add_photo, "field 'floatingActionButtonAddPhoto' and method 'addPhoto'");
        // The floating button is stored as a plain View, so no cast is needed.
        target.floatingActionButtonAddPhoto = view;
        fabAddPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.addPhoto();
            }
        });
    }

    @Override
    public void unbind()
    {
        ImageView target = this.target;

        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.inputAnswer = null;
        target.buttonAddPhoto = null;
        target.floatingActionButtonAddPhoto = null;

        // Listeners are detached only after the target fields are cleared, and the base binding is
        // unbound last.
        inputAnswerView.setOnClickListener(null);
        inputAnswerView = null;

        buttonAddPhotoView.setOnClickListener(null);
        buttonAddPhotoView = null;

        fabAddPhotoView.setOnClickListener(null);
        fabAddPhotoView = null;

        super.unbind();
    }
}
