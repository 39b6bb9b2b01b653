package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.model.project.taskform.input.InputModel;

/**
 * E-mail input (EmailModel is a TextModel): answered like a text input, with the text layout
 * (input_email is an alias of input_text).
 */
public class EmailView extends TextView {

    public EmailView(FragmentManager fragmentManager, View view, InputModel model) {
        super(fragmentManager, view, model);
    }
}
