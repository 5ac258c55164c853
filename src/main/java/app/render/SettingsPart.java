package app.render;

/**
 * The settings part of a WordprocessingML package.
 */
public final class SettingsPart {
}
