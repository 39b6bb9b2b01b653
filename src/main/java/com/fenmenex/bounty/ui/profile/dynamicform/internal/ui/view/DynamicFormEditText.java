/*
 * Editable text field that applies DynamicFormConstants.DEFAULT_FONT when it is built. The one-
 * and two-argument constructors chain down to the three-argument one, which uses the
 * dynamicFormEditTextStyle theme attribute as the default style.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.profile.dynamicform.DynamicFormConstants;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.util.FontLoader;

public class DynamicFormEditText extends AppCompatEditText {

  public DynamicFormEditText(Context context) {
    this(context, null);
  }

  public DynamicFormEditText(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.dynamicFormEditTextStyle);
  }

  public DynamicFormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setFont(DynamicFormConstants.DEFAULT_FONT);
  }

  /**
   * A null name is ignored, and when FontLoader returns no typeface the current one is kept, so a
   * failed load leaves the view's font as it was.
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
