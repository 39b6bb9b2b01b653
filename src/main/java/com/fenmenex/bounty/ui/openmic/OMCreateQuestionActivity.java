/*
 * Hosts the question-creation flow. onCreate builds an open-mic component with activity and
 * open-mic modules, injects the presenter and, on first creation only, places an
 * OpenMicCreateFragment in the container. The component is kept and returned from getComponent to
 * meet the HasComponent contract. The progress and error callbacks do nothing here. Activity
 * results are passed on to every fragment the fragment manager holds, and the presenter follows
 * pause, resume and destroy.
 */
package com.fenmenex.bounty.ui.openmic;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.OpenMicActivityComponent;
import com.fenmenex.bounty.mvp.injection.component.OpenMicComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.OpenMicModule;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicCreatePresenter;
import com.fenmenex.bounty.mvp.view.openmic.OpenMicCreateView;
import com.fenmenex.bounty.ui.activity.BaseActivity;

public class OMCreateQuestionActivity extends BaseActivity implements OpenMicCreateView, HasComponent {

    /**
     * Built once in onCreate; getComponent returns null before that point.
     */
    public OpenMicActivityComponent component;

    public OpenMicCreatePresenter presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.om_create_question_activity;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        setBackIcon();
    }

    @Override
    public void showError(ErrorModel error) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to every attached fragment, not just the one that started the request,
        // so each fragment has to tell results apart by request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OpenMicComponent.Builder builder = OpenMicComponent.builder();
        builder.applicationComponent(getAppComponent());
        builder.activityModule = new ActivityModule(this);
        builder.openMicModule = new OpenMicModule();
        component = builder.build();
        component.inject(this);

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it would lose its state. commitAllowingStateLoss lets the commit
        // go through even if state has already been saved.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .replace(R.id.container, new OpenMicCreateFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public Object getComponent() {
        return component;
    }

}
