// Stands in for TheCheeseLibrary's ActivityResultEvent (shrunken name c): one onActivityResult call.
package com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus;

import android.content.Intent;

public class c {

    public final int a;
    public final int b;
    public final Intent c;

    public c(int requestCode, int resultCode, Intent data) {
        this.a = requestCode;
        this.b = resultCode;
        this.c = data;
    }
}
