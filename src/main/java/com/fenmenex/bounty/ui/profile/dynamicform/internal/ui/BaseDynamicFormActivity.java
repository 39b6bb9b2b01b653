package com.fenmenex.bounty.ui.profile.dynamicform.internal.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.FormTemplate;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.preview.PreviewAdapter;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.util.FieldTypeNames;

/**
 * Base of the screens that show a dynamic form: reads the form from the starting intent
 * (FORM_EXTRA, as JSON) into formTemplate before the subclass builds its views.
 */
public abstract class BaseDynamicFormActivity extends AppCompatActivity {

    public static final String FORM_EXTRA = "com.fenmenex.bounty.ui.profile.dynamicform.configuration.form";

    public FormTemplate formTemplate;
    public PreviewAdapter previewAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String form = getIntent() == null ? null : getIntent().getStringExtra(FORM_EXTRA);
        if (form != null) {
            formTemplate = FieldTypeNames.getGson().fromJson(form, FormTemplate.class);
        }
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
