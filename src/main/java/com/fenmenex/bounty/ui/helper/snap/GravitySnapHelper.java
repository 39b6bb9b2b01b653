/*
 * Snap helper that lines up one edge of an item with the matching padded edge of the list, instead
 * of centring it. findSnapView picks the attached child whose edge is closest to that list edge,
 * and calculateDistanceToFinalSnap returns the scroll that aligns it. Both measure with distance()
 * and choose the edge through snapsToStart, which also takes account of a right-to-left layout
 * read at attach time. The OrientationHelpers are cached and rebuilt when the layout manager
 * changes.
 */
package com.fenmenex.bounty.ui.helper.snap;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the item nearest to one edge of the list to that edge: Gravity.START or END for horizontal
 * lists (mirrored in right-to-left layouts), Gravity.TOP or BOTTOM for vertical ones.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public final int gravity;
    /**
     * Read only in attachToRecyclerView, so a later change of layout direction is not seen until
     * the helper is attached again.
     */
    public boolean isRtl;
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView != null) {
            // A null argument detaches the helper and leaves isRtl at its last value.
            isRtl = ViewCompat.getLayoutDirection(recyclerView) == ViewCompat.LAYOUT_DIRECTION_RTL;
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // A positive value means the item's edge lies past the list edge. For example, an item
            // starting at 40 with padding 16 gives 24, and scrolling 24 pixels forward aligns it.
            out[0] = distance(targetView, getHorizontalHelper(layoutManager), snapsToStart(true));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distance(targetView, getVerticalHelper(layoutManager), snapsToStart(false));
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        boolean horizontal = layoutManager.canScrollHorizontally();
        if (!horizontal && !layoutManager.canScrollVertically()) {
            // A layout manager that cannot scroll has nothing to snap, and returning null asks for
            // no snap scroll.
            return null;
        }
        OrientationHelper helper = horizontal ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
        boolean toStart = snapsToStart(horizontal);
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        // Only attached children are compared, so an off-screen item is never chosen. The
        // comparison is strict, so on a tie the earlier child in layout order wins.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // The absolute value lets an item slightly past the edge (negative) compete with one
            // slightly short of it.
            int childDistance = Math.abs(distance(child, helper, toStart));
            if (childDistance < closestDistance) {
                closestDistance = childDistance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * True when items snap to the left (or top) edge of the list.
     */
    public final boolean snapsToStart(boolean horizontal) {
        // Any gravity but END counts as start. Horizontally, START in a left-to-right layout gives
        // true, START in right-to-left gives true != true = false (snap right), and END in
        // right-to-left gives true. Vertically, anything but BOTTOM snaps to the top.
        return horizontal ? (gravity != Gravity.END) != isRtl : gravity != Gravity.BOTTOM;
    }

    public static int distance(View view, OrientationHelper helper, boolean toStart) {
        // At the end side the value is the item's decorated end minus the padded end, so it is
        // negative when the item stops short of that edge.
        return toStart ? helper.getDecoratedStart(view) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt when it belongs to another layout manager, for example after the
        // list's layout manager is replaced.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }
}
