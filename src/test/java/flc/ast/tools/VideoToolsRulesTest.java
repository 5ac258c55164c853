/*
 * Robolectric tests of the video tools' refusal and failure paths: cut, speed, conversion, crop,
 * and renaming an extracted result. setUp grants media access and gives ShadowMediaPlayer one
 * MediaInfo for every data source. Tools are opened through VideoToolsTest.openTool. Outcomes are
 * checked through toasts, dialogs, started activities and the files written to public storage.
 */
package flc.ast.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.ConvVideoActivity;
import flc.ast.activity.ExtractResultActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.VideoCropActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoSpeedActivity;
import host.Device;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsRulesTest {

    @Before
    public void setUp() {
        Device.grantMedia();
        // Every data source gets the same MediaInfo, so any player these screens create can be
        // prepared in the shadow environment.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void toolNeedsExactlyOneVideo() {
        File dir = Device.storage("DCIM");
        Device.video(dir, "a.mp4", 1, 64, 48);
        Device.video(dir, "b.mp4", 1, 64, 48);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The cut tool opens the shared ImgToPdfActivity picker.
        home.findViewById(R.id.tvToolCut).performClick();
        ImgToPdfActivity picker = Device.next(ImgToPdfActivity.class);
        RecyclerView days = picker.findViewById(R.id.rvAlbum);
        // The first row of the outer album list holds a nested grid; the test waits until that row
        // is bound, then clicks the grid's first two cells to select both videos.
        Device.waitUntil(() -> days.findViewHolderForAdapterPosition(0) != null);
        RecyclerView grid = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvDetailsItem);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.findViewById(R.id.tvConv).performClick();
        // Two selected videos are refused with select_count_tip and no activity is started.
        assertEquals(picker.getString(R.string.select_count_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
    }

    @Test
    public void convertScreenWithoutAVideoGoesToTheBackground() {
        // As after the system restarted the app on this screen: the static path is empty again.
        ConvVideoActivity.videoPath = "";
        // The whole lifecycle runs with an empty path; the test passes as long as none of these
        // steps throws.
        Robolectric.buildActivity(ConvVideoActivity.class).setup().pause().stop().destroy();
    }

    @Test
    public void cutRefusesRangeNeverMoved() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 2, 64, 48);
        VideoCutActivity screen = VideoToolsTest.openTool(R.id.tvPlay, R.id.tvToolCut, video, VideoCutActivity.class);
        // Saving without moving the cut range shows cut_range_tip, opens no progress dialog and
        // starts no activity.
        screen.mDataBinding.saveView.performClick();
        Device.settle();
        assertEquals(screen.getString(R.string.cut_range_tip), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
    }

    @Test
    public void failedExportClosesDialogWithToast() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 2, 64, 48);
        VideoSpeedActivity screen = VideoToolsTest.openTool(R.id.tvPlay, R.id.tvToolSpeed, video, VideoSpeedActivity.class);
        // The source is deleted after the screen has opened, so the export fails; the progress
        // dialog must close with speed_failed and nothing is started.
        assertTrue(video.delete());
        screen.mDataBinding.ivSpeedSave.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Device.waitUntil(() -> !progress.isShowing());
        assertEquals(screen.getString(R.string.speed_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
    }

    @Test
    public void failedConversionClosesDialogWithToast() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 2, 64, 48);
        ConvVideoActivity screen = VideoToolsTest.openTool(R.id.tvFile, R.id.llFour, video, ConvVideoActivity.class);
        assertTrue(video.delete());
        screen.mDataBinding.tvAvi.performClick();
        // The conversion runs after tvAvi is clicked; with the source deleted it fails, closing
        // the dialog with edit_failed.
        screen.mDataBinding.ivConvVideoConvert.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Device.waitUntil(() -> !progress.isShowing());
        assertEquals(screen.getString(R.string.edit_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void cropPresetSetsFrame() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 1, 320, 240);
        VideoCropActivity screen = VideoToolsTest.openTool(R.id.tvPlay, R.id.tvToolCrop, video, VideoCropActivity.class);
        // The video view is prepared before the preset is chosen and the rectangle size is read.
        Device.prepare(screen.mDataBinding.videoView);
        screen.mDataBinding.cropListView.findViewHolderForAdapterPosition(3).itemView.performClick();
        // preset 3 keeps the frame 50 px from the sides and 150 px from the top and bottom
        int rectWidth = screen.mDataBinding.cropView.getRectWidth();
        int rectHeight = screen.mDataBinding.cropView.getRectHeight();
        screen.mDataBinding.saveView.performClick();
        VideoToolsTest.waitHome();
        File saved = VideoToolsTest.newestMovie();
        // The frame loses 100 view px of width out of rectWidth, scaled to 320 video px; for
        // example, a 300 px rectangle gives 320 * 200 / 300 ≈ 213, within 2 px. The height check
        // below works the same way, taking 300 px from 240.
        assertEquals(320f * (rectWidth - 100) / rectWidth, Integer.parseInt(Device.probe("stream=width", saved)), 2);
        assertEquals(240f * (rectHeight - 300) / rectHeight, Integer.parseInt(Device.probe("stream=height", saved)), 2);
    }

    @Test
    public void renameRefusesEmptyNameAndKeepsTheConfirmedOne() {
        // resultPath is a static field and is set before the activity is built.
        ExtractResultActivity.resultPath = Device.audio(Device.storage("Music"), "tone.mp3", 1).getPath();
        ExtractResultActivity screen = Robolectric.buildActivity(ExtractResultActivity.class).setup().get();
        screen.mDataBinding.ivExtractRename.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etRename)).setText("bell");
        rename.findViewById(R.id.tvRenameSure).performClick();
        // The confirmed name "bell" is shown as the result name.
        assertEquals("bell", screen.mDataBinding.tvExtractName.getText().toString());

        screen.mDataBinding.ivExtractRename.performClick();
        ((EditText) rename.findViewById(R.id.etRename)).setText("");
        rename.findViewById(R.id.tvRenameSure).performClick();
        assertEquals(screen.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        // The refused empty name leaves the shown name as "bell".
        assertEquals("bell", screen.mDataBinding.tvExtractName.getText().toString());
        rename.findViewById(R.id.tvRenameCancel).performClick();
        // After cancelling, save uses the confirmed name, so the file appears as bell.mp3 in the
        // public Music directory.
        screen.mDataBinding.ivExtractSave.performClick();
        VideoToolsTest.waitHome();
        assertTrue(VideoToolsTest.publicFile(Environment.DIRECTORY_MUSIC, "bell.mp3").isFile());
    }
}
