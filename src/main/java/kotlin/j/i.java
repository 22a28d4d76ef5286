/*
 * A value of type R read from a receiver of type T by get(T); a() returns the nested a_2 view.
 */
package kotlin.j;

public interface i<T, R> extends g<R>, kotlin.jvm.b.b_2<T, R> {

    interface a_2<T, R> extends g.a_2<R>, kotlin.jvm.b.b_2<T, R> {
    }

    i.a_2<T, R> a();

    R get(T receiver);
}
