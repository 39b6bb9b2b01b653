// Stands in for AndroidViewAnimations' YoYo (com.daimajia.androidanimations:library; the served jar holds only its
// sources): plays a technique on a view; Pulse grows the view by a tenth and back.
package com.daimajia.androidanimations.library;

import android.view.View;

public final class YoYo {
    private final Techniques technique;
    private long duration = 1000;

    private YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    public YoYo duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void playOn(View target) {
        if (technique == Techniques.Pulse) {
            target.animate().scaleX(1.1f).scaleY(1.1f).setDuration(duration / 2)
                    .withEndAction(() -> target.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2)).start();
        }
    }
}
