package app.render;

/**
 * A script-dependent run setting.
 */
public final class ScriptSetting {
}
