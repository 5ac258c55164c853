package app.render;

/**
 * The character format a run is written with; ids not set have no value.
 */
public final class RunFormatting extends CharFormat {
    @Override
    public final CharFormat getDefaults() {
        return null;
    }
}
