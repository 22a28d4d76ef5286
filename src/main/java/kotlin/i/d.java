/*
 * Public static entry points that forward each call unchanged to the same-named method of g. They
 * clamp an int to a lower bound, a range or an upper bound, or build a step -1 progression or an
 * exclusive-end range.
 */
package kotlin.i;

public final class d extends g {

    public static int a(int $this$coerceAtLeast, int minimumValue) {
        return g.a($this$coerceAtLeast, minimumValue);
    }

    public static int a(int $this$coerceIn, int minimumValue, int maximumValue) {
        return g.a($this$coerceIn, minimumValue, maximumValue);
    }

    public static int b(int $this$coerceAtMost, int maximumValue) {
        return g.b($this$coerceAtMost, maximumValue);
    }

    public static a_2 c(int start, int end) {
        return g.c(start, end);
    }

    public static c_2 d(int $this$until, int to) {
        return g.d($this$until, to);
    }
}
