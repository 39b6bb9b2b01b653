/*
 * Inflates the phone page once. Binding fills an empty country field from the device locale and
 * sets the info button to open an information dialog. It also sets continue to send the
 * upper-cased country code and the trimmed number to the activity.
 */
package com.fenmenex.bounty.ui.welcome.signup.widget;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.welcome.signup.StepAdapter;

import java.util.Locale;

/**
 * Country and phone number; its info button explains in a dialog why the number is asked.
 */
public class FragmentStepItem extends StepItem {

    public final FragmentManager fragmentManager;

    public FragmentStepItem(FragmentManager fragmentManager, RecyclerView parent) {
        super(inflate(parent, R.layout.sign_up_phone_step));
        this.fragmentManager = fragmentManager;
    }

    public static FragmentStepItem create(FragmentManager fragmentManager, RecyclerView parent) {
        return new FragmentStepItem(fragmentManager, parent);
    }

    @Override
    public void bind(StepAdapter adapter) {
        // Only an empty field is filled, so text the user typed survives a rebind.
        if (text(R.id.et_country_code).isEmpty()) {
            ((EditText) view.findViewById(R.id.et_country_code)).setText(Locale.getDefault().getCountry());
        }
        // The dialog is shown through the manager given at construction, which must still be
        // usable when the button is pressed.
        view.findViewById(R.id.btn_phone_info).setOnClickListener(v -> InformationDialogFragment.show(fragmentManager, null,
                v.getContext().getString(R.string.sign_up_phone_info), true, "", null));
        view.findViewById(R.id.btn_phone_continue).setOnClickListener(v ->
                adapter.activity.onSecondStepCompleted(text(R.id.et_country_code).toUpperCase(Locale.ROOT), text(R.id.et_phone_number)));
    }
}
