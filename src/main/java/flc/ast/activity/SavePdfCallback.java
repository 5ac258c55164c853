/*
 * Copies the PDF at PdfShowActivity.pdfPath into the shared Documents collection under a
 * timestamped name, then schedules an ActivityRunnable. doBackground builds the name, inserts a
 * MediaStore row and streams the file's bytes into it. It emits an empty string whatever the
 * outcome, so accept always runs and posts the runnable after 500 ms.
 */
package flc.ast.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stark.common.basic.utils.RxUtil;

public final class SavePdfCallback implements RxUtil.Callback {
    public final PdfShowActivity activity;

    public SavePdfCallback(PdfShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        Context context = this.activity.mContext;
        String pdfPath = PdfShowActivity.pdfPath;
        long currentTimeMillis = System.currentTimeMillis();
        // Per-thread cache of date formats keyed by pattern
        Map map = (Map) TimeUtils.SDF_THREAD_LOCAL.get();
        DateFormat format = (SimpleDateFormat) map.get("yyyy-MM-dd HH:mm:ss");
        // The format is created only the first time this thread needs the pattern.
        // SimpleDateFormat is not thread-safe, so each thread keeps its own copy.
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            map.put("yyyy-MM-dd HH:mm:ss", format);
        }
        // The name is "Tmp", then the time as year-month-day hour:minute:second, then ".pdf", so
        // it contains a space and colons.
        String fileName = "Tmp" + format.format(new Date(currentTimeMillis)) + ".pdf";
        File file = new File(pdfPath);
        // A missing source file skips the insert entirely: nothing is written, but the empty
        // string is still emitted.
        if (file.exists()) {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", "application/pdf");
            values.put("relative_path", Environment.DIRECTORY_DOCUMENTS);
            // insert may return null, in which case no stream is opened and no bytes are copied.
            Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
            if (uri != null) {
                try (OutputStream outputStream = contentResolver.openOutputStream(uri);
                     FileInputStream inputStream = new FileInputStream(file)) {
                    if (outputStream != null) {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            // read returns -1 at end of stream, so the loop copies up to 1024
                            // bytes per pass until then.
                            if (read <= 0) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        emitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new ActivityRunnable(this, 19), 500L);
    }
}
