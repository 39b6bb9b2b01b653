package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.model.project.taskform.input.InputModel;

/**
 * Dropdown input (DropdownModel is a RadioModel): answered like a radio input, with the radio
 * layout (input_dropdown is an alias of input_radio).
 */
public class DropdownView extends RadioView {

    public DropdownView(FragmentManager fragmentManager, View view, InputModel model) {
        super(fragmentManager, view, model);
    }
}
