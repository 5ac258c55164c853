/*
 * Holds static steps the Album tab tests share: opening Home on the Album tab, finding and
 * clicking views, reading list rows and album names, answering the latest dialog, waiting on
 * background work and walking the password screen. Every step that clicks or types ends by idling
 * the main looper, so the reactions it posts have run before the caller checks anything.
 * setPassword and unlock both start from the view returned by tab(), and unlock expects a password
 * that is already set.
 */
package flc.ast.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.AlbumPrivacyActivity;
import flc.ast.activity.PasswordActivity;
import flc.ast.fragment.AlbumFragment;
import host.Device;

/** What the Album tab tests share: the tab's view, rows of a list, dialogs, typing a password. */
final class Album {

    /**
     * The constructor is private, so the class only serves as a holder of static steps.
     */
    private Album() {
    }

    /** Home with the Album tab chosen; returns the tab's view. */
    static View tab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvAlbum).performClick();
        idle();
        // The tab's fragment is looked up among the framework fragments; if no AlbumFragment is
        // there, the test fails with an AssertionError.
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (fragment instanceof AlbumFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no album tab");
    }

    static File root(String name) {
        // Album folders such as myPublic and myPrivacy live under this directory in the app's
        // external files path.
        return new File(PathUtils.getExternalAppFilesPath(), name);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view by id inside a view, an activity or a dialog. */
    static View find(Object parent, int id) {
        // A Dialog is not a View, so it is checked first. An activity is searched through its
        // decor view, and anything else must be a View or the cast fails.
        if (parent instanceof Dialog) {
            return ((Dialog) parent).findViewById(id);
        }
        View root = parent instanceof Activity ? ((Activity) parent).getWindow().getDecorView() : (View) parent;
        return root.findViewById(id);
    }

    static void click(Object parent, int id) {
        find(parent, id).performClick();
        idle();
    }

    /** The item views of a list's data (the spacer row after them left out). */
    static List<View> rows(View list) {
        RecyclerView view = (RecyclerView) list;
        List<View> rows = new ArrayList<>();
        // The count comes from the adapter's data, not its item count, so rows past the data, such
        // as the spacer, are left out. A list without an adapter gives no rows.
        int count = view.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData().size();
        for (int i = 0; i < count; i++) {
            rows.add(view.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The names shown by a visible list of albums (empty when the list is hidden). */
    static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        // A hidden list reads as empty even when its adapter still holds data.
        if (list.getVisibility() == View.VISIBLE) {
            for (View row : rows(list)) {
                names.add(((TextView) row.findViewById(R.id.tvAlbumName)).getText().toString());
            }
        }
        return names;
    }

    /** Types the text into the dialog shown last and taps its confirm button. */
    static Dialog answer(int textId, String text, int confirmId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(textId)).setText(text);
        dialog.findViewById(confirmId).performClick();
        idle();
        return dialog;
    }

    /** Taps a button of the dialog shown last. */
    static void confirm(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        idle();
    }

    /** Lets background work and its delayed follow-ups run until the condition holds. */
    static void await(java.util.function.BooleanSupplier condition) {
        // Each check first settles the device and only then tests the condition.
        Device.waitUntil(() -> {
            Device.settle();
            return condition.getAsBoolean();
        });
    }

    /** Types the digits one by one into the password screen. */
    static void type(Activity password, String digits) {
        EditText field = password.findViewById(R.id.etPassword);
        // Appending one character at a time makes each digit a separate text change, as typing
        // would.
        for (char digit : digits.toCharArray()) {
            field.append(String.valueOf(digit));
        }
        idle();
    }

    /** From the Album tab: sets the password the first time (twice, then the answer). */
    static void setPassword(View tab, String digits, String answer) {
        click(tab, R.id.ivPassword);
        PasswordActivity password = Device.next(PasswordActivity.class);
        // The same digits go in twice, first to set the password and then to confirm it; the
        // security answer is then confirmed with the ivCancel button.
        type(password, digits);
        type(password, digits);
        answer(R.id.etAnswer, answer, R.id.ivCancel);
        assertTrue(password.isFinishing());
    }

    /** From the Album tab: types the password and follows to the private albums. */
    static AlbumPrivacyActivity unlock(View tab, String digits) {
        click(tab, R.id.ivPassword);
        PasswordActivity password = Device.next(PasswordActivity.class);
        type(password, digits);
        // A right password closes the password screen and starts AlbumPrivacyActivity.
        assertTrue(password.isFinishing());
        return Device.next(AlbumPrivacyActivity.class);
    }

    static String text(Object parent, int id) {
        return ((TextView) find(parent, id)).getText().toString();
    }

    static void assertShown(Object parent, int id) {
        assertEquals(View.VISIBLE, find(parent, id).getVisibility());
    }
}
