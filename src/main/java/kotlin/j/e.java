/*
 * Combines the one-receiver interface i with f, both over result type R.
 */
package kotlin.j;

public interface e<T, R> extends i<T, R>, f<R> {
}
