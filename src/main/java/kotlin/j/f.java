package kotlin.j;

/**
 * Extends g over result type R and adds no members.
 */
public interface f<R> extends g<R> {
}
