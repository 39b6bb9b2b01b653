/*
 * Binds a DateTimeView to its layout. The constructor looks up four views in source and stores
 * them on the target. It also makes both the answer card and the floating button call onDateClick
 * through debouncing listeners. unbind undoes this once: it clears the target's fields and the two
 * listeners, then hands over to the base binding.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class DateTimeView_ViewBinding extends BaseView_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  public DateTimeView target;

  /**
   * Kept so unbind can detach the click listener without going through the target, whose fields it
   * clears.
   */
  public View cardViewInputAnswerView;
  public View fabInputAnswerView;

  @UiThread
  public DateTimeView_ViewBinding(DateTimeView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups fail when the id is absent from source, and the quoted text names the
    // field in the failure message.
    target.textViewInputAnswer = Utils.findRequiredViewAsType(source, R.id.tv_input_answer, "field 'textViewInputAnswer'", BountyTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_input_answer, "field 'cardViewInputAnswer' and method 'onDateClick'");
    target.cardViewInputAnswer = Utils.castView(view, R.id.cv_input_answer, "field 'cardViewInputAnswer'", CardView.class);
    cardViewInputAnswerView = view;
    // The debouncing listener ignores clicks that follow too closely, so rapid taps reach
    // onDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onDateClick();
      }
    });
    target.frameLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.fl_answer, "field 'frameLayoutAnswer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_input_answer, "field 'fabInputAnswer' and method 'onDateClick'");
    target.fabInputAnswer = view;
    fabInputAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onDateClick();
      }
    });
  }

  @Override
  public void unbind() {
    DateTimeView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewInputAnswer = null;
    target.cardViewInputAnswer = null;
    target.frameLayoutAnswer = null;
    target.fabInputAnswer = null;

    // Removing the listeners stops the views from calling into a target that is no longer bound.
    cardViewInputAnswerView.setOnClickListener(null);
    cardViewInputAnswerView = null;
    fabInputAnswerView.setOnClickListener(null);
    fabInputAnswerView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
