/*
 * Shows a form preview. After the inherited setup it inflates the layout, prepares the list
 * through the base class, then builds a PreviewAdapter from formTemplate and keeps it in
 * previewAdapter before attaching it.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.preview;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.BaseDynamicFormActivity;

public class DynamicFormActivity extends BaseDynamicFormActivity {

  public RecyclerView formRecyclerView;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before findViewById, or the lookup below finds no RecyclerView.
    setContentView(R.layout.activity_dynamic_form);

    formRecyclerView = findViewById(R.id.dynamic_form);

    initRecyclerView(formRecyclerView);
    formRecyclerView.setAdapter(previewAdapter = new PreviewAdapter(formTemplate));
  }
}
