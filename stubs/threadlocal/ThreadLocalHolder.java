// Stand-in for the per-thread date-format cache inside AndroidUtilCode's TimeUtils (obfuscated
// utilcodex build, in no registry): one map of pattern to SimpleDateFormat per thread.
package threadlocal;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public final class ThreadLocalHolder extends ThreadLocal<Map<String, SimpleDateFormat>> {
    @Override
    protected Map<String, SimpleDateFormat> initialValue() {
        return new HashMap<>();
    }
}
