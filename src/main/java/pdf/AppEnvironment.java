/*
 * Singleton mirror of LocaleUtil.current: initialize copies the current locale into config, and
 * release restores a saved one to both places.
 */
package pdf;

/**
 * Process-wide settings; config is the locale in use.
 */
public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public LocaleUtil config;

    /**
     * The shared environment, its locale read from the current one.
     */
    public static AppEnvironment initialize() {
        // Read again on every call, so config follows changes made since the last call.
        INSTANCE.config = LocaleUtil.current;
        return INSTANCE;
    }

    /**
     * Makes a saved locale current again.
     */
    public static void release(LocaleUtil saved) {
        // Pair with a locale saved before changing it, so both the static current and config go
        // back to it.
        LocaleUtil.current = saved;
        INSTANCE.config = saved;
    }
}
