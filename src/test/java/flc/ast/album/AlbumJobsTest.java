/*
 * Runs the Album tab's main jobs end to end from Home, on real folders and files. Public albums
 * are created, renamed, searched, opened and deleted, and an album's pictures are grouped by day,
 * added from a picker, shared, deleted and renamed. The password is set and checked, private
 * albums are handled like public ones, and a picture is shown full screen. Each step acts through
 * the UI, waits with await where the app works in the background, then checks both the lists shown
 * and the files on disk. The static helpers tap and pictures are also used by AlbumRulesTest.
 */
package flc.ast.album;

import static flc.ast.album.Album.answer;
import static flc.ast.album.Album.await;
import static flc.ast.album.Album.click;
import static flc.ast.album.Album.names;
import static flc.ast.album.Album.root;
import static flc.ast.album.Album.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import flc.ast.R;
import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.AlbumPrivacyActivity;
import flc.ast.activity.LookImageActivity;
import flc.ast.activity.PasswordActivity;
import flc.ast.activity.SearchAlbumActivity;
import host.Device;
import host.MediaStoreHost;
import stark.common.basic.utils.SPUtil;

/** The Album tab's jobs, each run from Home on folders and pictures on the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    @Test
    public void publicAlbumsCreateRenameSearchOpenDelete() {
        // Public albums are folders under myPublic, so one existing folder shows as one album.
        File root = root("myPublic");
        new File(root, "Work").mkdirs();
        View tab = Album.tab();
        View list = tab.findViewById(R.id.rvAlbum);
        assertEquals(List.of("Work"), names(list));

        click(tab, R.id.ivAddMenu);
        click(tab, R.id.tvAddPublic);
        answer(R.id.et_count_name, "Trip", R.id.tvDialogAdd);
        // Creation runs in the background, so the list is awaited; the new album is listed ahead
        // of Work.
        await(() -> names(list).equals(List.of("Trip", "Work")));
        assertTrue(new File(root, "Trip").isDirectory());

        // Row 0 is Trip, so its edit button opens the edit bar for Trip.
        rows(list).get(0).findViewById(R.id.ivEdit).performClick();
        Album.assertShown(tab, R.id.llEditBar);
        click(tab, R.id.tvRenameAlbum);
        answer(R.id.etRename, "Holiday", R.id.tvRenameSure);
        await(() -> names(list).equals(List.of("Holiday", "Work")));
        // The folder itself is renamed on disk.
        assertArrayEquals(new String[]{"Holiday", "Work"}, sorted(root));
        assertEquals(View.GONE, tab.findViewById(R.id.llEditBar).getVisibility());

        ((android.widget.EditText) tab.findViewById(R.id.etSearch)).setText("oli");
        // The search screen is opened from the tab after "oli" is typed into its search field, and
        // the search screen's own button then lists only Holiday, whose name contains that text.
        click(tab, R.id.ivSearchAlbum);
        SearchAlbumActivity search = Device.next(SearchAlbumActivity.class);
        click(search, R.id.ivSearchAlbumBtn);
        View found = search.findViewById(R.id.rvAlbum);
        await(() -> names(found).equals(List.of("Holiday")));
        rows(found).get(0).findViewById(R.id.clDetails).performClick();
        AlbumDetailsActivity details = Device.next(AlbumDetailsActivity.class);
        assertEquals("Holiday", Album.text(details, R.id.tvDetailsTitle));

        // Row 1 is now Work, which is deleted after confirming, leaving only Holiday in the list
        // and on disk.
        rows(list).get(1).findViewById(R.id.ivEdit).performClick();
        click(tab, R.id.tvDeleteAlbum);
        Album.confirm(R.id.tvDeleteSure);
        await(() -> names(list).equals(List.of("Holiday")));
        assertArrayEquals(new String[]{"Holiday"}, sorted(root));
    }

    @Test
    public void albumContentsByDayAddEditShareDelete() {
        MediaStoreHost.install();
        Device.grantMedia();
        File album = new File(root("myPublic"), "Pets");
        album.mkdirs();
        // Two pictures dated March 1 and March 5 give two day groups, shown newest first.
        assertTrue(Device.image(album, "a.png").setLastModified(day(1)));
        assertTrue(Device.image(album, "b.jpg").setLastModified(day(5)));
        File pictures = Device.storage("Pictures");
        // Seven pictures in the shared Pictures folder are offered to the picker.
        File[] picked = new File[7];
        for (int i = 0; i < picked.length; i++) {
            picked[i] = Device.image(pictures, "p" + i + ".jpg");
        }

        View tab = Album.tab();
        rows(tab.findViewById(R.id.rvAlbum)).get(0).findViewById(R.id.clDetails).performClick();
        AlbumDetailsActivity details = Device.next(AlbumDetailsActivity.class);
        assertEquals(List.of(header(day(5)), header(day(1))), headers(details));

        click(details, R.id.ivAdd);
        Device.pick(picked);
        // The two pictures plus the added ones make eight. On disk, six of them are copies whose
        // names start with Tmp_, each probed as 64 pixels wide.
        await(() -> pictures(details).size() == 8);
        assertEquals(8, album.list().length);
        File[] copies = album.listFiles((dir, name) -> name.startsWith("Tmp_"));
        assertEquals(6, copies.length);
        for (File copy : copies) {
            assertEquals("64", Device.probe("stream=width", copy));
        }
        // The copies form a new day group, keyed by their own modification time, placed ahead of
        // March 5 and March 1.
        assertEquals(List.of(header(copies[0].lastModified()), header(day(5)), header(day(1))), headers(details));

        click(details, R.id.ivDetailsEdit);
        Album.assertShown(details, R.id.llEdit);
        // The copies fill cells 0 to 5, so cells 6 and 7 are b.jpg (March 5) and a.png (March 1).
        tap(details, 6);
        tap(details, 7);
        // With two pictures selected, rename shows no new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(details, R.id.tvRename);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        click(details, R.id.tvShare);
        Intent chooser = shadowOf(Device.app()).getNextStartedActivity();
        // Sharing starts a chooser whose wrapped intent sends both selected pictures as two
        // streams.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());

        click(details, R.id.tvDelete);
        Album.confirm(R.id.tv_delete_sure);
        // Deleting the two selected pictures leaves six, removes both originals from disk and
        // closes edit mode.
        await(() -> pictures(details).size() == 6);
        assertFalse(new File(album, "a.png").exists() || new File(album, "b.jpg").exists());
        assertEquals(View.GONE, details.findViewById(R.id.llEdit).getVisibility());

        click(details, R.id.ivDetailsEdit);
        // Cell 0 is now the first copy; renaming it to cat gives cat.png, and the file count stays
        // at six.
        tap(details, 0);
        click(details, R.id.tvRename);
        answer(R.id.et_rename, "cat", R.id.tv_rename_sure);
        await(() -> new File(album, "cat.png").isFile());
        assertEquals(6, album.list().length);
    }

    @Test
    public void passwordIsSetThenOpensThePrivateAlbumsWhenTypedRight() {
        View tab = Album.tab();
        click(tab, R.id.ivPassword);
        PasswordActivity first = Device.next(PasswordActivity.class);
        // On the first visit no password is stored, so the screen asks the user to set one and
        // then asks again to confirm it.
        assertEquals(first.getString(R.string.password_set_tip), Album.text(first, R.id.tvPasswordTip));
        Album.type(first, "123456");
        assertEquals(first.getString(R.string.password_again_tip), Album.text(first, R.id.tvPasswordTip));
        Album.type(first, "123456");
        answer(R.id.etAnswer, "blue", R.id.ivCancel);
        assertEquals(first.getString(R.string.password_done), ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        // The password and answer are stored with SPUtil under myPassword and myAnswer.
        assertEquals("123456", SPUtil.getString(first, "myPassword", ""));
        assertEquals("blue", SPUtil.getString(first, "myAnswer", ""));

        click(tab, R.id.ivPassword);
        PasswordActivity later = Device.next(PasswordActivity.class);
        // Once a password exists, the screen shows the forget link and checks what is typed.
        Album.assertShown(later, R.id.tvForget);
        // A wrong password, here with two digits swapped, shows the wrong tip, clears the field
        // and keeps the screen open.
        Album.type(later, "123465");
        assertEquals(later.getString(R.string.password_wrong_tip), Album.text(later, R.id.tvPasswordTip));
        assertEquals("", Album.text(later, R.id.etPassword));
        assertFalse(later.isFinishing());
        Album.type(later, "123456");
        assertTrue(later.isFinishing());
        Device.next(AlbumPrivacyActivity.class);
    }

    @Test
    public void privateAlbumsCreateRenameOpenDelete() {
        View tab = Album.tab();
        // Private albums need the password set first and then typed to reach AlbumPrivacyActivity.
        Album.setPassword(tab, "246810", "cat");
        AlbumPrivacyActivity privacy = Album.unlock(tab, "246810");
        File root = root("myPrivacy");
        View list = privacy.findViewById(R.id.rvPrivacy);
        Album.assertShown(privacy, R.id.tvPrivacyEmpty);

        click(privacy, R.id.ivPrivacyAdd);
        answer(R.id.et_count_name, "Secret", R.id.tvDialogAdd);
        await(() -> names(list).equals(List.of("Secret")));
        assertTrue(new File(root, "Secret").isDirectory());

        rows(list).get(0).findViewById(R.id.ivEdit).performClick();
        click(privacy, R.id.clRename);
        answer(R.id.etRename, "Hidden", R.id.tvRenameSure);
        await(() -> names(list).equals(List.of("Hidden")));
        assertArrayEquals(new String[]{"Hidden"}, sorted(root));

        rows(list).get(0).findViewById(R.id.clDetails).performClick();
        AlbumDetailsActivity details = Device.next(AlbumDetailsActivity.class);
        assertEquals("Hidden", Album.text(details, R.id.tvDetailsTitle));

        // Deleting through the privacy screen's edit mode removes the folder; once myPrivacy is
        // empty, the list hides and the empty text returns.
        click(privacy, R.id.ivPrivacyEdit);
        click(privacy, R.id.clDelete);
        Album.confirm(R.id.tvSureDelete);
        await(() -> root.list().length == 0);
        Album.assertShown(privacy, R.id.tvPrivacyEmpty);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void tappingAPictureShowsItFullScreen() {
        File album = new File(root("myPublic"), "Sea");
        album.mkdirs();
        File picture = Device.image(album, "wave.png");
        View tab = Album.tab();
        rows(tab.findViewById(R.id.rvAlbum)).get(0).findViewById(R.id.clDetails).performClick();
        AlbumDetailsActivity details = Device.next(AlbumDetailsActivity.class);

        pictures(details).get(0).performClick();
        LookImageActivity look = Device.next(LookImageActivity.class);
        // The picture's path is read from the static LookImageActivity.imgPath.
        assertEquals(picture.getPath(), LookImageActivity.imgPath);
        Drawable shown = ((ImageView) look.findViewById(R.id.imageTouch)).getDrawable();
        assertEquals(64, shown.getIntrinsicWidth());
        click(look, R.id.ivLookBack);
        assertTrue(look.isFinishing());
    }

    /** Noon of the given day of March 2024, local time. */
    private static long day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set leaves the milliseconds at their current value, so two calls can differ
        // below a second; only the date reaches the headers.
        calendar.set(2024, Calendar.MARCH, dayOfMonth, 12, 0, 0);
        return calendar.getTimeInMillis();
    }

    /** The day header the screen shows (the date after the year). */
    private static String header(long time) {
        // The pattern gives the month, the day and the weekday in the default locale. For example,
        // day(5) is Tuesday 5 March 2024, which gives 3月5日 followed by that Tuesday's name.
        return new SimpleDateFormat("M月d日 EEEE").format(time);
    }

    private static List<String> headers(AlbumDetailsActivity details) {
        List<String> headers = new ArrayList<>();
        // Each top-level row of rvAlbumDetails is one day group, read through its date text.
        for (View group : rows(details.findViewById(R.id.rvAlbumDetails))) {
            headers.add(Album.text(group, R.id.tvDetailsDate));
        }
        return headers;
    }

    /** The picture cells of all day groups, in the order shown. */
    static List<View> pictures(AlbumDetailsActivity details) {
        List<View> cells = new ArrayList<>();
        // A hidden details list yields no cells; otherwise the rvDetailsItem rows of each group
        // are joined in the order shown.
        if (details.findViewById(R.id.rvAlbumDetails).getVisibility() == View.VISIBLE) {
            for (View group : rows(details.findViewById(R.id.rvAlbumDetails))) {
                cells.addAll(rows(group.findViewById(R.id.rvDetailsItem)));
            }
        }
        return cells;
    }

    static void tap(AlbumDetailsActivity details, int index) {
        // In edit mode a tap toggles the cell's selection; idling lets the change show before the
        // next step.
        pictures(details).get(index).performClick();
        Album.idle();
    }

    private static String[] sorted(File dir) {
        // File.list gives no set order, so the names are sorted before they are compared.
        String[] names = dir.list();
        Arrays.sort(names);
        return names;
    }
}
