package f0;

/**
 * What is known about one load of media data.
 */
public final class i_2 {
}
