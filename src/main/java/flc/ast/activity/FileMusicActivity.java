/*
 * Lists audio files found by a keyword scan and lets the user play, rename, inspect, delete or
 * share one of them. The more button toggles a single-selection edit mode whose checked path is
 * kept in selPath. The rename, info and delete dialogs are built once in initView and reused, and
 * static helpers expose the adapter, selection and data flag to code that holds the activity. The
 * first scan is gated by an audio permission request, while rename and delete each ask for
 * manage-external-storage permission and hand the activity to their callback objects.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivityFileMusicBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class FileMusicActivity extends BaseAc<ActivityFileMusicBinding> {
    private FileAdapter fileAdapter;
    /**
     * Index of the row checked last; the next selection unchecks it. cancelEdit puts it back to 0.
     */
    private int oldPosition = 0;
    /**
     * Path of the checked item, or empty when there is none. The rename, info, delete and share
     * cases return early while it is empty.
     */
    private String selPath = "";
    private boolean isEdit = false;
    /**
     * Written only through setHaveData. While it is false the more button is ignored, so edit mode
     * cannot start.
     */
    private boolean isHaveData = false;
    private Dialog myRenameDialog;
    private EditText dialogRename;
    private Dialog myInfoDialog;
    private TextView dialogName1;
    private TextView dialogName2;
    private TextView dialogDesc;
    private TextView dialogSize;
    private TextView dialogLocation;
    private TextView dialogFormat;
    private TextView dialogUpdate;
    private ImageView dialogImg;
    private Dialog myDeleteDialog;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statView);

        mDataBinding.ivBack.setOnClickListener(new ActivityClickListener(this, 7));
        mDataBinding.ivMore.setOnClickListener(this);
        mDataBinding.ivSort.setOnClickListener(this);
        mDataBinding.llDelete.setOnClickListener(this);
        mDataBinding.llInfo.setOnClickListener(this);
        mDataBinding.llRename.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);

        mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fileAdapter = new FileAdapter();
        mDataBinding.rvFile.setAdapter(fileAdapter);

        // These are the ids that onItemClickCallback tells apart in edit mode.
        fileAdapter.addChildClickViewIds(R.id.ll_title, R.id.item_file_right_iv);
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.setOnItemChildClickListener(this);

        // The dialogs are built once here, and later clicks only show or dismiss them.
        renameDialog();
        infoDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        // Starts the audio permission request. FileMusicScanCallback handles the result.
        getPermission();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_music;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The toolbar and edit-bar ids on this screen carry a music prefix, while the dialog
            // button ids further down match the shared dialog layouts.
            case R.id.iv_music_more:
                // Does nothing until data is flagged. Otherwise it toggles edit mode, either
                // showing the edit bar and making rows selectable or leaving through cancelEdit.
                if (!isHaveData) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    mDataBinding.layoutEdit.setVisibility(View.VISIBLE);
                    fileAdapter.selectable = true;
                    fileAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_music_sort:
                // Rescans using the search box text as the keyword.
                getData(mDataBinding.etSearch.getText().toString());
                break;
            case R.id.ll_music_rename:
                // Needs a checked item, so the tap is ignored while selPath is empty.
                if (TextUtils.isEmpty(selPath)) return;
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.ll_music_info:
                if (TextUtils.isEmpty(selPath)) return;
                infoFile(selPath);
                break;
            case R.id.ll_music_delete:
                if (TextUtils.isEmpty(selPath)) return;
                myDeleteDialog.show();
                break;
            case R.id.ll_music_share:
                if (TextUtils.isEmpty(selPath)) return;
                // The selected path becomes a Uri that is sent as an audio stream through a system
                // chooser.
                Uri uri = UriUtil.path2Uri(mContext, selPath);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("audio/*");
                // 将uri通过搭载EXTRA_STREAM传入Intent中
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // 开启分享界面
                startActivity(Intent.createChooser(intent, "Share"));
                break;
            // Clears the rename field and leaves the dialog open.
            case R.id.iv_delete:
                dialogRename.setText("");
                break;
            case R.id.tv_cancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tv_ok:
                // Empty input shows a toast and keeps the dialog open. Otherwise the dialog closes
                // and the typed name goes to renameFile.
                String renameString = dialogRename.getText().toString();
                if (TextUtils.isEmpty(renameString)) {
                    ToastUtils.showShort(R.string.rename);
                } else {
                    myRenameDialog.dismiss();
                    renameFile(renameString);
                }
                break;
            case R.id.tv_delete_cancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tv_delete_ok:
                // The dialog closes first, and deleteFile then requests storage permission.
                myDeleteDialog.dismiss();
                deleteFile();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            switch (view.getId()) {
                case R.id.ll_title:
                    // This keeps one item checked: the old row is unchecked and redrawn, then the
                    // new row is checked. For example, with item 0 checked, tapping item 4 clears
                    // 0, checks 4, sets oldPosition to 4 and sets selPath to item 4's path.
                    fileAdapter.getItem(oldPosition).checked = false;
                    fileAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;
                    fileAdapter.getItem(position).checked = true;
                    fileAdapter.notifyItemChanged(position);
                    selPath = fileAdapter.getItem(position).path;
                    break;
                case R.id.item_file_right_iv:
                    cancelEdit();
                    break;
            }
        } else {
            // Outside edit mode a tap plays the item: its media Uri is parsed and the
            // intent has an explicit audio type. No check is made for a handling app.
            Uri uri = Uri.parse(fileAdapter.getItem(position).uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setDataAndType(uri, "audio/*");
            startActivity(intent);
        }
    }

    private void getData(String keyword) {
        // Unlike the document scan, no MIME filter is passed here, only the keyword.
        RxUtil.create(new MusicScanTask(FileMusicActivity.this, keyword));
    }

    private void getPermission() {
        // Requests a permission named by its own string here, rather than the storage permission
        // that rename and delete request.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.permission_title_content)).callback(new FileMusicScanCallback(FileMusicActivity.this)).request();
    }

    private void renameFile(String pathString) {
        // pathString holds the name typed in the rename dialog. It is handed to
        // FileMusicPermissionCallback together with the activity.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.permission_rename_content)).callback(new FileMusicPermissionCallback(FileMusicActivity.this, pathString)).request();
    }

    private void deleteFile() {
        // The delete callback receives only the activity. The current selection can be read from
        // it through getSelPath.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.permission_delete_content)).callback(new FileMusicLoadCallback(FileMusicActivity.this)).request();
    }

    private void renameDialog() {
        // The dialog is centred and 80% of the screen width; for example, it is 576 px wide on a
        // 720 px screen.
        myRenameDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        // Kept in a field so that the click cases can read and clear it.
        dialogRename = inflate.findViewById(R.id.et_sign_name);
        ImageView deleteName = inflate.findViewById(R.id.iv_delete);
        TextView cancel = inflate.findViewById(R.id.tv_cancel);
        TextView ok = inflate.findViewById(R.id.tv_ok);

        deleteName.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    private void infoDialog() {
        // The sheet is anchored at the bottom and is as wide as the screen.
        myInfoDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info_file, null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = dm.widthPixels;
        window.setAttributes(attributes);

        // Of the layout's three images only the generic file image is shown, and infoFile sets its
        // picture.
        ImageView infoAudioIv = inflate.findViewById(R.id.iv_audio);
        dialogImg = inflate.findViewById(R.id.iv_file);
        infoAudioIv.setVisibility(View.GONE);
        dialogImg.setVisibility(View.VISIBLE);
        ImageView infoVideoIv = inflate.findViewById(R.id.iv_video);
        infoVideoIv.setVisibility(View.GONE);
        dialogName1 = inflate.findViewById(R.id.tv_file_name);
        dialogName2 = inflate.findViewById(R.id.tv_file_name2);
        dialogDesc = inflate.findViewById(R.id.tv_file_desc);
        dialogSize = inflate.findViewById(R.id.tv_file_size);
        dialogLocation = inflate.findViewById(R.id.tv_file_location);
        dialogFormat = inflate.findViewById(R.id.tv_file_format);
        dialogUpdate = inflate.findViewById(R.id.tv_file_update);
    }

    private void infoFile(String path) {
        // Values are recomputed from the path on every open. The size fills both the description
        // and size views, and the name fills both name views.
        dialogImg.setImageResource(R.mipmap.ic_zu_19);
        dialogName1.setText(FileUtils.getFileName(path));
        dialogName2.setText(FileUtils.getFileName(path));
        dialogDesc.setText(FileUtils.getSize(path));
        dialogSize.setText(FileUtils.getSize(path));
        dialogFormat.setText(FileUtils.getFileExtension(path));
        dialogLocation.setText(path);
        long time = FileUtils.getFileLastModified(path);
        // The last-modified milliseconds are shown as year/month/day hour:minute.
        dialogUpdate.setText(TimeUtils.millis2String(time, "yyyy/MM/dd HH:mm"));
        myInfoDialog.show();
    }

    private void deleteDialog() {
        // Same centred, 80%-width layout as the rename dialog, with both buttons handled by id in
        // onClickCallback.
        myDeleteDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView cancel = inflate.findViewById(R.id.tv_delete_cancel);
        TextView ok = inflate.findViewById(R.id.tv_delete_ok);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    /**
     * Resets edit state: all items are unchecked, rows become not selectable, selPath is emptied
     * and oldPosition is set to 0. The edit-bar actions then stay ignored until a new item is
     * picked.
     */
    private void cancelEdit() {
        isEdit = false;
        mDataBinding.layoutEdit.setVisibility(View.GONE);
        for (MyFileBean itemBean : fileAdapter.getValidData()) {
            itemBean.checked = false;
        }
        fileAdapter.selectable = false;
        fileAdapter.notifyDataSetChanged();
        selPath = "";
        oldPosition = 0;
    }

    /**
     * Static access to private state for code that holds the activity.
     */
    public static FileAdapter getFileAdapter(final FileMusicActivity activity) {
        return activity.fileAdapter;
    }

    public static void callCancelEdit(final FileMusicActivity activity) {
        activity.cancelEdit();
    }

    public static String getSelPath(final FileMusicActivity activity) {
        return activity.selPath;
    }

    public static void setHaveData(final FileMusicActivity activity, final boolean bool) {
        activity.isHaveData = bool;
    }

    /**
     * Rescans with an empty keyword, ignoring the search box.
     */
    public static void refreshData(final FileMusicActivity activity) {
        activity.getData("");
    }
}
