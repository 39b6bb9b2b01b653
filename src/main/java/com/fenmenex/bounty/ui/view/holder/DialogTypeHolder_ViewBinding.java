/*
 * Connects a DialogTypeHolder to its row layout: the constructor finds the required text view and
 * stores it on the holder, and unbind clears that field again, allowing only one unbind per
 * binding.
 */
package com.fenmenex.bounty.ui.view.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class DialogTypeHolder_ViewBinding implements Unbinder
{
    /**
     * create variables
     */
    public DialogTypeHolder target;

    @UiThread
    public DialogTypeHolder_ViewBinding(DialogTypeHolder target, View source)
    {
        this.target = target;

        target.textViewType = Utils.findRequiredViewAsType(source, R.id.tv_dialog_type_text, "field 'textViewType'", BountyTextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DialogTypeHolder target = this.target;
        // A second unbind finds target already null and fails here instead of clearing fields
        // twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textViewType = null;
    }
}
