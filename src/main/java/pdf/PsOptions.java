/*
 * PostScript options that add nothing to PageOptions.
 */
package pdf;

/**
 * Options of PostScript output.
 */
public final class PsOptions extends PageOptions {
    public PsOptions(byte marker, int kind) {
    }
}
