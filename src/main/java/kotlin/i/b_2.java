/*
 * Iterates an int progression from first to last by step; a() yields each value, and hasNext()
 * reports whether any remain.
 */
package kotlin.i;

import java.util.NoSuchElementException;

public final class b_2 extends kotlin.collections.g {
    private final int a;
    private final int d;

    private boolean b;

    private int c;

    public b_2(int first, int last, int step) {
        this.d = step;
        this.a = last;
        boolean hasMore = false;
        if (step > 0) {
            if (first <= last) {
                hasMore = true;
            }
        } else if (first >= last) {
            hasMore = true;
        }
        this.b = hasMore;
        // An empty range sets b false and c to last, so the first a() throws. For 1, 7, 3, a()
        // returns 1, 4, then 7, which clears b; one more call throws.
        this.c = this.b ? first : this.a;
    }

    // Returns the current value and advances by the step; reaching the last value ends the iteration.
    @Override
    public int a() {
        int value = this.c;
        if (value == this.a) {
            if (this.b) {
                this.b = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.c += this.d;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.b;
    }
}
