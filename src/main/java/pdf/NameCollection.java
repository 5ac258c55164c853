/*
 * Adds a membership test to an Iterable of names.
 */
package pdf;

/**
 * Iterable collection of names that can be asked for a name.
 */
public interface NameCollection extends Iterable {
    boolean contains(Object name);
}
