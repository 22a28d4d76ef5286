// Stand-in for the androidx data-binding runtime: bind(view) finds the binding class of the view's
// layout from its root tag "layout/<name>_0" (as data binding tags it) and calls its static bind(View):
// <app package>.databinding.<Name in CamelCase>Binding.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/"))
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        String name = ((String) tag).substring(7).replaceAll("_\\d+$", "");
        StringBuilder cls = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String part : name.split("_")) if (!part.isEmpty()) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        try {
            return (T) Class.forName(cls.append("Binding").toString()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding class for " + tag, e);
        }
    }
}
