package com.fenmenex.bounty.ui.profile.dynamicform.internal.util;

import android.content.Context;
import android.graphics.Typeface;

import com.fenmenex.bounty.util.common.FontUtils;

/**
 * Loads an asset font for the form views; null when it can't be loaded.
 */
public class FontLoader {

    public static Typeface load(Context context, String font) {
        try {
            return FontUtils.getTypeface(font, context);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
