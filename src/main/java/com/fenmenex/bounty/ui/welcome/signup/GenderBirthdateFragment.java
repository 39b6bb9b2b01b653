package com.fenmenex.bounty.ui.welcome.signup;

import com.fenmenex.bounty.R;

/**
 * The page before the gender and birth date questions (ProfileDetailActivity).
 */
public class GenderBirthdateFragment extends SignUpStep {

    @Override
    public int getTitleRes() {
        return R.string.sign_up_gender_birthdate_title;
    }

    @Override
    public int getDescriptionRes() {
        return R.string.sign_up_gender_birthdate_description;
    }
}
