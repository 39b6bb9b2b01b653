/*
 * Connects the description fragment's label, text field and progress view, and wires the next and
 * cancel buttons straight to the fragment's presenter. The buttons are kept in fields so unbind
 * can remove their listeners. unbind also clears every reference and throws if it is called twice.
 */
package com.fenmenex.bounty.ui.error;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyEditText;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ErrorReportDescriptionFragment_ViewBinding implements Unbinder {
  public ErrorReportDescriptionFragment target;

  public View nextButton;

  public View cancelButton;

  @UiThread
  public ErrorReportDescriptionFragment_ViewBinding(final ErrorReportDescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // mismatch shows up at bind time.
    target.bountyEditTextDescription = Utils.findRequiredViewAsType(source, R.id.et_error_description, "field 'bountyEditTextDescription'", BountyEditText.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.description_label, "field 'descriptionLabel'", BountyTextView.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextButtonClick'");
    nextButton = view;
    // DebouncingOnClickListener ignores taps that follow an accepted tap too closely, so a quick
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ErrorReportDescriptionFragment fragment = target;
        // The presenter and the text are read at click time. The presenter must therefore be set
        // by then, and it receives the field's current contents as a plain string.
        fragment.presenter.submitDescription(fragment.bountyEditTextDescription.getText().toString());
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelButtonClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel is left entirely to the presenter, which can close the screen through
        // closeScreen.
        target.presenter.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorReportDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyEditTextDescription = null;
    target.descriptionLabel = null;
    target.bountyProgress = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the unbound fragment.
    nextButton.setOnClickListener(null);
    nextButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
