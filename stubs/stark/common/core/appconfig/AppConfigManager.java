// Stand-in for the stark framework's AppConfigManager (stark.common.core, not in any registry): the
// app's remote ad settings; ads are off here.
package stark.common.core.appconfig;

import android.content.Context;

public final class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /** Ads are hidden on every screen. */
    public boolean isAdHidden(Context context) {
        return true;
    }

    public boolean isAdEnabled() {
        return false;
    }
}
