// Stand-in for the stark picker's result callback (com.stark.picselect, not in any registry; the app
// names the obfuscated interface pickerresult.ResultCallback).
package pickerresult;

public interface ResultCallback {
    /** Gets a List of com.stark.picselect.entity.SelectMediaEntity, on the main thread. */
    void onResult(Object result);
}
