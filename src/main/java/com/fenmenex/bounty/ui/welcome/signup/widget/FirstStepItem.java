/*
 * Inflates the name page once. On each bind it sets the continue button to pass the trimmed first
 * and last names to the sign-up activity. The values are read at click time, not at bind time.
 */
package com.fenmenex.bounty.ui.welcome.signup.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.welcome.signup.StepAdapter;

/**
 * First and last name.
 */
public class FirstStepItem extends StepItem {

    public FirstStepItem(RecyclerView parent) {
        super(inflate(parent, R.layout.sign_up_name_step));
    }

    public static FirstStepItem create(RecyclerView parent) {
        return new FirstStepItem(parent);
    }

    @Override
    public void bind(StepAdapter adapter) {
        view.findViewById(R.id.btn_name_continue).setOnClickListener(v ->
                adapter.activity.onFirstStepCompleted(text(R.id.et_first_name), text(R.id.et_last_name)));
    }
}
