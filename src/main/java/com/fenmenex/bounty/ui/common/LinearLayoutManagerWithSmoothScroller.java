/*
 * A linear layout manager whose smooth scrolls bring the target item to the start of the list.
 * smoothScrollToPosition builds a PositionSmoothScroller. That scroller takes its direction from
 * the enclosing manager and always snaps to start, rather than scrolling only as far as needed to
 * bring the item into view.
 */
package com.fenmenex.bounty.ui.common;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        // A new scroller is built for each call, using the RecyclerView's context. The target
        // position must be set before startSmoothScroll so the scroller knows where to go.
        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * The class is not static, so it can reach the enclosing manager's scroll vector for the
     * current orientation and layout direction.
     */
    public class PositionSmoothScroller extends LinearSmoothScroller {
        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the enclosing manager, so the direction follows that manager's
            // orientation and reverseLayout instead of being computed here.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * Scrolls so that the target item ends up at the start of the list.
         */
        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
