/*
 * Shows a confirmation dialog with an optional title and message and either two icon buttons or
 * text buttons with caller-supplied labels. It reports the user's choice to a
 * ConfirmationListener, tagged with a type string. The static show methods pack the settings into
 * the fragment arguments and add the fragment by transaction; onCreateDialog reads them back, or
 * reads saved state, then sets texts and visibility. Button clicks, wired in the companion
 * binding, dismiss the dialog and call onPositive or onNegative, while onDismiss adds an
 * onNegative call for dialogs that are not cancelable.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ConfirmationDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_confirmation_title)
    public BountyTextView textViewTitle;

    @BindView(R.id.tv_confirmation_content)
    public BountyTextView textViewContent;

    @BindView(R.id.iv_confirmation_ok)
    public ImageView imageViewButtonOk;

    @BindView(R.id.iv_confirmation_cancel)
    public ImageView imageViewButtonCancel;

    @BindView(R.id.tv_confirmation_ok)
    public BountyTextView textViewButtonOk;

    @BindView(R.id.tv_confirmation_cancel)
    public BountyTextView textViewButtonCancel;

    /**
     * These defaults apply until onCreateDialog reads the arguments; an empty or null title or
     * content hides that view.
     */
    public String title = "";
    public String content = "";
    public String positiveText = null;
    public String negativeText = null;
    public boolean cancelable = true;
    public String type = null;
    /**
     * Set directly by show and not stored in the bundle; while it is null, clicks and dismissals
     * report nothing.
     */
    public ConfirmationDialogFragment.ConfirmationListener listener;

    public static ConfirmationDialogFragment show(FragmentManager fragmentManager, String title,
                                                  String content,
                                                  boolean cancelable, String type,
                                                  ConfirmationDialogFragment.ConfirmationListener listener) {
        // Passing null for both labels selects the icon-button layout in onCreateDialog.
        return show(fragmentManager, title, content, cancelable, type, null, null, listener);
    }

    public static ConfirmationDialogFragment show(FragmentManager fragmentManager, String title,
                                                  String content,
                                                  boolean cancelable,
                                                  String type, String positiveText, String negativeText,
                                                  ConfirmationDialogFragment.ConfirmationListener listener) {
        ConfirmationDialogFragment dialogFragment = new ConfirmationDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("confirmation.title", title);
        bundle.putString("confirmation.content", content);
        bundle.putString("confirmation.button.positive", positiveText);
        bundle.putString("confirmation.button.negative", negativeText);
        bundle.putBoolean("confirmation.is.cancelable", cancelable);
        bundle.putString("confirmation.type", type);
        dialogFragment.setArguments(bundle);
        dialogFragment.listener = listener;

        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, accepting that such a commit may be lost on restore. The tag is fixed, so several
        // open confirmations share the same tag.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(dialogFragment, "ConfirmationDialogFragment");
        ft.commitAllowingStateLoss();

        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_confirmation_dialog, null);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            title = getArguments().getString("confirmation.title");
            content = getArguments().getString("confirmation.content");
            positiveText = getArguments().getString("confirmation.button.positive");
            negativeText = getArguments().getString("confirmation.button.negative");
            cancelable = getArguments().getBoolean("confirmation.is.cancelable");
            type = getArguments().getString("confirmation.type");
        }

        // Saved state overrides title, content and cancelable, while the button labels and type
        // are read from the arguments again.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("confirmation.title");
            content = savedInstanceState.getString("confirmation.content");
            positiveText = getArguments().getString("confirmation.button.positive");
            negativeText = getArguments().getString("confirmation.button.negative");
            cancelable = savedInstanceState.getBoolean("confirmation.is.cancelable");
            type = getArguments().getString("confirmation.type");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(cancelable);

        if (!TextUtils.isEmpty(title)) {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(View.VISIBLE);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            textViewContent.setText(content);
            textViewContent.setVisibility(View.VISIBLE);
        } else {
            textViewContent.setVisibility(View.GONE);
        }

        // When both labels are null, the two icon buttons show and the text ones are hidden.
        // Otherwise the icons are hidden and the text OK button always shows, keeping its layout
        // text when positiveText is null, while the text cancel button shows only with a label.
        // For example, positiveText "Yes" with negativeText null yields a lone "Yes" button.
        if (positiveText == null && negativeText == null) {
            imageViewButtonOk.setVisibility(View.VISIBLE);
            imageViewButtonCancel.setVisibility(View.VISIBLE);

            textViewButtonOk.setVisibility(View.GONE);
            textViewButtonCancel.setVisibility(View.GONE);
        } else {
            imageViewButtonOk.setVisibility(View.GONE);
            imageViewButtonCancel.setVisibility(View.GONE);

            if (positiveText != null) {
                textViewButtonOk.setText(positiveText);
            }
            textViewButtonOk.setVisibility(View.VISIBLE);

            if (negativeText != null) {
                textViewButtonCancel.setText(negativeText);
                textViewButtonCancel.setVisibility(View.VISIBLE);
            } else {
                textViewButtonCancel.setVisibility(View.GONE);
            }
        }

        return alertDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only dialogs built with cancelable false report a negative here, using the type given to
        // show; for cancelable dialogs, the binding's click handlers are the only source of
        // callbacks.
        if (listener != null && !cancelable) {
            listener.onNegative(type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("confirmation.title", title);
        outState.putString("confirmation.content", content);
        // Null labels are skipped, so those keys are absent from the bundle.
        if (positiveText != null) {
            outState.putString("confirmation.button.positive", positiveText);
        }
        if (negativeText != null) {
            outState.putString("confirmation.button.negative", negativeText);
        }
        outState.putBoolean("confirmation.is.cancelable", cancelable);
        outState.putString("confirmation.type", type);
        super.onSaveInstanceState(outState);
    }

    public interface ConfirmationListener {

        void onPositive(String type);

        void onNegative(String type);
    }

}
