/*
 * Robolectric tests that drive the home screen's Play tab and the screens it opens, using the tap,
 * type and list helpers shared with PlayJobsTest. Each test first lays out video files and folders
 * on disk, and only then builds the home screen, so its lists load them. Every refusal is checked
 * on both sides: the toast text or dialog state it must show, and the disk, list or
 * started-activity state it must leave unchanged. No test depends on another.
 */
package flc.ast.play;

import static flc.ast.play.PlayJobsTest.click;
import static flc.ast.play.PlayJobsTest.clickItem;
import static flc.ast.play.PlayJobsTest.count;
import static flc.ast.play.PlayJobsTest.dir;
import static flc.ast.play.PlayJobsTest.home;
import static flc.ast.play.PlayJobsTest.type;
import static flc.ast.play.PlayJobsTest.ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.FolderActivity;
import flc.ast.activity.PlayRecordActivity;
import flc.ast.activity.SearchClassActivity;

import host.Device;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.PermissionActivity;

/** The rules the Play tab's jobs rest on: refused input, limits and blocked actions. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {

    /**
     * Only the most recent toast is compared, so a right toast that a later one replaced fails
     * here; the expected text is resolved through the app's resources, not hard-coded.
     */
    private static void assertToast(int text) {
        assertEquals(Device.app().getString(text), ShadowToast.getTextOfLatestToast());
    }

    /** An empty new name is refused with a toast and the rename dialog stays open, on the tab and in a folder. */
    @Test
    public void emptyNameIsRefused() {
        File video = Device.video(dir("myClass/Trips"), "clip.mp4", 1, 160, 120);
        HomeActivity home = home();
        // The first folder row's label is tapped before tvPlayRename so the rename has a row to
        // act on.
        clickItem(ui(home).rvClass, 0, R.id.tvClassLabel);
        click(home, R.id.tvPlayRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        // Nothing is typed here, so the sure button meets the field as the dialog first shows it;
        // this relies on that field opening empty.
        click(rename, R.id.tvRenameSure);
        assertToast(R.string.name_empty);
        assertTrue(rename.isShowing());

        // The same label is tapped a second time before the row itself is opened, so the following
        // llClassItem tap has to reach the folder screen.
        clickItem(ui(home).rvClass, 0, R.id.tvClassLabel);
        clickItem(ui(home).rvClass, 0, R.id.llClassItem);
        FolderActivity folder = Device.next(FolderActivity.class);
        clickItem(folder.mDataBinding.rvVideo, 0, R.id.ivSelect);
        click(folder, R.id.tvRenameDialog);
        rename = ShadowDialog.getLatestDialog();
        // The folder screen's dialog uses other ids (tvRenSure) and another toast string than the
        // tab's dialog, so both paths are checked apart.
        type(rename, R.id.etRename, "");
        click(rename, R.id.tvRenSure);
        assertToast(R.string.enter_new_name);
        // isFile on the original path proves the refused rename left the video under its old name.
        assertTrue(rename.isShowing() && video.isFile());
    }

    /** A folder name that exists is refused with a toast; nothing is created. */
    @Test
    public void existingFolderNameIsRefused() {
        dir("myClass/Trips");
        HomeActivity home = home();
        click(home, R.id.ivCtr);
        click(home, R.id.tvAddFolder);
        type(ShadowDialog.getLatestDialog(), R.id.et_count_name, "Trips");
        click(ShadowDialog.getLatestDialog(), R.id.tvDialogAdd);
        // Pending main-thread work is run before the asserts, so a check that is queued rather
        // than immediate still counts.
        Device.settle();
        assertToast(R.string.name_exists);
        // Only Trips may be listed under myClass; a second entry would mean the duplicate was
        // created on disk despite the toast.
        assertEquals(1, dir("myClass").list().length);
        assertEquals(1, count(ui(home).rvClass));
    }

    /** An empty folder search is refused with a toast and searches nothing. */
    @Test
    public void emptySearchIsRefused() {
        HomeActivity home = home();
        click(home, R.id.ivPlaySearch);
        SearchClassActivity search = Device.next(SearchClassActivity.class);
        click(search, R.id.ivSearchClassBtn);
        assertToast(R.string.search_hint1);
        // Robolectric starts each test with no dialogs, so null here means the refused search
        // opened none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The history's delete asks nothing while the history is empty. */
    @Test
    public void emptyHistoryIgnoresDelete() {
        click(home(), R.id.ivRecord);
        PlayRecordActivity history = Device.next(PlayRecordActivity.class);
        click(history, R.id.tvRecordDelete);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A refused media permission opens no picker and imports nothing. */
    @Test
    public void refusedPermissionImportsNothing() {
        HomeActivity home = home();
        click(home, R.id.ivCtr);
        click(home, R.id.tvImportLocal);
        PermissionActivity ask = Device.next(PermissionActivity.class);
        // The denial answers exactly the permissions the screen requested, so the result arrays
        // have matching lengths.
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The result is fed back under the same request code, as the system would send it.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, refused);
        Device.settle();
        // Every recorded start is drained; any intent started must name no component, so no screen
        // of the app was opened by class.
        for (Intent started; (started = shadowOf(Device.app()).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        assertTrue(ask.isFinishing());
        assertEquals(0, dir("myVideo").list().length);
    }

    /** The picker hands back at most 5 videos to the playlist and at most 6 to a folder. */
    @Test
    public void pickerLimits() throws Exception {
        Device.grantMedia();
        File camera = Device.storage("DCIM");
        File[] picks = new File[7];
        picks[0] = Device.video(camera, "v0.mp4", 1, 160, 120);
        for (int i = 1; i < picks.length; i++) {
            picks[i] = Files.copy(picks[0].toPath(), new File(camera, "v" + i + ".mp4").toPath()).toFile();
        }
        dir("myClass/Trips");
        HomeActivity home = home();
        click(home, R.id.ivCtr);
        click(home, R.id.tvImportLocal);
        Device.pick(picks);
        Device.waitUntil(() -> {
            Device.settle();
            return count(ui(home).rvVideo) > 0;
        });
        // Seven videos were picked and five kept, which shows the playlist cap.
        assertEquals(5, dir("myVideo").list().length);

        // Nothing is selected here, so one tap on the row opens the folder directly.
        clickItem(ui(home).rvClass, 0, R.id.llClassItem);
        FolderActivity folder = Device.next(FolderActivity.class);
        click(folder, R.id.tvAdd);
        Device.pick(picks);
        Device.waitUntil(() -> {
            Device.settle();
            return count(folder.mDataBinding.rvVideo) > 0;
        });
        // Trips started empty, so six files mean six of the seven picks were taken.
        assertEquals(6, dir("myClass/Trips").list().length);
    }

    /** While a row is selected, the menu, search and history do nothing. */
    @Test
    public void editModeBlocksOtherActions() {
        Device.video(dir("myVideo"), "Tmp_1.mp4", 1, 160, 120);
        HomeActivity home = home();
        click(home, R.id.tvPlaylist);
        // Selecting the only playlist row puts the tab into the state where the next three taps
        // must be ignored.
        clickItem(ui(home).rvVideo, 0, R.id.ivSelect);
        click(home, R.id.ivCtr);
        click(home, R.id.ivPlaySearch);
        click(home, R.id.ivRecord);
        // The menu still being GONE shows the ivCtr tap did nothing; the next line covers search
        // and history, which would start activities.
        assertEquals(View.GONE, ui(home).llMenu.getVisibility());
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
    }
}
