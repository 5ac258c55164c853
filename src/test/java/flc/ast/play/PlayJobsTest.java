/*
 * Runs the Play tab's jobs starting from Home. start builds Home through setup and switches to the
 * Play tab, and ui reaches the tab's binding through the fragment manager. The click helpers press
 * views or list rows and idle the main looper after each. Videos live in folders under the
 * external app files path: myVideo for the playlist, myRecord for played copies and myClass for
 * user folders, with dir creating them as needed. Results are checked on disk (Device.probe reads
 * media properties), in the adapters' data, on the VideoView shadow and in the chooser intent.
 */
package flc.ast.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.FolderActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayRecordActivity;
import flc.ast.activity.SearchClassActivity;
import flc.ast.databinding.FragmentPlayBinding;
import flc.ast.fragment.PlayFragment;

import host.Device;
import host.MediaStoreHost;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** The Play tab's jobs, each run from Home on files put on the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {

    /**
     * Returns the controller rather than the activity, so a test can later run pause().resume() on
     * the same Home.
     */
    static ActivityController<HomeActivity> start() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.tvPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static HomeActivity home() {
        return start().get();
    }

    /** The app shared this file as video/* through the system chooser, by a content Uri that opens it. */
    static void shared(File file) throws Exception {
        // The chooser intent is consumed here, and the real send intent is read from its
        // EXTRA_INTENT.
        Intent send = shadowOf(Device.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri uses the content scheme, not file. Reading it through the content resolver must
        // give exactly the file's length in bytes, which ties the Uri to this file.
        assertEquals("content", uri.getScheme());
        try (InputStream in = Device.app().getContentResolver().openInputStream(uri)) {
            assertEquals(file.length(), in.readAllBytes().length);
        }
    }

    static void type(android.app.Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The player was asked for and plays this file. */
    static PlayActivity playing(File file) {
        PlayActivity player = Device.next(PlayActivity.class);
        // The shadow records the path given to the VideoView and whether start was called, so a
        // requested but unstarted video fails.
        ShadowVideoView video = shadowOf((VideoView) player.mDataBinding.videoView);
        assertEquals(file.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(file.getName(), player.mDataBinding.tvPlayName.getText().toString());
        return player;
    }

    static File dir(String name) {
        // mkdirs does nothing when the folder already exists, so dir can be called repeatedly.
        // Nested names such as myClass/Trips also create the parent.
        File dir = new File(PathUtils.getExternalAppFilesPath(), name);
        dir.mkdirs();
        return dir;
    }

    static String[] names(File dir) {
        // File.list has no fixed order, so the names are sorted to allow stable comparisons such
        // as [trip.mp4].
        String[] names = dir.list();
        Arrays.sort(names);
        return names;
    }

    /** The Play tab's views. */
    static FragmentPlayBinding ui(HomeActivity home) {
        // Takes the Play fragment to be the first fragment registered with Home's fragment
        // manager.
        return ((PlayFragment) home.getFragmentManager().getFragments().get(0)).mDataBinding;
    }

    static int count(RecyclerView list) {
        // Counts the adapter's data rather than the child views, so rows that are not laid out
        // still count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static void clickItem(RecyclerView list, int position, int childId) {
        // Idling first lets pending layout and adapter updates run.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(android.app.Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 1: menu, import, permission, picker with two videos: both are copied into myVideo and listed. */
    @Test
    public void importVideos() {
        Device.grantMedia();
        File camera = Device.storage("DCIM");
        File a = Device.video(camera, "a.mp4", 2, 160, 120);
        File b = Device.video(camera, "b.mp4", 1, 160, 120);
        HomeActivity home = home();
        click(home, R.id.ivCtr);
        click(home, R.id.tvImportLocal);
        // Device.pick answers the open picker with both files.
        Device.pick(a, b);
        RecyclerView videos = ui(home).rvVideo;
        // Done when both copies are listed and the latest dialog has closed.
        Device.waitUntil(() -> {
            Device.settle();
            return count(videos) == 2 && !ShadowDialog.getLatestDialog().isShowing();
        });
        File[] copies = dir("myVideo").listFiles();
        assertEquals(2, copies.length);
        double total = 0;
        for (File copy : copies) {
            // Each copy is renamed to Tmp_ followed by digits, with an .mp4 extension.
            assertTrue(copy.getName().matches("Tmp_\\d+\\.mp4"));
            total += Double.parseDouble(Device.probe("format=duration", copy));
        }
        // The sources last 2 s and 1 s, so the copies' durations must sum to 3 s within 0.3 s,
        // showing that both hold whole videos.
        assertEquals(3.0, total, 0.3);
    }

    /** Job 2: a playlist row plays its file and keeps it in myRecord; the recent strip then plays that copy. */
    @Test
    public void playVideoAndReplayFromRecentStrip() {
        File video = Device.video(dir("myVideo"), "Tmp_1.mp4", 1, 160, 120);
        ActivityController<HomeActivity> controller = start();
        HomeActivity home = controller.get();
        click(home, R.id.tvPlaylist);
        clickItem(ui(home).rvVideo, 0, R.id.ivPlay);
        playing(video);
        File record = new File(dir("myRecord"), "Tmp_1.mp4");
        // Playing copies the file into myRecord under the same name. Equal length means the copy
        // has finished.
        Device.waitUntil(() -> record.length() == video.length());
        // The recent strip is read after a pause and resume, when it holds one row.
        controller.pause().resume();
        RecyclerView recent = ui(home).rvRecord;
        assertEquals(1, count(recent));
        clickItem(recent, 0, 0);
        playing(record);
        // Replaying from the strip adds no second copy, so myRecord still holds one file.
        assertEquals(1, dir("myRecord").list().length);
    }

    /** Job 3: the history lists myRecord, plays a tapped item, and "delete" empties it after the confirm. */
    @Test
    public void historyListsPlaysAndClears() {
        File first = Device.video(dir("myRecord"), "a.mp4", 1, 160, 120);
        Device.video(dir("myRecord"), "b.mp4", 1, 160, 120);
        click(home(), R.id.ivRecord);
        PlayRecordActivity history = Device.next(PlayRecordActivity.class);
        RecyclerView grid = history.mDataBinding.rvRecordList;
        // Both myRecord files are listed, and row 0 plays a.mp4.
        assertEquals(2, count(grid));
        clickItem(grid, 0, 0);
        playing(first);
        click(history, R.id.tvRecordDelete);
        click(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        Device.settle();
        // Confirming the delete empties myRecord, shows noDataView, hides the grid and closes the
        // dialog.
        assertEquals(0, dir("myRecord").list().length);
        assertEquals(View.VISIBLE, history.mDataBinding.noDataView.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 4: select a playlist row, rename it (extension kept), see its info, share it, delete it. */
    @Test
    public void editPlaylist() throws Exception {
        MediaStoreHost.install();
        Device.video(dir("myVideo"), "Tmp_1.mp4", 1, 160, 120);
        HomeActivity home = home();
        click(home, R.id.tvPlaylist);
        RecyclerView videos = ui(home).rvVideo;
        clickItem(videos, 0, R.id.ivSelect);
        // Selecting a row enters edit mode, which hides the tab bar llTab.
        assertEquals(View.GONE, home.findViewById(R.id.llTab).getVisibility());
        click(home, R.id.tvPlayRename);
        // "trip" is typed without an extension, so the playlist folder then holds only trip.mp4.
        type(ShadowDialog.getLatestDialog(), R.id.etRename, "trip");
        click(ShadowDialog.getLatestDialog(), R.id.tvRenameSure);
        Device.settle();
        File renamed = new File(dir("myVideo"), "trip.mp4");
        assertEquals("[trip.mp4]", Arrays.toString(names(dir("myVideo"))));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llTab).getVisibility());
        // Renaming ends edit mode: the tabs return and the edit bar hides.
        assertEquals(View.GONE, ui(home).llEdit.getVisibility());

        // The row is selected again, because the rename left edit mode.
        clickItem(videos, 0, R.id.ivSelect);
        click(home, R.id.tvPlayInfo);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.tvInfoName);
        assertEquals("trip.mp4", name.getText().toString());
        click(home, R.id.tvPlayShare);
        shared(renamed);
        click(home, R.id.tvPlayDelete);
        click(ShadowDialog.getLatestDialog(), R.id.tvDeleteSure);
        Device.settle();
        assertEquals(0, dir("myVideo").list().length);
        // Deleting the last video shows tvNoVideo and also ends edit mode.
        assertEquals(View.VISIBLE, ui(home).tvNoVideo.getVisibility());
        assertEquals(View.GONE, ui(home).llEdit.getVisibility());
    }

    /** Job 5: create a video folder, rename it, find it by search, open it, then delete it. */
    @Test
    public void manageFolders() {
        HomeActivity home = home();
        click(home, R.id.ivCtr);
        click(home, R.id.tvAddFolder);
        type(ShadowDialog.getLatestDialog(), R.id.et_count_name, "Trips");
        // Adding creates myClass/Trips on disk and one row in the folder list.
        click(ShadowDialog.getLatestDialog(), R.id.tvDialogAdd);
        Device.settle();
        RecyclerView folders = ui(home).rvClass;
        assertEquals(1, count(folders));
        assertTrue(new File(dir("myClass"), "Trips").isDirectory());

        // Clicking the label selects the folder for the Play tab's rename and delete buttons, the
        // same ones used for videos.
        clickItem(folders, 0, R.id.tvClassLabel);
        click(home, R.id.tvPlayRename);
        type(ShadowDialog.getLatestDialog(), R.id.etRename, "Travel");
        click(ShadowDialog.getLatestDialog(), R.id.tvRenameSure);
        Device.settle();
        assertEquals("[Travel]", Arrays.toString(names(dir("myClass"))));
        // The row's name view is updated to Travel.
        assertEquals("Travel", ((TextView) folders.findViewById(R.id.tvClassName)).getText().toString());

        // "rav" matches Travel. The query typed on the Play tab reaches SearchClassActivity, whose
        // button runs it without any new typing.
        ui(home).etSearch.setText("rav");
        click(home, R.id.ivPlaySearch);
        SearchClassActivity search = Device.next(SearchClassActivity.class);
        click(search, R.id.ivSearchClassBtn);
        Device.settle();
        RecyclerView found = search.mDataBinding.rvSearchList;
        assertEquals(1, count(found));
        clickItem(found, 0, 0);
        Device.next(FolderActivity.class);
        // The opened folder is reported through FolderActivity's static folderPath.
        assertEquals(new File(dir("myClass"), "Travel").getPath(), FolderActivity.folderPath);

        // Cleared so the next check proves that the row click sets the path again.
        FolderActivity.folderPath = "";
        clickItem(folders, 0, R.id.llClassItem);
        Device.next(FolderActivity.class);
        assertEquals(new File(dir("myClass"), "Travel").getPath(), FolderActivity.folderPath);

        clickItem(folders, 0, R.id.tvClassLabel);
        click(home, R.id.tvPlayDelete);
        click(ShadowDialog.getLatestDialog(), R.id.tvDeleteSure);
        Device.settle();
        // Confirming the delete removes the folder from disk and shows tvNoClass.
        assertEquals(0, dir("myClass").list().length);
        assertEquals(View.VISIBLE, ui(home).tvNoClass.getVisibility());
    }

    /** Job 6: inside a folder, add two picked videos, search, play, rename, see info, share and delete. */
    @Test
    public void workInsideFolder() throws Exception {
        MediaStoreHost.install();
        Device.grantMedia();
        File folder = dir("myClass/Trips");
        File clip = Device.video(folder, "clip.mp4", 1, 160, 120);
        File camera = Device.storage("DCIM");
        File a = Device.video(camera, "a.mp4", 2, 160, 120);
        File b = Device.video(camera, "b.mkv", 1, 160, 120);
        // Trips is the only folder, so row 0 opens it.
        clickItem(ui(home()).rvClass, 0, R.id.llClassItem);
        FolderActivity screen = Device.next(FolderActivity.class);
        RecyclerView videos = screen.mDataBinding.rvVideo;
        // The clip.mp4 already inside the folder is listed before anything is added.
        assertEquals(1, count(videos));

        click(screen, R.id.tvAdd);
        Device.pick(a, b);
        Device.waitUntil(() -> {
            Device.settle();
            return count(videos) == 3;
        });
        String[] names = names(folder);
        // After sorting, the two Tmp_ copies come before clip.mp4, because uppercase 'T' sorts
        // before lowercase 'c'. Both copies end in .mp4.
        assertTrue(names[0].matches("Tmp_\\d+\\.mp4") && names[1].matches("Tmp_\\d+\\.mp4"));
        // The later copy keeps b.mkv's Matroska content, even though it now has an .mp4 name.
        assertEquals("matroska,webm", Device.probe("format=format_name", new File(folder, names[1])));

        // "cli" filters the list down to clip.mp4 alone.
        screen.mDataBinding.etSearch.setText("cli");
        click(screen, R.id.ivFolderSearch);
        assertEquals(1, count(videos));
        clickItem(videos, 0, R.id.ivPlay);
        playing(clip);

        clickItem(videos, 0, R.id.ivSelect);
        click(screen, R.id.tvRenameDialog);
        // The rename dialog opens with the name minus its extension, "clip".
        assertEquals("clip", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etRename)).getText().toString());
        type(ShadowDialog.getLatestDialog(), R.id.etRename, "movie");
        click(ShadowDialog.getLatestDialog(), R.id.tvRenSure);
        Device.settle();
        File movie = new File(folder, "movie.mp4");
        // The file is renamed in place with its extension kept: movie.mp4 exists and clip.mp4 is
        // gone.
        assertTrue(movie.isFile() && !clip.exists());

        screen.mDataBinding.etSearch.setText("");
        click(screen, R.id.ivFolderSearch);
        // Clearing the search brings back three rows, with the renamed movie.mp4 at index 2.
        assertEquals(3, count(videos));
        clickItem(videos, 2, R.id.ivSelect);
        click(screen, R.id.tvInfoDialog);
        assertEquals("movie.mp4", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvInfoName)).getText().toString());
        click(screen, R.id.ivShareVideo);
        shared(movie);
        click(screen, R.id.tvDeleteDialog);
        click(ShadowDialog.getLatestDialog(), R.id.tvDeleteSure);
        Device.settle();
        // Deleting movie.mp4 leaves the two copies.
        assertEquals(2, count(videos));
        assertFalse(movie.exists());
    }
}
