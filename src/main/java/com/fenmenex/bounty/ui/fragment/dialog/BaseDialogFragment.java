package com.fenmenex.bounty.ui.fragment.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Adds the dialog without a container. Allowing state loss lets it be shown after the host
     * saved its state, at the cost that it may be missing after a restore.
     */
    public void showDialog(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        fragmentManager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
    }
}
