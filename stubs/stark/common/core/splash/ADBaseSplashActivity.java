// Stand-in for the stark framework's splash-ad activity base (stark is not served here): a plain
// Activity; the subclass says how the splash ends by opening the main screen.
package stark.common.core.splash;

import android.app.Activity;

public abstract class ADBaseSplashActivity extends Activity {

    public abstract void goToMainActivity();
}
