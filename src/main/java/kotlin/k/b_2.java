/*
 * Static entry points that forward unchanged to g. The first passes its nine arguments, including
 * a transform function and flags, and returns g's String, possibly throwing IOException. The
 * second passes source and transform and returns g's a_2.
 */
package kotlin.k;

import java.io.IOException;

public final class b_2 extends g {
    public static String a(a_2 source, CharSequence first, CharSequence second, CharSequence third, int count, CharSequence fourth, kotlin.jvm.b.b_2 transform, int flags, Object extra) throws IOException {
        return g.a(source, first, second, third, count, fourth, transform, flags, extra);
    }

    public static <T, R> a_2<R> a(a_2<? extends T> source, kotlin.jvm.b.b_2<? super T, ? extends R> transform) {
        return g.a(source, transform);
    }
}
