/*
 * Looks up each of the answer screen's seven views by id and assigns them to the activity's
 * fields. No click handlers are registered here; the send button's listener is set in the
 * activity's onCreate. Each lookup uses findRequiredViewAsType, which fails with the quoted field
 * name in its message if the view is missing or has a different type. unbind nulls the same seven
 * fields.
 */
package com.fenmenex.bounty.ui.openmic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.openmic.choices.OMChoiceList;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class OMAnswerActivity_ViewBinding implements Unbinder {
  public OMAnswerActivity target;

  @UiThread
  public OMAnswerActivity_ViewBinding(OMAnswerActivity target, View source) {
    this.target = target;

    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userLocation = Utils.findRequiredViewAsType(source, R.id.user_location, "field 'userLocation'", TextView.class);
    target.choiceList = Utils.findRequiredViewAsType(source, R.id.choice_list, "field 'choiceList'", OMChoiceList.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OMAnswerActivity target = this.target;
    // unbind can run only once: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyProgress = null;
    target.questionText = null;
    target.userImage = null;
    target.userName = null;
    target.userLocation = null;
    target.choiceList = null;
    target.sendButton = null;
  }
}
