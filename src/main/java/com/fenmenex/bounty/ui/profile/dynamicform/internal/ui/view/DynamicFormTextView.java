/*
 * Editable text field (an AppCompatEditText) that applies DynamicFormConstants.DEFAULT_FONT when
 * it is built. The shorter constructors chain down to the three-argument one, which uses the
 * dynamicFormTextViewStyle theme attribute as the default style.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.profile.dynamicform.DynamicFormConstants;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.util.FontLoader;

public class DynamicFormTextView extends AppCompatEditText {

  public DynamicFormTextView(Context context) {
    this(context, null);
  }

  public DynamicFormTextView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.dynamicFormTextViewStyle);
  }

  public DynamicFormTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setFont(DynamicFormConstants.DEFAULT_FONT);
  }

  /**
   * A null name is ignored, and when FontLoader returns no typeface the current one is kept, so a
   * failed load leaves the font as it was.
   */
  public void setFont(String font) {
    if (font == null) {
      return;
    }

    Typeface typeface = FontLoader.load(getContext(), font);
    if (typeface != null) {
      setTypeface(typeface);
    }
  }
}
