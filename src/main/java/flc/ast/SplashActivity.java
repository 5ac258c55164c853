/*
 * Launcher screen that hands the ad container and app name to a splash-ad loader, and opens
 * HomeActivity when the splash ends.
 */
package flc.ast;

import android.content.Intent;
import android.os.Bundle;

import app.ui.MultiTargetDispatcher;

import splash.NoSplashAdLoader;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Launcher: the splash-ad loader decides whether an ad shows first; either way the splash ends by
 * opening the main screen.
 */
public class SplashActivity extends ADBaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Two MultiTargetDispatcher wrappers with kind 0: one around the ad loader, one around
        // this activity as the callback.
        new MultiTargetDispatcher(new NoSplashAdLoader(), 0).loadSplashAd(this, findViewById(R.id.flSplashAd),
                getString(R.string.app_name), new MultiTargetDispatcher(this, 0));
    }

    @Override
    public void goToMainActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes the splash, so Back from the main screen leaves the app.
        finish();
    }
}
