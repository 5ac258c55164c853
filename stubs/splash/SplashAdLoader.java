// Stand-in for the stark splash-ad loader interface (stark.common.core, not in any registry; the code
// names the obfuscated type splash.SplashAdLoader): shows a splash ad, then ends the splash.
package splash;

import android.widget.FrameLayout;

import app.ui.MultiTargetDispatcher;

import stark.common.core.splash.ADBaseSplashActivity;

public interface SplashAdLoader {
    boolean isEnabled();

    /** Shows the ad with this id in container and calls dispatcher.finishSplash() when it is over. */
    void loadSplashAd(ADBaseSplashActivity activity, FrameLayout container, String id,
            MultiTargetDispatcher dispatcher);
}
