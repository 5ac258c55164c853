/*
 * Robolectric tests of the refusal and failure paths behind the File tab's screens. The screens
 * covered are pictures, videos, documents, music, search, image-to-PDF, image conversion and audio
 * conversion. Each test seeds media files through Device, opens a screen from HomeActivity or
 * builds it directly, and drives views with the helpers shared from FileJobsTest. It then checks
 * toasts, dialogs, started activities and files on disk. MediaStoreHost is installed before every
 * test, and home() grants media access before it opens the File tab.
 */
package flc.ast.file;

import static flc.ast.file.FileJobsTest.all;
import static flc.ast.file.FileJobsTest.click;
import static flc.ast.file.FileJobsTest.fileTab;
import static flc.ast.file.FileJobsTest.tap;
import static flc.ast.file.FileJobsTest.text;
import static flc.ast.file.FileJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.ConvMusicActivity;
import flc.ast.activity.FileDocumentActivity;
import flc.ast.activity.FileMusicActivity;
import flc.ast.activity.FilePictureActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.SearchFileActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import host.Device;
import host.MediaStoreHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.PermissionActivity;

/** The rules and error paths the File tab's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FileRulesTest {

    @Before
    public void setUp() {
        // Runs before each test, so the media store host is in place before any test creates media
        // files through Device.
        MediaStoreHost.install();
    }

    private static HomeActivity home() {
        // Media access is granted before the activity is built, so screens reached from here do
        // not stop at a permission request; refusedAudioPermissionListsNoMusic builds HomeActivity
        // without this helper so that it reaches that request.
        Device.grantMedia();
        return fileTab(Robolectric.buildActivity(HomeActivity.class));
    }

    private static Intent started() {
        // Returns the next activity the application started, or null when none was started; tests
        // assert null to show that a refused action launched nothing.
        return shadowOf(Device.app()).getNextStartedActivity();
    }

    @Test
    public void picturesAreSharedAsASetDeletedOnlyAfterConfirmAndNeverCopied() {
        File picture = Device.image(Device.storage("Pictures"), "cat.png");
        click(home().findViewById(R.id.ivPicture));
        FilePictureActivity screen = Device.next(FilePictureActivity.class);
        Device.waitUntil(() -> all(screen.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg).size() == 1);
        // The move option stays hidden on the picture screen, which is the "never copied" part of
        // this test.
        assertEquals(View.GONE, screen.findViewById(R.id.tvMoveDialog).getVisibility());

        click(screen.findViewById(R.id.ivAlbumEdit));
        tap(screen.findViewById(R.id.ivDetailsItemImg));
        click(screen.findViewById(R.id.tvPictureShare));
        // The started intent carries the real share intent in EXTRA_INTENT, as a chooser does, so
        // the assertions read that inner intent.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/*", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Exactly one picture was selected, so the share carries exactly one stream URI.
        assertEquals(1, uris.size());
        click(screen.findViewById(R.id.tvAlbumDelete));
        // Cancelling the delete confirmation and letting pending work settle must leave the
        // picture file in place.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        Device.settle();
        assertTrue(picture.exists());
    }

    @Test
    public void videosWithoutAFolderAreNotCopied() {
        Device.video(Device.storage("Movies"), "v.mp4", 1, 64, 48);
        click(home().findViewById(R.id.ivVideo));
        FilePictureActivity screen = Device.next(FilePictureActivity.class);
        Device.waitUntil(() -> all(screen.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg).size() == 1);
        click(screen.findViewById(R.id.ivAlbumEdit));
        tap(screen.findViewById(R.id.ivDetailsItemImg));
        // With no folder to move into, the move option shows no_folder_tip and opens no dialog.
        click(screen.findViewById(R.id.tvMoveDialog));
        assertEquals(screen.getString(R.string.no_folder_tip), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pdfWithoutAViewerOrANewNameIsRefused() {
        File doc = Device.pdf(Device.storage("Documents"), "plan.pdf", 1);
        click(home().findViewById(R.id.ivDocument));
        FileDocumentActivity screen = Device.next(FileDocumentActivity.class);
        Device.waitUntil(() -> all(screen.findViewById(R.id.rvFile), R.id.ll_title).size() == 1);
        tap(screen.findViewById(R.id.ll_title));
        // Opening the listed PDF shows not_apdf and starts no activity.
        assertEquals(screen.getString(R.string.not_apdf), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // After the more button, the row is tapped again and the rename entry opens the rename
        // dialog.
        click(screen.findViewById(R.id.iv_more));
        tap(screen.findViewById(R.id.ll_title));
        click(screen.findViewById(R.id.ll_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        // Confirming with the name field untouched is refused: the rename toast appears, the
        // dialog stays open and the file still exists.
        click(rename.findViewById(R.id.tv_ok));
        assertEquals(screen.getString(R.string.rename), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        assertTrue(doc.exists());
    }

    @Test
    public void refusedAudioPermissionListsNoMusic() {
        Device.audio(Device.storage("Music"), "a.mp3", 1);
        // Built without home(), so media access is not granted and the music screen asks through
        // PermissionActivity.
        HomeActivity home = fileTab(Robolectric.buildActivity(HomeActivity.class));
        click(home.findViewById(R.id.ivMusic));
        FileMusicActivity screen = Device.next(FileMusicActivity.class);
        PermissionActivity ask = Device.next(PermissionActivity.class);
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // Feeds the last recorded request back with PERMISSION_DENIED, as if the user refused it.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        Device.settle();
        // After the refusal the list has no rows, and the more button does not reveal the edit
        // bar.
        assertTrue(all(screen.findViewById(R.id.rvFile), R.id.ll_title).isEmpty());
        click(screen.findViewById(R.id.iv_music_more));
        assertEquals(View.GONE, screen.findViewById(R.id.llMusicEdit).getVisibility());
    }

    @Test
    public void searchNeedsTextAndShowsWhenNothingMatches() {
        click(home().findViewById(R.id.ivSearch));
        SearchFileActivity screen = Device.next(SearchFileActivity.class);
        // Before any search the list shows four folder rows.
        assertEquals(4, all(screen.findViewById(R.id.rvFile), R.id.tvFolderName).size());
        // Searching with an empty field is refused with search_hint1.
        click(screen.findViewById(R.id.ivSearchFileBtn));
        assertEquals(screen.getString(R.string.search_hint1), ShadowToast.getTextOfLatestToast());

        // "zzz" matches no file, so after settling the empty-result view is visible and the list
        // is not shown.
        type(screen, R.id.etSearchFile, "zzz");
        click(screen.findViewById(R.id.ivSearchFileBtn));
        Device.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvSearchFileEmpty).getVisibility());
        assertFalse(screen.findViewById(R.id.rvFile).isShown());
    }

    @Test
    public void pdfTakesAtMostTwentyPicturesAndTheStripUnpicks() throws Exception {
        File dir = Device.storage("Pictures");
        File first = Device.image(dir, "p0.png");
        // p0 plus copies p1 to p20 gives 21 pictures, one more than the twenty the PDF allows.
        for (int i = 1; i <= 20; i++) {
            Files.copy(first.toPath(), new File(dir, "p" + i + ".png").toPath());
        }
        click(home().findViewById(R.id.llOne));
        ImgToPdfActivity picker = Device.next(ImgToPdfActivity.class);
        Device.waitUntil(() -> all(picker.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg).size() == 21);
        for (View image : all(picker.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg)) {
            // Each image's parent view is clicked to select it.
            click((View) image.getParent());
        }
        // With 21 pictures selected, conversion is refused with select_count_tip and nothing is
        // started.
        click(picker.findViewById(R.id.tvConv));
        assertEquals(picker.getString(R.string.select_count_tip), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // Clicking the first entry in the selected strip unselects it, leaving 20 entries, and the
        // tip is formatted with "20".
        click((View) picker.findViewById(R.id.ivImageItem).getParent());
        assertEquals(20, all(picker.findViewById(R.id.rvSelected), R.id.ivImageItem).size());
        assertEquals(String.format(picker.getString(R.string.tip_img_to_pdf), "20"), text(picker, R.id.tvTip));
    }

    @Test
    public void pictureThatIsNoImageMakesNoPdf() throws Exception {
        // Three arbitrary bytes under a .jpg name: the file is listed as a picture but is not a
        // decodable image.
        File notAnImage = new File(Device.storage("Pictures"), "broken.jpg");
        Files.write(notAnImage.toPath(), new byte[]{1, 2, 3});
        click(home().findViewById(R.id.llOne));
        ImgToPdfActivity picker = Device.next(ImgToPdfActivity.class);
        Device.waitUntil(() -> all(picker.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg).size() == 1);
        tap(picker.findViewById(R.id.ivDetailsItemImg));
        click(picker.findViewById(R.id.tvConv));
        // The failure shows up later than the click, so the test waits for the img_to_pdf_failed
        // toast before checking that nothing was started.
        Device.waitUntil(() -> picker.getString(R.string.img_to_pdf_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
    }

    @Test
    public void imageConversionTakesExactlyOnePicture() {
        File dir = Device.storage("Pictures");
        Device.image(dir, "a.png");
        Device.image(dir, "b.png");
        // This entry requires exactly one picture, so selecting both is refused with
        // select_count_tip.
        click(home().findViewById(R.id.llThree));
        ImgToPdfActivity picker = Device.next(ImgToPdfActivity.class);
        Device.waitUntil(() -> all(picker.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg).size() == 2);
        for (View image : all(picker.findViewById(R.id.rvAlbum), R.id.ivDetailsItemImg)) {
            tap(image);
        }
        click(picker.findViewById(R.id.tvConv));
        assertEquals(picker.getString(R.string.select_count_tip), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void audioConversionNeedsAName() {
        // musicPath is a static field and is set before the activity is built.
        ConvMusicActivity.musicPath = Device.audio(Device.storage("Music"), "a.mp3", 1).getPath();
        ConvMusicActivity screen = Robolectric.buildActivity(ConvMusicActivity.class).setup().get();
        // Converting before any name is given shows input_tip and opens no dialog.
        click(screen.findViewById(R.id.ivMusicConvert));
        assertEquals(screen.getString(R.string.input_tip), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        click(screen.findViewById(R.id.ivRename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.etRename)).setText("");
        // The toast is reset first, so the next assertion cannot pass on the input_tip left over
        // from the earlier convert attempt.
        ShadowToast.reset();
        click(rename.findViewById(R.id.tvRenameSure));
        assertEquals(screen.getString(R.string.input_tip), ShadowToast.getTextOfLatestToast());
        // An empty name is refused and the rename dialog stays open.
        assertTrue(rename.isShowing());
    }

    @Test
    public void failedAudioConversionClosesDialogWithToast() {
        File music = Device.audio(Device.storage("Music"), "a.mp3", 1);
        ConvMusicActivity.musicPath = music.getPath();
        ConvMusicActivity screen = Robolectric.buildActivity(ConvMusicActivity.class).setup().get();
        click(screen.findViewById(R.id.ivRename));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etRename)).setText("b");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRenameSure));
        // The name "b" is confirmed first, then the source file is deleted so the conversion
        // fails; the progress dialog must close and edit_failed must appear.
        assertTrue(music.delete());
        click(screen.findViewById(R.id.ivMusicConvert));
        Dialog progress = ShadowDialog.getLatestDialog();
        Device.waitUntil(() -> !progress.isShowing());
        assertEquals(screen.getString(R.string.edit_failed), ShadowToast.getTextOfLatestToast());
    }
}
