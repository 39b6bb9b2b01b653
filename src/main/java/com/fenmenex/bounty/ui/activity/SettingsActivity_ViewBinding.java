/*
 * Binds the settings layout to SettingsActivity. The constructor looks up each view, stores the
 * two views the activity uses in its fields, and attaches click listeners that route each row to a
 * presenter method, while the heart icon only plays a pulse animation. Each clickable view is also
 * kept here so unbind can detach its listener and clear the activity's fields; unbind may run only
 * once.
 */
package com.fenmenex.bounty.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public SettingsActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners set in the constructor.
   */
  public View viewHeartIcon;

  public View viewShare;

  public View viewRate;

  public View viewFollow;

  public View viewTerms;

  public View viewPrivacyPolicy;

  public View viewAskQuestion;

  public View viewAbout;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field or method from the
    // description, when the id is missing, so a layout without one of these ids fails at binding
    // rather than at the first click.
    view = Utils.findRequiredView(source, R.id.iv_settings_heart, "field 'imageViewHeartIcon' and method 'onClickHeartIcon'");
    target.imageViewHeartIcon = Utils.castView(view, R.id.iv_settings_heart, "field 'imageViewHeartIcon'", ImageView.class);
    viewHeartIcon = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, so a double tap
    // starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Pulses the icon for 400 ms; nothing else happens on this click.
        YoYo.with(Techniques.Pulse).duration(400L).playOn(target.imageViewHeartIcon);
      }
    });
    // Required and cast to BountyProgress; a view of another type throws here.
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    view = Utils.findRequiredView(source, R.id.tv_settings_share_in_social_media, "method 'onClickShareBountyInSocialMedia'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // presenter is read at click time, so the instance set in SettingsActivity.onCreate is the
        // one called even if binding happened first.
        target.presenter.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_rate_bounty, "method 'onClickRateBounty'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.presenter.onRateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_follow_bounty, "method 'onClickFollowBounty'");
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.presenter.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_bounty_terms_and_condition, "method 'onClickTermsAndConditions'");
    viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.presenter.onTermsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_bounty_privacy_policy, "method 'onClickPrivacyPolicy'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.presenter.onPrivacyPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_bounty_ask_question, "method 'onClickAskQuestion'");
    viewAskQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.presenter.onAskQuestionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_bounty_about, "method 'onClickAboutBounty'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.presenter.onAboutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners removes the references from the views back
    // to the activity.
    target.imageViewHeartIcon = null;
    target.bountyProgress = null;

    viewHeartIcon.setOnClickListener(null);
    viewHeartIcon = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewTerms.setOnClickListener(null);
    viewTerms = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewAskQuestion.setOnClickListener(null);
    viewAskQuestion = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
