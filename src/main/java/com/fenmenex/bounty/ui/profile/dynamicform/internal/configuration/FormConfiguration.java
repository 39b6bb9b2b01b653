package com.fenmenex.bounty.ui.profile.dynamicform.internal.configuration;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * What a dynamic form screen is started with: the form as JSON, its font, and the activity or
 * fragment that starts it.
 */
public class FormConfiguration {

    public final Activity activity;
    public final Fragment fragment;
    public String form;
    public String fontName;

    public FormConfiguration(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
