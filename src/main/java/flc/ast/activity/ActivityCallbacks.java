/*
 * Routes three kinds of callback to the object stored in activity: item selection, picker results
 * and PDF-to-image progress. The branch is chosen by position. onStart and onEnd expect a
 * PdfShowActivity. onStart shows a loading dialog; onEnd dismisses it and, when pages came back,
 * fills the adapter. onResult treats position 1 as an album pick and any other value as a folder
 * video pick. onSelect toggles a path in the selection list of an album details screen (position
 * 0) or a file picture screen.
 */
package flc.ast.activity;

import android.graphics.Color;

import flc.ast.R;

import provider.SelectCallback;
import com.stark.pdf.lib.model.IPdf2ImgListener;

import java.util.List;

import pickerresult.ResultCallback;

public final class ActivityCallbacks implements SelectCallback, ResultCallback, IPdf2ImgListener {
    // Picks the branch to run and the type held in "activity"
    public final int position;
    public final Object activity;

    public ActivityCallbacks(Object obj, int i) {
        this.position = i;
        this.activity = obj;
    }

    @Override
    public final void onEnd(int i, List list) {
        PdfShowActivity pdfShowActivity = (PdfShowActivity) this.activity;
        pdfShowActivity.dismissDialog();
        // A null or empty page list only closes the dialog, and the adapter keeps what it showed
        // before.
        if (!(list == null || list.size() == 0)) {
            PdfShowActivity.getPdfAdapter(pdfShowActivity).setList(list);
            // selectedPosition holds the page total; it follows the list size, e.g. 12 rendered pages give 12.
            PdfShowActivity.getPdfAdapter(pdfShowActivity).selectedPosition = list.size();
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.position) {
            case 1:
                {
                    List list = (List) obj;
                    if (list != null && list.size() != 0) {
                        // Unwraps the owning AlbumDetailsActivity from the permission callback
                        // that opened the picker; a null or empty result adds nothing.
                        AlbumDetailsActivity.runAddPicture(((AlbumPermissionCallback) this.activity).activity, list);
                    }
                    return;
                }
            default:
                {
                    List list = (List) obj;
                    if (list != null && list.size() != 0) {
                        // Any position other than 1 expects a StoragePermissionCallback as the
                        // holder, or the cast throws.
                        FolderActivity.startAddVideo(((StoragePermissionCallback) this.activity).activity, list);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onSelect(String str, boolean z) {
        int i = this.position;
        Object obj = this.activity;
        switch (i) {
            case 0:
                AlbumDetailsActivity albumDetailsActivity = (AlbumDetailsActivity) obj;
                // z is the item's state before the tap: true means it was selected and is now
                // removed, false means it is added.
                if (z) {
                    AlbumDetailsActivity.getListSel(albumDetailsActivity).remove(str);
                } else {
                    AlbumDetailsActivity.getListSel(albumDetailsActivity).add(str);
                }
                // With two or more items selected, rename and info turn the same green at alpha
                // 0x50 (#5034A755 against #34A755). With one or none they stay at full color,
                // matching the rename task, which reads only the first selected path.
                if (AlbumDetailsActivity.getListSel(albumDetailsActivity).size() > 1) {
                    albumDetailsActivity.mDataBinding.tvRename.setTextColor(Color.parseColor("#5034A755"));
                    albumDetailsActivity.mDataBinding.tvInfo.setTextColor(Color.parseColor("#5034A755"));
                    return;
                }
                albumDetailsActivity.mDataBinding.tvRename.setTextColor(Color.parseColor("#34A755"));
                albumDetailsActivity.mDataBinding.tvInfo.setTextColor(Color.parseColor("#34A755"));
                return;
            default:
                // Other positions only update the picture selection list and change no colors.
                FilePictureActivity filePictureActivity = (FilePictureActivity) obj;
                if (z) {
                    FilePictureActivity.getListSel(filePictureActivity).remove(str);
                } else {
                    FilePictureActivity.getListSel(filePictureActivity).add(str);
                }
        }
    }

    @Override
    public final void onStart() {
        PdfShowActivity pdfShowActivity = (PdfShowActivity) this.activity;
        pdfShowActivity.showDialog(pdfShowActivity.getString(R.string.convert_loading));
    }
}
