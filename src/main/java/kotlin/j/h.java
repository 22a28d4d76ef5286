/*
 * A value of type R read by get() with no receiver; a() returns the nested a_2 view.
 */
package kotlin.j;

public interface h<R> extends g<R>, kotlin.jvm.b.a_2<R> {

    interface a_2<R> extends g.a_2<R>, kotlin.jvm.b.a_2<R> {
    }

    R get();

    h.a_2<R> a();
}
