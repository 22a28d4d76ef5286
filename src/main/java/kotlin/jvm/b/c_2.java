/*
 * A two-argument function: a() maps a P1 and a P2 to an R.
 */
package kotlin.jvm.b;

public interface c_2<P1, P2, R> {
    R a(P1 p1, P2 p2);
}
