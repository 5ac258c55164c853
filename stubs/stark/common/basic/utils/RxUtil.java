// Stand-in for the stark framework's RxUtil (stark.common.basic, not in any registry): runs a job's
// background part on a worker thread and hands each emitted value to the job on the main thread.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {
    private static final String TAG = "RxUtil";
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        /** Runs on a worker thread; emits results with emitter.onNext. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread once for each emitted value. */
        void accept(T t);
    }

    /** A failure in doBackground is logged; one in accept is thrown on the main thread. */
    public static <T> void create(Callback<T> callback) {
        Observable.<T>create(emitter -> {
                    callback.doBackground(emitter);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .subscribe(value -> sMain.post(() -> callback.accept(value)),
                        e -> Log.e(TAG, "background job failed", e));
    }
}
