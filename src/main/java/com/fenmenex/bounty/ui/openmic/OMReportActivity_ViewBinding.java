/*
 * Binds the report screen's five views to the activity's fields and wires the send button. The
 * send button's debounced handler reads the activity's question, subjectId and description text at
 * the moment of the click and passes them to presenter.sendReport. unbind clears the fields and
 * the listener; a second call throws.
 */
package com.fenmenex.bounty.ui.openmic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class OMReportActivity_ViewBinding implements Unbinder {
  public OMReportActivity target;

  public View sendButtonView;

  @UiThread
  public OMReportActivity_ViewBinding(final OMReportActivity target, View source) {
    this.target = target;

    View view;
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", ViewSwitcher.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    target.subjectsRadioGroup = Utils.findRequiredViewAsType(source, R.id.subjects_radio_group, "field 'subjectsRadioGroup'", RadioGroup.class);
    target.descEditText = Utils.findRequiredViewAsType(source, R.id.desc_edit_text, "field 'descEditText'", EditText.class);
    // The send button is both a field and the trigger for the send handler, so the view is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onSendClick'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        OMReportActivity activity = target;
        // subjectId is boxed for the presenter's parameter type. The description is the current
        // text and can be empty.
        activity.presenter.sendReport(activity.question, Integer.valueOf(activity.subjectId), activity.descEditText.getText().toString());
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OMReportActivity target = this.target;
    // unbind can run only once: target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switcher = null;
    target.bountyProgress = null;
    target.subjectsRadioGroup = null;
    target.descEditText = null;
    target.sendButton = null;

    // The handler captures target, so it is removed to drop that reference to the activity.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
