/*
 * Binds VideoUploadView's thumbnail, add-video card and floating add button from the layout and
 * wires their clicks: the thumbnail calls previewVideo and both add controls call pickVideo. The
 * raw views are also kept in fields here, so unbind can remove their click listeners after the
 * target's fields are cleared.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class VideoUploadView_ViewBinding extends BaseView_ViewBinding {
  public VideoUploadView target;

  public View inputAnswerView;

  public View buttonAddView;

  public View floatingActionButtonView;

  @UiThread
  public VideoUploadView_ViewBinding(final VideoUploadView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView fails on a wrong view type. The
    // strings name the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.iv_input_answer, "field 'inputAnswer' and method 'previewVideo'");
    target.inputAnswer = Utils.castView(view, R.id.iv_input_answer, "field 'inputAnswer'", ImageView.class);
    inputAnswerView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap gives one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_add_video, "field 'buttonAddVideo' and method 'pickVideo'");
    target.buttonAddVideo = Utils.castView(view, R.id.cv_add_video, "field 'buttonAddVideo'", CardView.class);
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add_video, "field 'floatingActionButtonAddVideo' and method 'pickVideo'");
    // The field is a plain View, so it is assigned without a cast.
    target.floatingActionButtonAddVideo = view;
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickVideo();
      }
    });
  }

  @Override
  public void unbind() {
    VideoUploadView target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAnswer = null;
    target.buttonAddVideo = null;
    target.floatingActionButtonAddVideo = null;

    // Removing the listeners releases the target that each anonymous listener captured.
    inputAnswerView.setOnClickListener(null);
    inputAnswerView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;

    super.unbind();
  }
}
