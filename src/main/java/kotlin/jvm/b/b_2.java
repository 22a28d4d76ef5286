/*
 * A one-argument function: a() maps a P1 to an R.
 */
package kotlin.jvm.b;

public interface b_2<P1, R> {
    R a(P1 p1);
}
