/*
 * Int clamping and range builders, exposed publicly through d.
 */
package kotlin.i;

class g extends f {

    public static int a(int $this$coerceAtLeast, int minimumValue) {
        return $this$coerceAtLeast < minimumValue ? minimumValue : $this$coerceAtLeast;
    }

    public static int a(int $this$coerceIn, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            // An empty range, with minimum above maximum, is rejected rather than clamped: value
            // 15 with 0 and 10 returns 10, but with 10 and 0 it throws.
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        } else if ($this$coerceIn < minimumValue) {
            return minimumValue;
        } else {
            return $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
        }
    }

    public static int b(int $this$coerceAtMost, int maximumValue) {
        return $this$coerceAtMost > maximumValue ? maximumValue : $this$coerceAtMost;
    }

    // Descending progression from start to end with step -1
    public static a_2 c(int start, int end) {
        return a_2.d.a(start, end, -1);
    }

    public static c_2 d(int $this$until, int to) {
        // Nothing lies below Integer.MIN_VALUE, and to - 1 would wrap, so this case returns
        // c_2.f.a() instead; otherwise 0 and 5 become the range 0 to 4.
        if (to <= Integer.MIN_VALUE) {
            return c_2.f.a();
        }
        return new c_2($this$until, to - 1);
    }
}
