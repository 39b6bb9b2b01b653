/*
 * Binds the tv_gender TextView of a gender row into GenderHolder.gender and clears it on unbind.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class GenderAdapter$GenderHolder_ViewBinding implements Unbinder {
    public GenderAdapter.GenderHolder target;

    @UiThread
    public GenderAdapter$GenderHolder_ViewBinding(GenderAdapter.GenderHolder target, View source) {
        this.target = target;

        target.gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'gender'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GenderAdapter.GenderHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gender = null;
    }
}
