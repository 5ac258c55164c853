// Stand-in for the stark framework's EventStatProxy (stark.common.basic, not in any registry): the
// statistics/ad hook; here it records and shows nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Statistics stand-in: does nothing, the container stays empty. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }
}
