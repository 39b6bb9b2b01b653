// Stands in for androidx.databinding.ViewDataBinding (databinding-runtime is not on the build's class path).
package androidx.databinding;

import android.view.View;

/**
 * Base of the generated bindings: a changed variable asks for a rebind, which runs on the next
 * frame or at executePendingBindings, whichever comes first.
 */
public abstract class ViewDataBinding {
    private final View root;
    private boolean pending;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected void requestRebind() {
        if (!pending) {
            pending = true;
            root.post(this::executePendingBindings);
        }
    }

    public void executePendingBindings() {
        if (pending) {
            pending = false;
            executeBindings();
        }
    }
}
