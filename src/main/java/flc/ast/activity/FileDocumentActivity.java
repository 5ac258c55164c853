/*
 * Lists PDF documents found by a keyword scan and lets the user open, rename, inspect, delete or
 * share one of them. A tap outside edit mode opens the item's Uri in a PDF viewer. The more button
 * toggles edit mode, in which one item at a time can be checked and its path is held in selPath.
 * The rename, info and delete dialogs are built once in initView and reused. Rename, delete and
 * the first scan each begin with a manage-external-storage permission request that hands this
 * activity to a callback object, and static helpers at the end expose the adapter, selection and
 * data flag to code that holds the activity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import flc.ast.databinding.ActivityFileDocumentBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class FileDocumentActivity extends BaseAc<ActivityFileDocumentBinding> {
    private FileAdapter fileAdapter;
    /**
     * Position of the item checked last in edit mode; the next selection unchecks it. cancelEdit
     * sets it back to 0, so the first selection after that unchecks item 0, which is already
     * unchecked.
     */
    private int oldPosition = 0;
    /**
     * Path of the checked item, or empty when nothing is checked. The rename, info, delete and
     * share cases each return early while it is empty.
     */
    private String selPath = "";
    /**
     * True while the edit bar is shown and rows are selectable. It decides whether a tap on an
     * item selects it or opens it.
     */
    private boolean isEdit = false;
    /**
     * Written only through setHaveData. While it is false the more button does nothing, so edit
     * mode cannot be entered.
     */
    private boolean isHaveData = false;
    private Dialog myRenameDialog;
    private EditText dialogRename;
    /**
     * Bottom sheet with the selected file's details. infoFile fills the text views below each time
     * the sheet opens.
     */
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

        mDataBinding.ivBack.setOnClickListener(new ActivityClickListener(this, 6));
        mDataBinding.ivMore.setOnClickListener(this);
        mDataBinding.ivSort.setOnClickListener(this);
        mDataBinding.llDelete.setOnClickListener(this);
        mDataBinding.llInfo.setOnClickListener(this);
        mDataBinding.llRename.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);

        mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fileAdapter = new FileAdapter();
        mDataBinding.rvFile.setAdapter(fileAdapter);

        // These are the two child ids that onItemClickCallback tells apart in edit mode.
        fileAdapter.addChildClickViewIds(R.id.ll_title, R.id.item_file_right_iv);
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.setOnItemChildClickListener(this);

        // Each dialog is created once here. The click cases in onClickCallback only show or
        // dismiss them and need these fields to be set first.
        renameDialog();
        infoDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        // This only starts the permission request. DocumentPermissionCallback decides what happens
        // on the result.
        getPermission();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_document;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Ignored until setHaveData has flagged data. Otherwise it toggles edit mode:
                // entering shows the edit bar and redraws every row as selectable, and leaving
                // goes through cancelEdit.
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
            case R.id.iv_sort:
                // Rescans with whatever is typed in the search box as the keyword.
                getData(mDataBinding.etSearch.getText().toString());
                break;
            case R.id.ll_rename:
                // Each edit-bar action needs a checked item, so a tap is ignored while selPath is
                // empty.
                if (TextUtils.isEmpty(selPath)) return;
                // The name field is cleared on every open so that an earlier entry does not carry
                // over.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.ll_info:
                if (TextUtils.isEmpty(selPath)) return;
                infoFile(selPath);
                break;
            case R.id.ll_delete:
                if (TextUtils.isEmpty(selPath)) return;
                myDeleteDialog.show();
                break;
            case R.id.ll_share:
                if (TextUtils.isEmpty(selPath)) return;
                // Share turns the selected path into a Uri and offers it through a system chooser
                // as a PDF stream.
                Uri uri = UriUtil.path2Uri(mContext, selPath);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                // 将uri通过搭载EXTRA_STREAM传入Intent中
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // 开启分享界面
                startActivity(Intent.createChooser(intent, "Share"));
                break;
            // This is the clear button inside the rename dialog. It empties the field and leaves
            // the dialog open.
            case R.id.iv_delete:
                dialogRename.setText("");
                break;
            case R.id.tv_cancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tv_ok:
                // An empty name shows a toast and keeps the dialog open. Otherwise the dialog
                // closes and the typed name goes to renameFile.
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
                // Confirming closes the dialog first. deleteFile then asks for storage permission
                // before the delete callback is involved.
                myDeleteDialog.dismiss();
                deleteFile();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode, a tap on the title selects that one item and a tap on the right-hand icon
        // leaves edit mode.
        if (isEdit) {
            switch (view.getId()) {
                case R.id.ll_title:
                    // This keeps a single selection: the row checked before is unchecked and
                    // redrawn before the new row is checked. For example, with item 2 checked,
                    // tapping item 5 clears 2, checks 5, sets oldPosition to 5 and sets selPath to
                    // item 5's path.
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
            // The item's media Uri is passed to the preview as a string and parsed there.
            gotoPreviewDoc(fileAdapter.getItem(position).uri);
        }
    }

    private void getData(String keyword) {
        // The filter list holds one MIME type, so the scan asks only for PDFs. The keyword narrows
        // the scan, and refreshData passes an empty one.
        ArrayList<String> suffixs = new ArrayList<>();
        suffixs.add("application/pdf");
        RxUtil.create(new DocumentScanTask(FileDocumentActivity.this, suffixs, keyword));
    }

    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.permission_file_content)).callback(new DocumentPermissionCallback(FileDocumentActivity.this)).request();
    }

    private void renameFile(String pathString) {
        // pathString is the new name typed in the rename dialog. It is handed to
        // DocumentRenameCallback together with the activity.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.permission_rename_content)).callback(new DocumentRenameCallback(FileDocumentActivity.this, pathString)).request();
    }

    private void gotoPreviewDoc(String uriString) {
        // A type-only intent first checks whether any installed app declares that it views PDFs.
        // If none does, a toast is shown and nothing is started.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfos == null || resolveInfos.isEmpty()) {
            ToastUtils.showShort(R.string.not_apdf);
            return;
        }

        // The intent that is actually sent is a new one. It carries only the parsed Uri, without
        // the explicit PDF type used in the check.
        Uri uri = Uri.parse(uriString);
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    private void deleteFile() {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.permission_delete_content)).callback(new DocumentDeleteCallback(FileDocumentActivity.this)).request();
    }

    private void renameDialog() {
        // The dialog is centred and 80% of the screen width; for example, it is 864 px wide on a
        // 1080 px screen.
        myRenameDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        // The rename field is kept in a field so that onClickCallback can read and clear it. The
        // three buttons route back to onClickCallback by id.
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

        // The shared info layout has audio, video and file images. Only the file image is shown
        // here, and infoFile sets its picture on each call.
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
        // Every value is read from the path on each call, so the sheet shows the file as it is
        // now. The description and size views both show the formatted size, and both name views
        // show the file name.
        dialogImg.setImageResource(R.mipmap.ic_pdf);
        dialogName1.setText(FileUtils.getFileName(path));
        dialogName2.setText(FileUtils.getFileName(path));
        dialogDesc.setText(FileUtils.getSize(path));
        dialogSize.setText(FileUtils.getSize(path));
        dialogFormat.setText(FileUtils.getFileExtension(path));
        dialogLocation.setText(path);
        long time = FileUtils.getFileLastModified(path);
        // The last-modified time in milliseconds is formatted as year/month/day hour:minute.
        dialogUpdate.setText(TimeUtils.millis2String(time, "yyyy/MM/dd HH:mm"));
        myInfoDialog.show();
    }

    private void deleteDialog() {
        // Same centred, 80%-width layout as the rename dialog. onClickCallback handles its two
        // buttons by id.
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
     * Leaves edit mode and clears all selection state. Every item is unchecked, rows are redrawn
     * as not selectable, selPath is emptied and oldPosition goes back to 0, so the edit-bar
     * actions stay ignored until a new item is checked.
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
     * These static helpers give code that holds the activity access to its private adapter,
     * selection and data flag, and let it call cancelEdit and getData.
     */
    public static FileAdapter getFileAdapter(final FileDocumentActivity activity) {
        return activity.fileAdapter;
    }

    public static void callCancelEdit(final FileDocumentActivity activity) {
        activity.cancelEdit();
    }

    public static String getSelPath(final FileDocumentActivity activity) {
        return activity.selPath;
    }

    public static void setHaveData(final FileDocumentActivity activity, final boolean bool) {
        activity.isHaveData = bool;
    }

    /**
     * Rescans with an empty keyword, whatever text is in the search box.
     */
    public static void refreshData(final FileDocumentActivity activity) {
        activity.getData("");
    }
}
