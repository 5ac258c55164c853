// Stand-in for AndroidUtilCode's Utils (utilcodex is an AAR no registry here serves): the running
// Application without a Context.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    /** The running Application, read from the framework's ActivityThread as the library does. */
    public static Application getApp() {
        Application app;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            app = (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // This stub looks the Application up on every call and fails with
            // IllegalStateException, unlike AndroidUtilCode, which caches it and throws
            // NullPointerException.
            throw new IllegalStateException("no current Application", e);
        }
        if (app == null) {
            throw new IllegalStateException("no current Application");
        }
        return app;
    }
}
