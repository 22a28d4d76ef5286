/*
 * A named callable whose a() takes any number of arguments and returns an R.
 */
package kotlin.j;

public interface a_2<R> {
    String getName();

    R a(Object... args);
}
