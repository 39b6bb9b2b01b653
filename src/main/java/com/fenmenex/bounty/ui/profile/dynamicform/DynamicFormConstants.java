package com.fenmenex.bounty.ui.profile.dynamicform;

/**
 * Settings shared by the dynamic form views.
 */
public class DynamicFormConstants {

    /**
     * Asset font (under fonts/) the form views take when they are built; null keeps the theme's.
     */
    public static String DEFAULT_FONT;
}
