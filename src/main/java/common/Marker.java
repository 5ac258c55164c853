package common;

/**
 * A shared object with no state of its own; reading one makes sure its holder is initialised.
 */
public final class Marker {
}
