/*
 * Binds LocationMapView's answer frame and map container as typed fields, and wires both the
 * pick-location card and the floating button to pickLocation through debouncing click listeners.
 * The two clickable views are also kept in fields so unbind can remove their listeners. unbind
 * clears every target field, then unbinds the base class; a second call throws
 * IllegalStateException.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class LocationMapView_ViewBinding extends BaseView_ViewBinding {
    public LocationMapView target;

    public View cardPickLocationView;
    public View fabPickLocationView;

    @UiThread
    public LocationMapView_ViewBinding(final LocationMapView target, final View source) {
        super(target, source);
        this.target = target;

        View view;

        // findRequiredViewAsType does the lookup and the cast together and fails when the view is
        // absent or of another type.
        target.frameLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.fl_answer_button, "field 'frameLayoutAnswer'", FrameLayout.class);
        target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_map_container, "field 'linearLayoutContainer'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.cv_pick_location, "field 'cardViewPickLocation' and method 'pickLocation'");
        target.cardViewPickLocation = Utils.castView(view, R.id.cv_pick_location, "field 'cardViewPickLocation'", CardView.class);
        cardPickLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClicked) {
                target.pickLocation();
            }
        });

        view = Utils.findRequiredView(source, R.id.fab_pick_location, "field 'fabPickLocation' and method 'pickLocation'");
        // Stored without a cast, matching the View type of the field.
        target.fabPickLocation = view;
        fabPickLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClicked) {
                target.pickLocation();
            }
        });
    }

    @Override
    public void unbind() {
        LocationMapView target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.frameLayoutAnswer = null;
        target.linearLayoutContainer = null;
        target.cardViewPickLocation = null;
        target.fabPickLocation = null;

        // Only the two clickable views had listeners set, so only they need detaching.
        cardPickLocationView.setOnClickListener(null);
        cardPickLocationView = null;
        fabPickLocationView.setOnClickListener(null);
        fabPickLocationView = null;

        super.unbind();
    }
}
