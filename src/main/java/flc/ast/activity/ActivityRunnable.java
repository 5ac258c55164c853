/*
 * Carries out the main-thread follow-up for many background tasks and callbacks, and drives the
 * playback time labels of several video screens. The constructor stores a holder and a code; run()
 * casts the holder to the type that code expects. Most codes dismiss the progress dialog, then
 * leave edit mode or reload the list, or show a saved toast and open HomeActivity. Codes 6, 18,
 * 24, 26 and 28 refresh a time label and post the same runnable again after 500 ms. The last
 * branch starts playing a newly filtered video.
 */
package flc.ast.activity;

import flc.ast.HomeActivity;
import flc.ast.R;

import stark.common.basic.utils.TimeUtil;

public final class ActivityRunnable implements Runnable {
    // Picks the branch to run and the type held in "obj"
    public final int position;
    /**
     * Holder whose class must match position; most callers pass themselves, and the runnable
     * reaches the screen through the holder's fields.
     */
    public final Object obj;

    public ActivityRunnable(Object obj, int i) {
        this.position = i;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (this.position) {
        case 0:
            final AlbumDetailsActivity albumDetailsActivity = ((AlbumDetailsSaveCallback) this.obj).activity;
            albumDetailsActivity.dismissDialog();
            // The order is close the dialog, leave edit mode, then reload data. The rename path
            // (code 0) and the delete path (code 1) share this sequence.
            AlbumDetailsActivity.runCancelEdit(albumDetailsActivity);
            AlbumDetailsActivity.runGetData(albumDetailsActivity);
            return;
        case 1:
            final AlbumDetailsActivity albumDetailsActivity2 = ((AlbumDeleteCallback) this.obj).activity;
            albumDetailsActivity2.dismissDialog();
            AlbumDetailsActivity.runCancelEdit(albumDetailsActivity2);
            AlbumDetailsActivity.runGetData(albumDetailsActivity2);
            return;
        case 2:
            // Code 2 follows the album copy and reloads without leaving edit mode.
            final AlbumDetailsActivity albumDetailsActivity3 = ((AlbumSaveCallback) this.obj).activity;
            albumDetailsActivity3.dismissDialog();
            AlbumDetailsActivity.runGetData(albumDetailsActivity3);
            return;
        case 3:
            // Code 3 follows EditAlbumTask and handles both a delete and a rename with the same
            // steps.
            final AlbumPrivacyActivity albumPrivacyActivity = ((EditAlbumTask) this.obj).activity;
            albumPrivacyActivity.dismissDialog();
            AlbumPrivacyActivity.exitEdit(albumPrivacyActivity);
            AlbumPrivacyActivity.refreshData(albumPrivacyActivity);
            return;
        case 4:
            final ConvImageTask task = (ConvImageTask) this.obj;
            task.activity.dismissDialog();
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.saved);
            // Opens HomeActivity through the activity's startActivity(Class) helper after the
            // saved toast.
            task.activity.startActivity(HomeActivity.class);
            return;
        case 5:
            // Codes 5, 7 and 8 show the toast and navigate without dismissing a dialog here.
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.saved);
            ((AudioExportTask) this.obj).owner.activity.startActivity(HomeActivity.class);
            return;
        case 6:
            ConvVideoActivity convVideoActivity = (ConvVideoActivity) this.obj;
            // VideoView.getCurrentPosition returns milliseconds; the label shows the current
            // position and the total length joined by '/'.
            int currentPosition = convVideoActivity.mDataBinding.videoView.getCurrentPosition();
            convVideoActivity.mDataBinding.timeView.setText(TimeUtil.getMmss(currentPosition) + "/" + TimeUtil.getMmss(ConvVideoActivity.getVideoLength(convVideoActivity)));
            // Re-posting this same instance on the activity's handler makes the tick repeat every
            // 500 ms, and it keeps repeating until the runnable is removed from that handler.
            ConvVideoActivity.getHandler(convVideoActivity).postDelayed(this, 500);
            return;
        case 7:
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.saved);
            ((VideoExportTask) this.obj).owner.activity.startActivity(HomeActivity.class);
            return;
        case 8:
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.saved);
            ((ExtractAudioExportTask) this.obj).activity.startActivity(HomeActivity.class);
            return;
        case 9:
            // Code 9 reaches FileDocumentActivity through the task's owner callback rather than
            // directly.
            final DocumentRenameCallback documentRenameCallback = ((PdfExportTask) this.obj).owner;
            documentRenameCallback.activity.dismissDialog();
            FileDocumentActivity.callCancelEdit(documentRenameCallback.activity);
            FileDocumentActivity.refreshData(documentRenameCallback.activity);
            return;
        case 10:
            final DocumentDeleteCallback documentDeleteCallback = ((FileDeleteTask) this.obj).owner;
            documentDeleteCallback.activity.dismissDialog();
            FileDocumentActivity.callCancelEdit(documentDeleteCallback.activity);
            FileDocumentActivity.refreshData(documentDeleteCallback.activity);
            return;
        case 11:
            final FileMusicPermissionCallback fileMusicPermissionCallback = ((MusicExportTask) this.obj).owner;
            fileMusicPermissionCallback.activity.dismissDialog();
            FileMusicActivity.callCancelEdit(fileMusicPermissionCallback.activity);
            FileMusicActivity.refreshData(fileMusicPermissionCallback.activity);
            return;
        case 12:
            // Here the task's field named activity holds a FileMusicLoadCallback, and the screen
            // is that callback's own activity field.
            final FileMusicLoadCallback fileMusicLoadCallback = ((FileMusicLoadTask) this.obj).activity;
            fileMusicLoadCallback.activity.dismissDialog();
            FileMusicActivity.callCancelEdit(fileMusicLoadCallback.activity);
            FileMusicActivity.refreshData(fileMusicLoadCallback.activity);
            return;
        case 13:
            // Code 13 follows a move, so it toasts move_done and ends edit mode without reloading.
            final FilePictureActivity filePictureActivity = ((PictureCopyCallback) this.obj).activity;
            filePictureActivity.dismissDialog();
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.move_done);
            FilePictureActivity.finishEdit(filePictureActivity);
            return;
        case 14:
            final PictureDeleteCallback pictureDeleteCallback = (PictureDeleteCallback) this.obj;
            pictureDeleteCallback.host.activity.dismissDialog();
            FilePictureActivity.finishEdit(pictureDeleteCallback.host.activity);
            FilePictureActivity.loadData(pictureDeleteCallback.host.activity);
            return;
        case 15:
            // Codes 15 and 16 run the same close, finish-edit and reload sequence on
            // FolderActivity.
            final FolderActivity folderActivity = ((RenameFileCallback) this.obj).activity;
            folderActivity.dismissDialog();
            FolderActivity.finishEdit(folderActivity);
            FolderActivity.loadData(folderActivity);
            return;
        case 16:
            final FolderActivity folderActivity2 = ((DeleteFileCallback) this.obj).activity;
            folderActivity2.dismissDialog();
            FolderActivity.finishEdit(folderActivity2);
            FolderActivity.loadData(folderActivity2);
            return;
        case 17:
            // Code 17 reloads only and leaves edit mode as it is.
            final FolderActivity folderActivity3 = ((CopyMediaCallback) this.obj).activity;
            folderActivity3.dismissDialog();
            FolderActivity.loadData(folderActivity3);
            return;
        case 18:
            MusicExtractActivity musicExtractActivity = (MusicExtractActivity) this.obj;
            int currentPosition2 = musicExtractActivity.mDataBinding.videoView.getCurrentPosition();
            // Same tick as code 6, for the music extraction screen.
            musicExtractActivity.mDataBinding.timeView.setText(TimeUtil.getMmss(currentPosition2) + "/" + TimeUtil.getMmss(MusicExtractActivity.getVideoLength(musicExtractActivity)));
            MusicExtractActivity.getHandler(musicExtractActivity).postDelayed(this, 500);
            return;
        case 19:
            final SavePdfCallback savePdfCallback = (SavePdfCallback) this.obj;
            savePdfCallback.activity.dismissDialog();
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.saved);
            savePdfCallback.activity.startActivity(HomeActivity.class);
            return;
        case 20:
            final PlayRecordActivity playRecordActivity = (PlayRecordActivity) this.obj;
            playRecordActivity.dismissDialog();
            PlayRecordActivity.refreshRecord(playRecordActivity);
            return;
        case 21:
            final SearchAlbumActivity searchAlbumActivity = (SearchAlbumActivity) this.obj;
            searchAlbumActivity.dismissDialog();
            SearchAlbumActivity.refreshData(searchAlbumActivity);
            return;
        case 22:
            final SearchClassActivity searchClassActivity = (SearchClassActivity) this.obj;
            searchClassActivity.dismissDialog();
            SearchClassActivity.refreshData(searchClassActivity);
            return;
        case 23:
            final SearchFileActivity searchFileActivity = (SearchFileActivity) this.obj;
            searchFileActivity.dismissDialog();
            SearchFileActivity.refreshData(searchFileActivity);
            return;
        case 24:
            VideoCropActivity videoCropActivity = (VideoCropActivity) this.obj;
            int currentPosition3 = videoCropActivity.mDataBinding.videoView.getCurrentPosition();
            videoCropActivity.mDataBinding.timeView.setText(TimeUtil.getMmss(currentPosition3) + "/" + TimeUtil.getMmss(VideoCropActivity.getVideoLength(videoCropActivity)));
            VideoCropActivity.getHandler(videoCropActivity).postDelayed(this, 500);
            return;
        case 25:
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.saved);
            ((CopyVideoCallback) this.obj).callback.activity.startActivity(HomeActivity.class);
            return;
        case 26:
            VideoCutActivity videoCutActivity = (VideoCutActivity) this.obj;
            int currentPosition4 = videoCutActivity.mDataBinding.videoView.getCurrentPosition();
            // This screen writes to totalTimeView instead of timeView.
            videoCutActivity.mDataBinding.totalTimeView.setText(TimeUtil.getMmss(currentPosition4) + "/" + TimeUtil.getMmss(VideoCutActivity.getVideoLength(videoCutActivity)));
            VideoCutActivity.getHandler(videoCutActivity).postDelayed(this, 500);
            return;
        case 27:
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.saved);
            ((CopyCutVideoCallback) this.obj).callback.activity.startActivity(HomeActivity.class);
            return;
        case 28:
            VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.obj;
            int currentPosition5 = videoFilterActivity.mDataBinding.videoView.getCurrentPosition();
            videoFilterActivity.mDataBinding.timeView.setText(TimeUtil.getMmss(currentPosition5) + "/" + TimeUtil.getMmss(VideoFilterActivity.getVideoLength(videoFilterActivity)));
            VideoFilterActivity.getHandler(videoFilterActivity).postDelayed(this, 500);
            return;
        default:
            // The default branch expects a Holder whose owner is the VideoFilterActivity and whose
            // value is the new video path as a String.
            common.Holder info = (common.Holder) this.obj;
            VideoFilterActivity videoFilterActivity2 = (VideoFilterActivity) info.owner;
            videoFilterActivity2.dismissDialog();
            // The path goes into the static field first, because VideoFilterCopyCallback later
            // copies whatever that field holds.
            VideoFilterActivity.videoPath = (String) info.value;
            videoFilterActivity2.mDataBinding.playView.setImageResource(R.drawable.ic_video_pause);
            videoFilterActivity2.mDataBinding.videoView.setVideoPath(VideoFilterActivity.videoPath);
            // Seeks to 1 ms and starts playback at once; the pause icon set above matches the
            // playing state.
            videoFilterActivity2.mDataBinding.videoView.seekTo(1);
            videoFilterActivity2.mDataBinding.videoView.start();
            // Starts this screen's time-label tick, which then runs the code 28 branch.
            VideoFilterActivity.startTimer(videoFilterActivity2);
            return;
        }
    }
}
