/*
 * Connects the subject fragment's radio group and progress view, and wires its next and cancel
 * buttons to the presenter. The next handler turns the checked radio button back into a subject by
 * walking each subject's children for a matching id. When nothing matches, it passes null to the
 * presenter. unbind clears every reference and throws if it is called twice.
 */
package com.fenmenex.bounty.ui.error;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.mvp.presenter.ErrorReportSubjectPresenter;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.List;

public class ErrorReportSubjectFragment_ViewBinding implements Unbinder {
  public ErrorReportSubjectFragment target;

  public View nextButton;

  public View cancelButton;

  @UiThread
  public ErrorReportSubjectFragment_ViewBinding(final ErrorReportSubjectFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.errorSubjectsRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_error_subject, "field 'errorSubjectsRadioGroup'", RadioGroup.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNextButton'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ErrorReportSubjectFragment fragment = target;
        ErrorReportSubjectPresenter presenter = fragment.presenter;
        List<ErrorReportSubjectModel> subjects = fragment.subjects;
        // Stays null if the list is missing or empty, or if nothing is checked. In that case
        // getCheckedRadioButtonId returns -1, which matches no child unless one has id -1.
        ErrorReportSubjectModel subjectModel = null;
        if (subjects != null && !subjects.isEmpty()) {
          int checkedRadioButtonId = fragment.errorSubjectsRadioGroup.getCheckedRadioButtonId();
          // Find the child subject whose radio button is checked.
          outer:
          for (ErrorReportSubjectModel subject : fragment.subjects) {
            // Only children are searched, because top-level subjects are headings without radio
            // buttons.
            for (ErrorReportSubjectModel subjectChild : subject.getChildren()) {
              // intValue gives a plain int comparison; for example, a checked id of 42 matches the
              // child whose id is 42.
              if (subjectChild.getId().intValue() == checkedRadioButtonId) {
                subjectModel = subjectChild;
                // The labeled break leaves both loops at the first match, so if two children
                // shared an id, the earlier one in list order would win.
                break outer;
              }
            }
          }
        }
        // The presenter is called even with null, leaving it to decide how a missing choice is
        // reported.
        presenter.submitSubject(subjectModel);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancelButton'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel is left entirely to the presenter.
        target.presenter.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorReportSubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorSubjectsRadioGroup = null;
    target.bountyProgress = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the unbound fragment.
    nextButton.setOnClickListener(null);
    nextButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
