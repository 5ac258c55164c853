/*
 * Click handler that closes the screen it was built for. The constructor stores an activity and a
 * code, and onClick casts the activity to the class matched to that code, then finishes it. Codes
 * 0 to 23 each name one screen class, and any other value is treated as VideoSpeedActivity. The
 * code and the real class of the activity must agree, or the cast throws a ClassCastException when
 * the view is clicked.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Must be an instance of the class that position selects.
     */
    public final BaseAc activity;
    // Tells which activity type "activity" is, so the right one gets finished
    public final int position;

    public ActivityClickListener(BaseAc activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in the same finish() call; the per-case cast is what ties a code to a
        // class. For example, code 14 throws unless activity is a PdfShowActivity.
        switch (position) {
            case 0:
                ((AlbumDetailsActivity) activity).finish();
                return;
            case 1:
                ((AlbumPrivacyActivity) activity).finish();
                return;
            case 2:
                ((ConvImageActivity) activity).finish();
                return;
            case 3:
                ((ConvMusicActivity) activity).finish();
                return;
            case 4:
                ((ConvVideoActivity) activity).finish();
                return;
            case 5:
                ((ExtractResultActivity) activity).finish();
                return;
            case 6:
                ((FileDocumentActivity) activity).finish();
                return;
            case 7:
                ((FileMusicActivity) activity).finish();
                return;
            case 8:
                ((FilePictureActivity) activity).finish();
                return;
            case 9:
                ((FolderActivity) activity).finish();
                return;
            case 10:
                ((ImgToPdfActivity) activity).finish();
                return;
            case 11:
                ((LookImageActivity) activity).finish();
                return;
            case 12:
                ((MusicExtractActivity) activity).finish();
                return;
            case 13:
                ((PasswordActivity) activity).finish();
                return;
            case 14:
                ((PdfShowActivity) activity).finish();
                return;
            case 15:
                ((PlayRecordActivity) activity).finish();
                return;
            case 16:
                ((SearchAlbumActivity) activity).finish();
                return;
            case 17:
                ((SearchClassActivity) activity).finish();
                return;
            case 18:
                ((SearchFileActivity) activity).finish();
                return;
            case 19:
                ((SelMusicActivity) activity).finish();
                return;
            case 20:
                ((SettingsActivity) activity).finish();
                return;
            case 21:
                ((VideoCropActivity) activity).finish();
                return;
            case 22:
                ((VideoCutActivity) activity).finish();
                return;
            case 23:
                ((VideoFilterActivity) activity).finish();
                return;
            // Codes 24 and above, and negative codes, land here.
            default:
                ((VideoSpeedActivity) activity).finish();
                return;
        }
    }
}
