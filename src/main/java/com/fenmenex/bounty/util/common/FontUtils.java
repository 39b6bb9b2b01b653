package com.fenmenex.bounty.util.common;

import android.content.Context;
import android.graphics.Typeface;

import io.github.inflationx.calligraphy3.TypefaceUtils;

/**
 * Typefaces from the fonts in assets/fonts, cached by Calligraphy.
 */
public class FontUtils {

    public static Typeface getTypeface(String fontName, Context context) {
        return TypefaceUtils.load(context.getAssets(), "fonts/" + fontName);
    }
}
