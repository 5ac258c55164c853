// Stand-in for the splash-ad service behind splash.SplashAdLoader (stark ads, not in any registry):
// there are no ads here, so the splash ends at once.
package splash;

import android.widget.FrameLayout;

import app.ui.MultiTargetDispatcher;

import stark.common.core.splash.ADBaseSplashActivity;

public final class NoSplashAdLoader implements SplashAdLoader {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void loadSplashAd(ADBaseSplashActivity activity, FrameLayout container, String id,
            MultiTargetDispatcher dispatcher) {
        dispatcher.finishSplash();
    }
}
