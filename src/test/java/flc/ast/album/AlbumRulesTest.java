/*
 * Checks the rules behind the Album tab's jobs. Album names must be non-empty and new, edit mode
 * blocks the other controls, and search needs text. An empty album has no edit mode, a refused
 * media permission adds nothing, info needs exactly one selected picture and rename needs a name.
 * The password flow handles a mismatch, an empty answer and a forgotten password. Each case checks
 * the toast shown, whether the dialog stays open and that the folders on disk are unchanged.
 */
package flc.ast.album;

import static flc.ast.album.Album.answer;
import static flc.ast.album.Album.await;
import static flc.ast.album.Album.click;
import static flc.ast.album.Album.names;
import static flc.ast.album.Album.root;
import static flc.ast.album.Album.rows;
import static flc.ast.album.Album.text;
import static flc.ast.album.Album.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.stark.picselect.MediaPickActivity;

import flc.ast.R;
import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.AlbumPrivacyActivity;
import flc.ast.activity.PasswordActivity;
import flc.ast.activity.SearchAlbumActivity;
import host.Device;
import stark.common.basic.utils.PermissionActivity;

/** The rules the Album tab's jobs rest on: names, selections, the password's branches, permission. */
@RunWith(RobolectricTestRunner.class)
public class AlbumRulesTest {

    @Test
    public void publicAlbumNeedsANewNameAndEditModeBlocksTheOtherControls() {
        new File(root("myPublic"), "Trip").mkdirs();
        View tab = Album.tab();
        click(tab, R.id.ivAddMenu);
        click(tab, R.id.tvAddPublic);
        // An empty name shows the name_empty toast and keeps the add dialog open for another try.
        Dialog add = answer(R.id.et_count_name, "", R.id.tvDialogAdd);
        assertEquals(tab.getContext().getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());

        // Trip already exists, so the awaited name_exists toast appears and the folder list stays
        // the same.
        answer(R.id.et_count_name, "Trip", R.id.tvDialogAdd);
        await(() -> tab.getContext().getString(R.string.name_exists).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(new String[]{"Trip"}, root("myPublic").list());

        // With the Trip row in edit mode, the password button starts no activity and the add menu
        // stays hidden.
        rows(tab.findViewById(R.id.rvAlbum)).get(0).findViewById(R.id.ivEdit).performClick();
        click(tab, R.id.ivPassword);
        click(tab, R.id.ivAddMenu);
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
        assertEquals(View.GONE, tab.findViewById(R.id.llAddMenu).getVisibility());
    }

    @Test
    public void searchNeedsText() {
        View tab = Album.tab();
        click(tab, R.id.ivSearchAlbum);
        SearchAlbumActivity search = Device.next(SearchAlbumActivity.class);
        // No text was typed, so the search button only shows the search_hint1 toast and shows no
        // dialog.
        click(search, R.id.ivSearchAlbumBtn);
        assertEquals(search.getString(R.string.search_hint1), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void emptyAlbumHasNoEditModeAndRefusedPermissionAddsNothing() {
        File album = new File(root("myPublic"), "Empty");
        album.mkdirs();
        AlbumDetailsActivity details = open();
        // The new folder holds nothing, so the no-data view shows and the edit button leaves
        // llEdit hidden.
        Album.assertShown(details, R.id.tvDetailsNoData);
        click(details, R.id.ivDetailsEdit);
        assertEquals(View.GONE, details.findViewById(R.id.llEdit).getVisibility());

        click(details, R.id.ivAdd);
        // Adding first goes through PermissionActivity; the test answers its request, code 1, with
        // READ_MEDIA_IMAGES denied.
        PermissionActivity permission = Device.next(PermissionActivity.class);
        permission.onRequestPermissionsResult(1, new String[]{"android.permission.READ_MEDIA_IMAGES"},
                new int[]{PackageManager.PERMISSION_DENIED});
        Album.idle();
        // Every activity started after the refusal is drained, and none of them may be the media
        // picker.
        for (Intent next; (next = shadowOf(Device.app()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains(MediaPickActivity.class.getName()));
        }
        // The permission screen closes and the album folder stays empty.
        assertTrue(permission.isFinishing());
        assertEquals(0, album.list().length);
    }

    @Test
    public void infoNeedsExactlyOnePictureAndRenameANonEmptyName() {
        File album = new File(root("myPublic"), "Pets");
        album.mkdirs();
        File dog = Device.image(album, "dog.png");
        Device.image(album, "eel.png");
        AlbumDetailsActivity details = open();
        click(details, R.id.ivDetailsEdit);
        // Both pictures share a day, so cells 0 and 1 are dog.png and eel.png; with both selected,
        // info shows no dialog.
        AlbumJobsTest.tap(details, 0);
        AlbumJobsTest.tap(details, 1);
        click(details, R.id.tvInfo);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Tapping cell 1 again deselects eel.png, leaving only dog.png, whose name and full path
        // the info dialog shows.
        AlbumJobsTest.tap(details, 1);
        click(details, R.id.tvInfo);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("dog.png", text(info, R.id.tv_info_name1));
        assertEquals(dog.getPath(), text(info, R.id.tv_info_location));

        click(details, R.id.tvRename);
        // An empty new name shows album_rename_tip, keeps the dialog open and leaves dog.png in
        // place.
        Dialog rename = answer(R.id.et_rename, "", R.id.tv_rename_sure);
        assertEquals(details.getString(R.string.album_rename_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        assertTrue(dog.exists());
    }

    @Test
    public void passwordMismatchAnswersAndForgot() {
        View tab = Album.tab();
        click(tab, R.id.ivPassword);
        PasswordActivity first = Device.next(PasswordActivity.class);
        // Two different entries show the wrong tip and clear the field. The next entry, typed
        // once, matches the first entry, which was kept, and so opens the answer dialog.
        type(first, "111111");
        type(first, "222222");
        assertEquals(first.getString(R.string.password_wrong_tip), text(first, R.id.tvPasswordTip));
        assertEquals("", text(first, R.id.etPassword));
        type(first, "111111");
        // An empty answer shows the answer_empty toast, and the dialog stays open until a
        // non-empty answer is given.
        Dialog dialog = answer(R.id.etAnswer, "", R.id.ivCancel);
        assertEquals(first.getString(R.string.answer_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        answer(R.id.etAnswer, "blue", R.id.ivCancel);
        assertTrue(first.isFinishing());

        click(tab, R.id.ivPassword);
        PasswordActivity forgot = Device.next(PasswordActivity.class);
        // The forget link asks for the stored answer. Red is refused with answer_wrong, while blue
        // returns to setting a new password with the forget link hidden.
        click(forgot, R.id.tvForget);
        answer(R.id.etAnswer, "red", R.id.ivCancel);
        assertEquals(forgot.getString(R.string.answer_wrong), ShadowToast.getTextOfLatestToast());
        answer(R.id.etAnswer, "blue", R.id.ivCancel);
        assertEquals(forgot.getString(R.string.password_set_tip), text(forgot, R.id.tvPasswordTip));
        assertEquals(View.GONE, forgot.findViewById(R.id.tvForget).getVisibility());
        type(forgot, "333333");
        type(forgot, "333333");
        answer(R.id.etAnswer, "green", R.id.ivCancel);
        assertTrue(forgot.isFinishing());

        // Unlocking with 333333 shows that the new password replaced 111111.
        Album.unlock(tab, "333333");
    }

    @Test
    public void privateAlbumNeedsANewName() {
        View tab = Album.tab();
        Album.setPassword(tab, "135790", "sea");
        AlbumPrivacyActivity privacy = Album.unlock(tab, "135790");
        click(privacy, R.id.ivPrivacyAdd);
        Dialog add = answer(R.id.et_count_name, "", R.id.tvDialogAdd);
        // The private add dialog uses a different toast, input_tip, for an empty name.
        assertEquals(privacy.getString(R.string.input_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        answer(R.id.et_count_name, "Mine", R.id.tvDialogAdd);
        await(() -> names(privacy.findViewById(R.id.rvPrivacy)).equals(List.of("Mine")));

        click(privacy, R.id.ivPrivacyAdd);
        answer(R.id.et_count_name, "Mine", R.id.tvDialogAdd);
        // A repeated name shows the name_exists toast, creates no second folder and, unlike the
        // empty case, closes the dialog.
        await(() -> privacy.getString(R.string.name_exists).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(new String[]{"Mine"}, root("myPrivacy").list());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Home, Album tab, the first public album. */
    private static AlbumDetailsActivity open() {
        // Opens the details of the first row in the public album list.
        View tab = Album.tab();
        rows(tab.findViewById(R.id.rvAlbum)).get(0).findViewById(R.id.clDetails).performClick();
        return Device.next(AlbumDetailsActivity.class);
    }
}
