// Stand-in for the androidx data-binding runtime: bind(view) finds the binding class of the view's
// layout from its root tag "layout/<name>_0" (as data binding tags it) and calls its static bind(View):
// <app namespace>.databinding.<Name in CamelCase>Binding.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/"))
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        String name = ((String) tag).substring(7).replaceAll("_\\d+$", "");
        StringBuilder cls = new StringBuilder(".databinding.");
        for (String part : name.split("_")) if (!part.isEmpty()) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        // the module's namespace: the manifest package or a package above it
        for (String pkg = root.getContext().getPackageName(); ; pkg = pkg.substring(0, pkg.lastIndexOf('.'))) {
            try {
                return (T) Class.forName(pkg + cls + "Binding").getMethod("bind", View.class).invoke(null, root);
            } catch (ClassNotFoundException e) {
                if (pkg.indexOf('.') < 0) throw new IllegalStateException("no binding class for " + tag, e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no binding class for " + tag, e);
            }
        }
    }
}
