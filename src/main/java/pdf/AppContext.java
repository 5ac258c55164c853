/*
 * Singleton settings object whose culture is read once from LocaleDefaults.current when the class
 * loads; later changes to that field are not followed.
 */
package pdf;

import culture.CultureInfo;

/**
 * App-wide settings: the culture in force.
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public CultureInfo culture = LocaleDefaults.current;

    public static AppContext getInstance() {
        return INSTANCE;
    }
}
