/*
 * A file-backed content provider for the media authority. Each row is an id pointing at a File.
 * insert makes a row and registers stream suppliers so the app's reads and writes of the item's
 * Uri go to that file. query, openFile, update and delete all find their rows through match, and
 * delete also removes the files. The row map and the id counter are shared by all these methods,
 * which are synchronized because the app may call them from background threads. Each install
 * registers a new provider with no rows.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's MediaStore, which Robolectric lacks: a small file-backed provider for the "media"
 * authority. Each row is a file under external storage; ids are handed out in insert order.
 * Tests and the start runner call {@link #install()} before the app touches MediaStore.
 */
public class MediaStoreHost extends ContentProvider {
    /**
     * These columns are used when a query passes no projection.
     */
    private static final String[] DEFAULT_COLUMNS = {
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};

    /**
     * LinkedHashMap keeps insert order, so queries list rows oldest first.
     */
    private final Map<Long, File> rows = new LinkedHashMap<>();
    /**
     * Ids are pre-incremented from 0, so the first id is 1, and ids are never reused after a
     * delete.
     */
    private long nextId;

    /** Registers a fresh, empty MediaStore with Robolectric and returns it. */
    public static MediaStoreHost install() {
        return Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // There is nothing to set up; true reports a successful start.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are reported for any Uri.
        return null;
    }

    /** A row for _data, or for RELATIVE_PATH/DISPLAY_NAME under external storage (file created empty). */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String data = values.getAsString(MediaStore.MediaColumns.DATA);
        File file;
        if (data != null) {
            // A path given in _data is taken as it is; that file is neither created nor checked.
            file = new File(data);
        } else {
            // RELATIVE_PATH starts at the root of the public folders (DCIM/, Documents/, ...)
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile();
            String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            // Without RELATIVE_PATH the file goes to Downloads. For example, RELATIVE_PATH
            // "DCIM/Camera/" with DISPLAY_NAME "a.jpg" gives <storage>/DCIM/Camera/a.jpg.
            File dir = new File(root, relativePath != null ? relativePath : Environment.DIRECTORY_DOWNLOADS);
            file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            try {
                dir.mkdirs();
                // createNewFile leaves an existing file untouched, so two inserts with one name
                // give two rows on the same file. If creation fails, null is returned and no row
                // is added.
                file.createNewFile();
            } catch (IOException e) {
                return null;
            }
        }
        long id = ++nextId;
        rows.put(id, file);
        // The item Uri is the collection Uri with the id appended; for example, id 1 gives .../1.
        Uri item = ContentUris.withAppendedId(uri, id);
        // Streams of the item go straight to its file; through openFile's ParcelFileDescriptor the JVM
        // would need --add-opens java.base/java.io to close them.
        ShadowContentResolver resolver = Shadow.extract(getContext().getContentResolver());
        // Each call opens a fresh stream on the file, and FileOutputStream truncates it. unchecked
        // is needed because a supplier cannot throw IOException.
        resolver.registerOutputStreamSupplier(item, () -> unchecked(() -> new FileOutputStream(file)));
        resolver.registerInputStreamSupplier(item, () -> unchecked(() -> new FileInputStream(file)));
        return item;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String[] columns = projection != null ? projection : DEFAULT_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (long id : match(uri, selection, selectionArgs)) {
            File file = rows.get(id);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                // _ID comes back as a boxed Long, _data as the absolute path and the display name
                // as the file name. Any other column is null.
                row.add(MediaStore.MediaColumns._ID.equals(column) ? (Object) id
                        : MediaStore.MediaColumns.DATA.equals(column) ? file.getAbsolutePath()
                        : MediaStore.MediaColumns.DISPLAY_NAME.equals(column) ? file.getName() : null);
            }
        }
        return cursor;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only item Uris can be opened; a collection Uri fails even when rows exist.
        List<Long> ids = match(uri, null, null);
        if (!isItem(uri) || ids.isEmpty()) {
            throw new FileNotFoundException("no MediaStore item " + uri);
        }
        // The mode string, such as "r", "w" or "rw", is parsed into the flags for the descriptor.
        return ParcelFileDescriptor.open(rows.get(ids.get(0)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No row is changed. The count of matched rows is returned so callers see the update as
        // applied.
        return match(uri, selection, selectionArgs).size();
    }

    /** Deletes the matching rows and their files. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Long> ids = match(uri, selection, selectionArgs);
        for (long id : ids) {
            // remove returns the row's File, whose file is then deleted; a failed delete is not
            // reported.
            rows.remove(id).delete();
        }
        return ids.size();
    }

    /** The row of an item Uri (.../id), or the rows whose _data is the argument of "_data=?", or all. */
    private List<Long> match(Uri uri, String selection, String[] selectionArgs) {
        List<Long> ids = new ArrayList<>();
        if (isItem(uri)) {
            // An item Uri whose id has no row matches nothing.
            if (rows.containsKey(ContentUris.parseId(uri))) {
                ids.add(ContentUris.parseId(uri));
            }
            return ids;
        }
        // Spaces are stripped, so "_data = ?" also counts. Any other selection matches every row
        // and its arguments are ignored. The "_data=?" form needs at least one selection argument.
        boolean byData = selection != null && selection.replace(" ", "").equals(MediaStore.MediaColumns.DATA + "=?");
        for (Map.Entry<Long, File> row : rows.entrySet()) {
            if (!byData || row.getValue().equals(new File(selectionArgs[0]).getAbsoluteFile())) {
                ids.add(row.getKey());
            }
        }
        return ids;
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        // A last segment made only of digits, such as "12", marks an item; a segment such as
        // "media" marks a collection.
        return last != null && last.matches("\\d+");
    }

    /**
     * Opener lets a lambda throw IOException.
     */
    private interface Opener<T> {
        T open() throws IOException;
    }

    /**
     * An IOException is rethrown as UncheckedIOException, so the stream suppliers in insert can
     * use openers that throw.
     */
    private static <T> T unchecked(Opener<T> opener) {
        try {
            return opener.open();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
