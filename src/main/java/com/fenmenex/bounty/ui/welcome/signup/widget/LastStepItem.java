/*
 * Inflates the credentials page once. On each bind it sets the sign-up button to pass the e-mail
 * and password to the activity when pressed.
 */
package com.fenmenex.bounty.ui.welcome.signup.widget;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.welcome.signup.StepAdapter;

/**
 * E-mail and password; sends the sign-up.
 */
public class LastStepItem extends StepItem {

    public LastStepItem(RecyclerView parent) {
        super(inflate(parent, R.layout.sign_up_credentials_step));
    }

    public static LastStepItem create(RecyclerView parent) {
        return new LastStepItem(parent);
    }

    @Override
    public void bind(StepAdapter adapter) {
        // The e-mail is trimmed through text, but the password is read directly, so its leading
        // and trailing spaces are sent as typed.
        view.findViewById(R.id.btn_sign_up).setOnClickListener(v -> adapter.activity.onCredentialsEntered(text(R.id.et_sign_up_email),
                ((EditText) view.findViewById(R.id.et_sign_up_password)).getText().toString()));
    }
}
