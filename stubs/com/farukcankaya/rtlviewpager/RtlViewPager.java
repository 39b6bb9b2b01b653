// Stands in for com.farukcankaya.rtlviewpager.RtlViewPager (RTL-aware ViewPager library, not served here):
// a plain ViewPager with the library's two constructors; pages keep left-to-right order in RTL layouts.
package com.farukcankaya.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
