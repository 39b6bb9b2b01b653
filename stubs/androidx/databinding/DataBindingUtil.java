// Stands in for androidx.databinding.DataBindingUtil (databinding-runtime is not on the build's class path).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout and binds it with its generated binding class, found the way the generator
 * names it: layout image_option gives <app package>.databinding.ImageOptionBinding, with a static
 * bind(View).
 */
public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        StringBuilder name = new StringBuilder(view.getResources().getResourcePackageName(layoutId)).append(".databinding.");
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (T) Class.forName(name.append("Binding").toString()).getMethod("bind", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding class for layout " + name, e);
        }
    }
}
