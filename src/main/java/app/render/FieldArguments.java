/*
 * Exposes a field's arguments by role as strings, each null when absent, plus a factory for the
 * field's updater.
 */
package app.render;

/**
 * The arguments of a field whose handler reads them by role; null where the field has none.
 */
public interface FieldArguments {
    boolean hasExclamationSwitch();

    String getFirstArgument();

    String getSecondArgument();

    String getExtraArgument();

    String getFormatArgument();

    String getSeparatorArgument();

    String getCSwitchArgument();

    FieldUpdater createUpdater();
}
