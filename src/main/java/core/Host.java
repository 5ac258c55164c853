package core;

/**
 * Host that a formatter formats for.
 */
public interface Host {
}
