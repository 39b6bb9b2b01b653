package com.fenmenex.bounty.ui.welcome;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.BaseFragment;

/**
 * First page of the welcome screen: what the app is about, and a button to the start screen.
 */
public class WelcomeIntroFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.welcome_intro_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_get_started).setOnClickListener(v -> ((WelcomeActivity) getActivity()).navigator.showStart());
    }
}
