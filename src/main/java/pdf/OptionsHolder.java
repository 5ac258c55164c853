/*
 * Exposes the export options of whatever object carries them.
 */
package pdf;

/**
 * Something that carries export options.
 */
public interface OptionsHolder {
    ExportOptions getOptions();
}
