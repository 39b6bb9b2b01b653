/*
 * Shows a cancelable dialog on a transparent window, with follow buttons for Facebook, Twitter and
 * Instagram, and hides each button whose link is missing. Account links and a Source value arrive
 * through the arguments bundle or, after recreation, from saved state, which takes precedence.
 * onCreateDialog also fetches the analytics controller from the application's component, and
 * onResume and onPause throw if it is absent. Clicks are wired in the companion binding, which
 * passes the chosen link to the LinkClickListener.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.user.SocialMediaAccountsModel;
import com.fenmenex.bounty.ui.view.button.BountyButton;

import unnamed.Parcels;

public class FollowBountyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_follow_facebook)
    public BountyButton bountyButtonFacebook;

    @BindView(R.id.tv_follow_twitter)
    public BountyButton bountyButtonTwitter;

    @BindView(R.id.tv_follow_instagram)
    public BountyButton bountyButtonInstagram;

    public SocialMediaAccountsModel socialMediaAccounts;
    public LinkClickListener listener;
    public AnalyticsController controller;
    /**
     * Stored by its enum name so that valueOf in onCreateDialog can turn it back; the arguments
     * must hold SETTINGS or COMMUNITY, since valueOf throws for a null or unknown name.
     */
    public FollowBountyDialogFragment.Source source;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_follow_bounty_dialog, null);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            socialMediaAccounts = (SocialMediaAccountsModel) Parcels.unwrap(getArguments().getParcelable("setting.social.media.account"));
            source = FollowBountyDialogFragment.Source.valueOf(getArguments().getString("setting.social.media.source"));
        }

        if (savedInstanceState != null) {
            // Saved values are read after the arguments and overwrite them.
            socialMediaAccounts = (SocialMediaAccountsModel) Parcels.unwrap(savedInstanceState.getParcelable("setting.social.media.account"));
            source = FollowBountyDialogFragment.Source.valueOf(savedInstanceState.getString("setting.social.media.source"));
        }

        // The host activity's application must be a BountyApp, or the cast fails.
        BountyApp app = ((BountyApp) getActivity().getApplication());
        controller = app.appComponent.analyticsController();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        // Replaces the window's default background with a transparent one, so only the inflated
        // view is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A button is hidden when there are no accounts or its link is null, though an empty
        // string still leaves it visible. Hidden buttons cannot be tapped, so the binding's click
        // handlers see only non-null links.
        if (socialMediaAccounts == null || socialMediaAccounts.getFacebookLink() == null) {
            bountyButtonFacebook.setVisibility(View.GONE);
        }

        if (socialMediaAccounts == null || socialMediaAccounts.getTwitterLink() == null) {
            bountyButtonTwitter.setVisibility(View.GONE);
        }

        if (socialMediaAccounts == null || socialMediaAccounts.getInstagramLink() == null) {
            bountyButtonInstagram.setVisibility(View.GONE);
        }

        return alertDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics controller must have been set up in onCreateDialog
        if (controller == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void onPause() {
        // This is the same check as in onResume, run before the superclass pause.
        if (controller == null) {
            throw new NullPointerException();
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("setting.social.media.account", Parcels.wrap(socialMediaAccounts));
        // source must be non-null here; toString gives the enum name that valueOf reads back.
        outState.putString("setting.social.media.source", source.toString());
        super.onSaveInstanceState(outState);
    }

    public enum Source {
        SETTINGS, COMMUNITY
    }

    public interface LinkClickListener {

        void onLinkClick(String link);
    }

}
