/*
 * Drives the File tab end to end under Robolectric. Each test puts media files on public storage
 * through Device, opens Home on the File tab with fileTab, and walks into a screen with click or
 * tap. It then polls with Device.waitUntil or done until background loading shows in the views,
 * and only then asserts on files, intents, toasts and dialogs. The static helpers all, text,
 * click, tap, type and rowOf are imported by FileRulesTest, so changing them changes both suites.
 * MediaStoreHost.install and Device.grantMedia run before every test, so no screen here meets the
 * permission request that FileRulesTest answers by hand.
 */
package flc.ast.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.FileDocumentActivity;
import flc.ast.activity.FileMusicActivity;
import flc.ast.activity.ConvImageActivity;
import flc.ast.activity.ConvMusicActivity;
import flc.ast.activity.FilePictureActivity;
import flc.ast.activity.SelMusicActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.PdfShowActivity;
import flc.ast.activity.SearchFileActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.Device;
import host.MediaStoreHost;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The File tab's jobs, each started from Home on files put on the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {

    /**
     * Runs before any activity is built, so the first queries a screen makes already see the
     * installed media host and the granted media access.
     */
    @Before
    public void setUp() {
        MediaStoreHost.install();
        Device.grantMedia();
    }

    /** Home with the File tab shown. */
    static HomeActivity fileTab(ActivityController<HomeActivity> home) {
        // setup() takes Home through create, start and resume before the tab is clicked. Idling
        // the main looper then runs whatever the click posted, so the File tab's views can be
        // found when this returns.
        home.setup().get().findViewById(R.id.tvFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the instance the controller holds, so a caller that keeps the controller can
        // still pause and resume the same activity.
        return home.get();
    }

    /**
     * Casts without a check, so a missing view or one that is not a TextView fails the test with
     * an exception instead of yielding an empty string.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every view with this id under root (the stand-in RecyclerView shows all its items). */
    static List<View> all(View root, int id) {
        // Walks depth first, parent before children, so the list follows layout order. Callers
        // rely on that order for get(0) and for rowOf's index matching a second all() call on the
        // same list.
        List<View> found = new ArrayList<>();
        // The root itself counts when it carries the id, so a search that starts at a matching
        // view returns at least that view.
        if (root.getId() == id) {
            found.add(root);
        }
        // Leaf views end the recursion, and each view in the tree is visited exactly once.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Waits for background work and the follow-ups it posts with a delay. */
    static void done(java.util.function.BooleanSupplier condition) {
        // Device.settle runs inside the polled condition rather than once beforehand. A follow-up
        // posted by an earlier follow-up is therefore still reached on a later poll before the
        // condition is judged.
        Device.waitUntil(() -> {
            Device.settle();
            return condition.getAsBoolean();
        });
    }

    /** A finger's tap on the middle of the view, through the window's touch handling. */
    static void tap(View view) {
        // Coordinates are relative to the window and aim at the centre. For example, a view at
        // (10, 200) that is 100 wide and 40 high is touched at (60, 220).
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        // Both events share the same down time. The UP event's time is 50 ms later, well under the
        // long-press timeout, so the gesture reads as a plain tap.
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root view rather than the target sends the events through normal
        // hit testing. Parents such as list rows and their touch listeners therefore see them as
        // they would a real finger.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Android posts the click that follows ACTION_UP to the main looper, so idling is what
        // makes the listener actually run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the text changes here. The search or filter is started later, when the test clicks the
     * screen's search or sort control.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Calls the view's own click listener directly, with no touch dispatch or hit testing. Idling
     * afterwards runs anything the listener posted.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsShowEachKindAndFollowChangesOnResume() {
        // One folder holds six files of four kinds, so each kind's counter must pick out its own
        // files from the mix.
        File dir = Device.storage("Download");
        Device.image(dir, "a.jpg");
        Device.image(dir, "b.png");
        Device.video(dir, "c.mp4", 1, 64, 48);
        Device.pdf(dir, "d.pdf", 1);
        Device.audio(dir, "e.mp3", 1);
        Device.audio(dir, "f.wav", 1);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        HomeActivity home = fileTab(controller);
        // The labels are compared as whole strings. The MP4 must not count among pictures, and the
        // WAV counts with the MP3 under music, giving two.
        Device.waitUntil(() -> text(home, R.id.tvPicNum).equals("2 files")
                && text(home, R.id.tvVideoNum).equals("1 videos")
                && text(home, R.id.tvDocNum).equals("1 documents")
                && text(home, R.id.tvMusicNum).equals("2 files"));

        // A second PDF is added only after the counts are on screen. After the pause and resume
        // cycle the document label must rise from 1 to 2, so the counts are expected to refresh on
        // resume.
        Device.pdf(dir, "g.pdf", 2);
        controller.pause().resume();
        Device.waitUntil(() -> text(home, R.id.tvDocNum).equals("2 documents"));
    }

    @Test
    public void videosByDayCopiedIntoAFolderAndDeleted() {
        File dir = Device.storage("DCIM");
        File older = Device.video(dir, "older.mp4", 1, 64, 48);
        // Backdates the older video by three days (3 × 86,400,000 ms), so the two videos fall on
        // different days. That is why the wait below expects two date headers.
        older.setLastModified(older.lastModified() - 3 * 86_400_000L);
        File newer = Device.video(dir, "newer.mp4", 1, 64, 48);
        // The folder must exist under myClass in the app's files before the screen opens, because
        // the move dialog lists it. FileRulesTest covers the toast shown when there is none.
        File folder = new File(PathUtils.getExternalAppFilesPath() + "/myClass/Trips");
        folder.mkdirs();
        HomeActivity home = fileTab(Robolectric.buildActivity(HomeActivity.class));
        click(home.findViewById(R.id.ivVideo));
        FilePictureActivity screen = Device.next(FilePictureActivity.class);
        // Two date views mean two day groups, which also shows that both videos have loaded.
        Device.waitUntil(() -> all(screen.findViewById(R.id.rvAlbum), R.id.tvDetailsDate).size() == 2);

        // Edit mode is switched on first. The clicks on each thumbnail's parent then select every
        // video across both day groups.
        click(screen.findViewById(R.id.ivAlbumEdit));
        for (View item : all(screen.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg)) {
            click((View) item.getParent());
        }
        click(screen.findViewById(R.id.tvMoveDialog));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.rvAddClass);
        // The first move row is Trips, the only folder under myClass.
        click((View) all(dialog, R.id.llMoveItem).get(0).getParent());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvMoveSure));
        // The copy runs in the background, so done keeps settling until move_done is the latest
        // toast.
        done(() -> screen.getString(R.string.move_done).equals(ShadowToast.getTextOfLatestToast()));
        // Two entries in the folder, together with the originals still existing later, show that
        // videos are copied rather than moved.
        assertEquals(2, folder.list().length);

        click(screen.findViewById(R.id.ivAlbumEdit));
        // Takes the first thumbnail. Waiting for the newer file to vanish shows that the most
        // recent day is listed first.
        click((View) all(screen.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg).get(0).getParent());
        click(screen.findViewById(R.id.tvAlbumDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteSure));
        // The file disappears before the list refreshes, so the row count is awaited separately
        // with done.
        Device.waitUntil(() -> !newer.exists());
        done(() -> all(screen.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg).size() == 1);
        // Only the selected video is deleted. The other day's file remains.
        assertTrue(older.exists());
    }

    @Test
    public void pdfsListedSearchedOpenedRenamedAndDeleted() {
        File dir = Device.storage("Documents");
        File report = Device.pdf(dir, "report.pdf", 1);
        Device.pdf(dir, "notes.pdf", 1);
        // A PNG sits in the same folder, and the list must still hold only the two PDFs.
        Device.image(dir, "cover.png");
        // Registers an activity that answers ACTION_VIEW for application/pdf, so opening a row
        // finds a viewer. FileRulesTest leaves this out and gets the not_apdf toast instead.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.viewer";
        viewer.activityInfo.name = "org.viewer.PdfActivity";
        shadowOf(Device.app().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);
        HomeActivity home = fileTab(Robolectric.buildActivity(HomeActivity.class));
        click(home.findViewById(R.id.ivDocument));
        FileDocumentActivity screen = Device.next(FileDocumentActivity.class);
        Device.waitUntil(() -> all(screen.findViewById(R.id.rvFile), R.id.tvFileItemTitle).size() == 2);

        // The query is typed and then iv_sort is clicked, and only after that is the list expected
        // to narrow. "rep" matches report.pdf but not notes.pdf.
        type(screen, R.id.etFileDocSearch, "rep");
        click(screen.findViewById(R.id.iv_sort));
        Device.waitUntil(() -> all(screen.findViewById(R.id.rvFile), R.id.tvFileItemTitle).size() == 1);
        assertEquals("report.pdf", text(screen, R.id.tvFileItemTitle));
        // With one row left, findViewById returns that row's title area.
        tap(screen.findViewById(R.id.ll_title));
        Intent open = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Both sides go through getAbsolutePath, so the Uri's path and the file's path compare in
        // the same form.
        assertEquals(report.getAbsolutePath(), new File(open.getData().getPath()).getAbsolutePath());

        // After iv_more, a tap on the row selects it for the rename, info, share and delete
        // buttons that follow.
        click(screen.findViewById(R.id.iv_more));
        tap(screen.findViewById(R.id.ll_title));
        click(screen.findViewById(R.id.ll_rename));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_sign_name)).setText("annual");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        File renamed = new File(dir, "annual.pdf");
        // There are still two rows after the rename, so the old entry is replaced rather than a
        // new one added.
        done(() -> renamed.exists() && all(screen.findViewById(R.id.rvFile), R.id.tvFileItemTitle).size() == 2);
        assertFalse(report.exists());

        click(screen.findViewById(R.id.iv_more));
        // The rename may reorder the list, so rowOf looks up annual.pdf's index. Both calls return
        // ll_title and title views in the same layout order, so that index picks the matching row.
        tap(all(screen.findViewById(R.id.rvFile), R.id.ll_title).get(rowOf(screen, "annual.pdf")));
        click(screen.findViewById(R.id.ll_info));
        assertEquals("annual.pdf", text(ShadowDialog.getLatestDialog(), R.id.tv_file_name));
        click(screen.findViewById(R.id.ll_share));
        // Share goes through the system chooser. The started intent carries the real send intent
        // in EXTRA_INTENT.
        Intent share = shadowOf(Device.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
        click(screen.findViewById(R.id.ll_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_ok));
        // After the delete, notes.pdf is the only row left, so a plain lookup by id reads its
        // title.
        done(() -> !renamed.exists() && all(screen.findViewById(R.id.rvFile), R.id.tvFileItemTitle).size() == 1);
        assertEquals("notes.pdf", text(screen, R.id.tvFileItemTitle));
    }

    @Test
    public void musicListedSearchedPlayedRenamedAndDeleted() {
        File dir = Device.storage("Music");
        File song = Device.audio(dir, "song.mp3", 2);
        Device.audio(dir, "tone.wav", 1);
        // An MP4 sits in the Music folder, but only the two audio files are listed.
        Device.video(dir, "clip.mp4", 1, 64, 48);
        HomeActivity home = fileTab(Robolectric.buildActivity(HomeActivity.class));
        click(home.findViewById(R.id.ivMusic));
        FileMusicActivity screen = Device.next(FileMusicActivity.class);
        Device.waitUntil(() -> all(screen.findViewById(R.id.rvFile), R.id.tvFileItemTitle).size() == 2);

        // "son" matches song.mp3 only. As with documents, the filter is applied by clicking the
        // sort control.
        type(screen, R.id.etFileMusicSearch, "son");
        click(screen.findViewById(R.id.iv_music_sort));
        Device.waitUntil(() -> all(screen.findViewById(R.id.rvFile), R.id.tvFileItemTitle).size() == 1);
        assertEquals("song.mp3", text(screen, R.id.tvFileItemTitle));
        // The description must end with the size as byte2FitMemorySize formats it at precision 1.
        // Because the same call builds the expectation, any rounding the library does matches.
        assertTrue(text(screen, R.id.tvFileItemDesc).endsWith(ConvertUtils.byte2FitMemorySize(song.length(), 1)));
        tap(screen.findViewById(R.id.ll_title));
        Intent play = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());
        assertEquals(song.getAbsolutePath(), new File(play.getData().getPath()).getAbsolutePath());

        click(screen.findViewById(R.id.iv_music_more));
        tap(screen.findViewById(R.id.ll_title));
        click(screen.findViewById(R.id.ll_music_rename));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_sign_name)).setText("melody");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        File renamed = new File(dir, "melody.mp3");
        done(() -> renamed.exists() && all(screen.findViewById(R.id.rvFile), R.id.tvFileItemTitle).size() == 2);

        click(screen.findViewById(R.id.iv_music_more));
        tap(all(screen.findViewById(R.id.rvFile), R.id.ll_title).get(rowOf(screen, "melody.mp3")));
        click(screen.findViewById(R.id.ll_music_info));
        // The info dialog shows the format as the bare extension, mp3.
        assertEquals("mp3", text(ShadowDialog.getLatestDialog(), R.id.tv_file_format));
        click(screen.findViewById(R.id.ll_music_share));
        Intent share = shadowOf(Device.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", share.getType());
        click(screen.findViewById(R.id.ll_music_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_ok));
        done(() -> !renamed.exists() && all(screen.findViewById(R.id.rvFile), R.id.tvFileItemTitle).size() == 1);
        // Deleting melody.mp3 leaves tone.wav as the only row.
        assertEquals("tone.wav", text(screen, R.id.tvFileItemTitle));
    }

    @Test
    public void searchNarrowsTheCategoriesAndOpensOne() {
        File dir = Device.storage("Movies");
        Device.video(dir, "a.mp4", 1, 64, 48);
        Device.video(dir, "b.mkv", 1, 64, 48);
        HomeActivity home = fileTab(Robolectric.buildActivity(HomeActivity.class));
        // Text typed in Home's search box is carried over into SearchFileActivity's own box, as
        // the next assertion checks.
        type(home, R.id.etFileSearch, "Vid");
        click(home.findViewById(R.id.ivSearch));
        SearchFileActivity screen = Device.next(SearchFileActivity.class);
        assertEquals("Vid", text(screen, R.id.etSearchFile));
        // The one-letter query leaves all four category rows, while "Vi" leaves only Videos, so
        // the rows are filtered by their names.
        type(screen, R.id.etSearchFile, "s");
        click(screen.findViewById(R.id.ivSearchFileBtn));
        done(() -> all(screen.findViewById(R.id.rvFile), R.id.tvFolderName).size() == 4);
        type(screen, R.id.etSearchFile, "Vi");
        click(screen.findViewById(R.id.ivSearchFileBtn));
        done(() -> all(screen.findViewById(R.id.rvFile), R.id.tvFolderName).size() == 1);
        assertEquals("Videos", text(screen, R.id.tvFolderName));
        // The row's count fills in after the row itself, so it is waited on. The MP4 and the MKV
        // both count as videos.
        Device.waitUntil(() -> text(screen, R.id.tvFolderNum).equals("2 videos"));

        // Opening the Videos row leads to FilePictureActivity with its static isVideo flag set,
        // the same screen Home's video button opens.
        tap(screen.findViewById(R.id.tvFolderName));
        Device.next(FilePictureActivity.class);
        assertTrue(FilePictureActivity.isVideo);
    }

    @Test
    public void picturesMadeIntoAPdfShownAndSavedIntoDocuments() throws Exception {
        File dir = Device.storage("Pictures");
        Device.image(dir, "one.jpg");
        // Both JPEG and WebP pictures are accepted as pages.
        Device.image(dir, "two.webp");
        HomeActivity home = fileTab(Robolectric.buildActivity(HomeActivity.class));
        click(home.findViewById(R.id.llOne));
        ImgToPdfActivity picker = Device.next(ImgToPdfActivity.class);
        Device.waitUntil(() -> all(picker.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg).size() == 2);
        // Each tap selects one picture and adds it to the rvSelected strip, so two taps give two
        // strip entries.
        for (View image : all(picker.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg)) {
            tap(image);
        }
        assertEquals(2, all(picker.findViewById(R.id.rvSelected), R.id.ivImageItem).size());
        click(picker.findViewById(R.id.tvConv));
        // The PDF is built in the background. peekNextStartedActivity only looks, leaving the
        // intent for Device.next to take.
        Device.waitUntil(() -> shadowOf(Device.app()).peekNextStartedActivity() != null);
        PdfShowActivity show = Device.next(PdfShowActivity.class);
        Device.waitUntil(() -> all(show.findViewById(R.id.rvPdfList), R.id.ivPdfItemPage).size() == 2);
        // Page labels read position/total, so the first of two pages shows 1/2.
        assertEquals("1/2", ((TextView) all(show.findViewById(R.id.rvPdfList), R.id.tvPdfItemPage).get(0)).getText().toString());

        click(show.findViewById(R.id.ivPdfShowSave));
        done(() -> shadowOf(Device.app()).peekNextStartedActivity() != null);
        Device.next(HomeActivity.class);
        assertEquals(show.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // Saving writes into the public Documents folder. Exactly one file there, named Tmp….pdf,
        // is the expected result.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Tmp.*\\.pdf"));
        // PDFBox opens the saved file, which checks that it is a real two-page PDF and not just a
        // file with the right name.
        try (PDDocument pdf = Loader.loadPDF(saved[0])) {
            assertEquals(2, pdf.getNumberOfPages());
        }
    }

    /**
     * Native graphics mode makes Robolectric decode and encode real bitmaps, which the WebP output
     * and the width probe depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureConvertedToWebpInThePicturesFolder() {
        File picture = Device.image(Device.storage("Pictures"), "photo.jpg");
        HomeActivity home = fileTab(Robolectric.buildActivity(HomeActivity.class));
        // llThree reuses ImgToPdfActivity as the picker, but tvConv then opens ConvImageActivity,
        // which holds the chosen path in its static imgPath.
        click(home.findViewById(R.id.llThree));
        ImgToPdfActivity picker = Device.next(ImgToPdfActivity.class);
        Device.waitUntil(() -> all(picker.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg).size() == 1);
        tap(picker.findViewById(R.id.ivDetailsItemImg));
        click(picker.findViewById(R.id.tvConv));
        ConvImageActivity screen = Device.next(ConvImageActivity.class);
        assertEquals(picture.getPath(), ConvImageActivity.imgPath);

        click(screen.findViewById(R.id.clWep));
        click(screen.findViewById(R.id.tvBtnConvert));
        done(() -> shadowOf(Device.app()).peekNextStartedActivity() != null);
        Device.next(HomeActivity.class);
        // Output goes into a folder named after the app's package inside the public DCIM folder.
        File[] written = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                Device.app().getPackageName()).listFiles();
        assertEquals(1, written.length);
        // The name must end in _100.WEBP with an uppercase extension. The probes that follow check
        // the actual codec and width, not just the name.
        assertTrue(written[0].getName().endsWith("_100.WEBP"));
        assertEquals("webp", Device.probe("stream=codec_name", written[0]));
        assertEquals("64", Device.probe("stream=width", written[0]));
    }

    @Test
    public void audioChosenPlayedNamedAndConvertedToFlac() {
        // Every media source reports 2000 ms to ShadowMediaPlayer, so the total time shown is
        // 00:02.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        File tone = Device.audio(Device.storage("Music"), "tone.mp3", 2);
        HomeActivity home = fileTab(Robolectric.buildActivity(HomeActivity.class));
        click(home.findViewById(R.id.llTwo));
        SelMusicActivity chooser = Device.next(SelMusicActivity.class);
        Device.waitUntil(() -> all(chooser.findViewById(R.id.rvMusicList), R.id.ll_title).size() == 1);
        tap(chooser.findViewById(R.id.ll_title));
        ConvMusicActivity screen = Device.next(ConvMusicActivity.class);
        // The chosen file reaches the conversion screen through ConvMusicActivity's static
        // musicPath.
        assertEquals(tone.getPath(), ConvMusicActivity.musicPath);
        Device.waitUntil(() -> text(screen, R.id.tvTotalTime).equals("00:02"));

        click(screen.findViewById(R.id.ivRename));
        // The rename dialog opens with the file name minus its extension, "tone".
        assertEquals("tone", text(ShadowDialog.getLatestDialog(), R.id.etRename));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etRename)).setText("bell");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRenameSure));
        // The name "bell" and the FLAC format are both set before converting. FileRulesTest shows
        // that convert refuses to run when no name is set.
        click(screen.findViewById(R.id.clFlac));
        click(screen.findViewById(R.id.ivMusicConvert));
        done(() -> shadowOf(Device.app()).peekNextStartedActivity() != null);
        Device.next(HomeActivity.class);
        assertEquals(screen.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // The output is placed in the public Music folder as the typed name plus the chosen
        // format's extension, bell.flac.
        File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "bell.flac");
        assertEquals("flac", Device.probe("stream=codec_name", out));
        // The duration must match the 2-second source within 0.1 s, so the whole track is
        // converted.
        assertEquals(2.0, Double.parseDouble(Device.probe("format=duration", out)), 0.1);
    }

    /**
     * Returns the index of the first row whose title equals the name exactly, in the order all()
     * uses, so the index can pick from another all() call on the same list. The test fails if no
     * row matches.
     */
    static int rowOf(Activity screen, String title) {
        List<View> titles = all(screen.findViewById(R.id.rvFile), R.id.tvFileItemTitle);
        for (int i = 0; i < titles.size(); i++) {
            if (((TextView) titles.get(i)).getText().toString().equals(title)) {
                return i;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    /**
     * A dialog's views sit in their own window, which the Activity overload cannot reach, so this
     * overload looks them up on the dialog itself.
     */
    static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
