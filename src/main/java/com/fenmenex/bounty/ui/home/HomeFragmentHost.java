package com.fenmenex.bounty.ui.home;

import com.fenmenex.bounty.ui.fragment.dialog.VerificationDialogFragment;

/**
 * Listener of the verification dialog a project card opens; the dialog reaches the card's context
 * through parent.
 */
public class HomeFragmentHost implements VerificationDialogFragment.VerificationListener {

    public final ProjectViewHolder parent;

    public HomeFragmentHost(ProjectViewHolder parent) {
        this.parent = parent;
    }
}
