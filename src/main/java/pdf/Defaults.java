/*
 * Holds a single Params, made at class load and shared by every reader.
 */
package pdf;

/**
 * Shared default parameters.
 */
public abstract class Defaults {
    public static final Params standard = new Params();
}
