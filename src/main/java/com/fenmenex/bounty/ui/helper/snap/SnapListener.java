package com.fenmenex.bounty.ui.helper.snap;

/**
 * Marks a holder whose horizontal list snaps its items (GravitySnapHelper); it declares no callbacks.
 */
public interface SnapListener {
}
