// Stand-in for the androidx data-binding runtime (not served; databinding-common is): base of the
// binding classes generated for <layout> files; holds the bound root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() { return mRoot; }

    /** Applies pending variable changes to the views at once. */
    public void executePendingBindings() { executeBindings(); }

    protected void executeBindings() {}
}
