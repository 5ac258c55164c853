/*
 * Mutable progress record for an import: a running byte count and a completion flag.
 */
package app.render;

/**
 * How far an import got: the bytes read and whether it finished.
 */
public final class ImportState {
    public long bytesRead;
    public boolean finished;
}
