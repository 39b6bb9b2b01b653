package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/** {@link ViewPumpContextWrapper#wrap(Context)} under the name that the screens use. */
public final class FontContextWrapper {
    private FontContextWrapper() {
    }

    public static ContextWrapper wrap(Context base) {
        return ViewPumpContextWrapper.wrap(base);
    }
}
