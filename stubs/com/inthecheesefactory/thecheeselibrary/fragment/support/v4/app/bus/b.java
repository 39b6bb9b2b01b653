// Stands in for TheCheeseLibrary's ActivityResultBus (shrunken name b; the library is not served here):
// an otto Bus shared app-wide, with the main-thread handler (field a) that queued events are posted through.
package com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class b extends Bus {

    private static b instance;

    public final Handler a = new Handler(Looper.getMainLooper());

    public static synchronized b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }
}
