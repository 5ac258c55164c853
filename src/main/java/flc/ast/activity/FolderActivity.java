/*
 * Lists the files of one folder, named by the static folderPath, and lets the user play, search,
 * add, rename, share, delete or inspect them. Outside edit mode, the play icon opens PlayActivity
 * and the select icon enters a single-selection edit mode whose chosen path is kept in selPath.
 * Rename, delete and add each show a progress dialog and start their own callback class through
 * RxUtil. Adding is first gated on the media permission. The rename, info and delete dialogs are
 * built once in initView and reused. Other classes in the package reach the selection, the add
 * step, finishEdit and loadData through the static accessors at the end.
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyVideoBean;
import flc.ast.databinding.ActivityFolderBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class FolderActivity extends BaseAc<ActivityFolderBinding> {

    /**
     * Static and read in initData. When it is empty, initData returns without setting the title or
     * loading anything.
     */
    public static String folderPath = "";
    private boolean isEdit = false;
    private VideoAdapter videoAdapter;
    private Dialog myRenameDialog;
    private Dialog myDeleteDialog;
    private Dialog myInfoDialog;
    /**
     * Index of the checked row in edit mode; together with selPath it describes the single
     * selection.
     */
    private int oldPosition = 0;
    /**
     * Path of the selected file. Empty means nothing is selected, and share, rename, delete and
     * info all return at once while it is empty.
     */
    private String selPath = "";
    /**
     * Views inside the rename and info dialogs, kept so that later clicks can read them or fill
     * them.
     */
    private EditText dialogRename;
    private ImageView dialogImg;
    private TextView dialogName1;
    private TextView dialogName2;
    private TextView dialogDesc;
    private TextView dialogSize;
    private TextView dialogLocation;
    private TextView dialogFormat;
    private TextView dialogUpdate;
    /**
     * Search text that getData applies; empty means no filter. Only the search click updates it,
     * so it stays in force across later reloads through loadData.
     */
    private String keyText = "";
    /**
     * getData sets this from the folder's unfiltered file count. The edit and search buttons do
     * nothing while it is false.
     */
    private boolean isHaveData = false;

    @Override
    public int onCreate() {
        return R.layout.activity_folder;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new ActivityClickListener(this, 9));
        mDataBinding.ivFolderEdit.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.tvAdd.setOnClickListener(this);
        mDataBinding.tvRenameDialog.setOnClickListener(this);
        mDataBinding.tvInfoDialog.setOnClickListener(this);
        mDataBinding.ivShareVideo.setOnClickListener(this);
        mDataBinding.tvDeleteDialog.setOnClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        videoAdapter = new VideoAdapter();
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        // Clicks on these two child icons are reported apart from plain row clicks. Outside edit
        // mode, onItemClickCallback acts only when the clicked view has one of these ids.
        videoAdapter.addChildClickViewIds(R.id.ivPlay, R.id.ivSelect);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);

        renameDialog();
        infoDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(folderPath)) {
            return;
        }
        mDataBinding.tvTitle.setText(FileUtils.getFileName(folderPath));
        getData();
    }

    /**
     * Adding files is gated on the media permission; StoragePermissionCallback continues once it is
     * granted.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.scan_permission_desc))
            .callback(new StoragePermissionCallback(this)).request();
    }

    /**
     * Rebuilds the list from the folder, keeping only files whose name contains keyText. The match
     * is case-sensitive: keyText "cat" keeps cat1.mp4 but drops Cat2.mp4. The no-data view and
     * isHaveData follow the unfiltered count, so a search that matches nothing leaves an empty
     * list on screen.
     */
    private void getData() {
        List<File> fileList = FileUtils.listFilesInDir(folderPath);
        if (fileList.size() > 0) {
            List<MyVideoBean> myVideoBeanList = new ArrayList<>();
            for (File file : fileList) {
                if (!TextUtils.isEmpty(keyText)) {
                    if (!file.getName().contains(keyText)) {
                        continue;
                    }
                }
                MyVideoBean myVideoBean = new MyVideoBean(file.getName(), file.getPath());
                myVideoBeanList.add(myVideoBean);
            }
            videoAdapter.setList(myVideoBeanList);
            mDataBinding.rvVideo.setVisibility(View.VISIBLE);
            mDataBinding.llNoData.setVisibility(View.GONE);
            isHaveData = true;
        } else {
            mDataBinding.rvVideo.setVisibility(View.GONE);
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
            isHaveData = false;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // The edit button toggles. Entering through it checks the first row via startEdit(0).
            case R.id.ivFolderEdit:
                if (!isHaveData) {
                    return;
                }
                if (isEdit) {
                    cancelEdit();
                } else {
                    startEdit(0);
                }
                break;
            case R.id.ivFolderSearch:
                if (!isHaveData) {
                    return;
                }
                // Search is refused in edit mode because getData replaces the list while selPath
                // and oldPosition still point at the old rows.
                if (isEdit) {
                    return;
                }
                keyText = mDataBinding.etSearch.getText().toString();
                getData();
                break;
            // Adding starts with the permission request.
            case R.id.tvAdd:
                getPermission();
                break;
            case R.id.tvCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDeleteSure:
                myDeleteDialog.dismiss();
                deleteVideo();
                break;
            case R.id.ivClearRem:
                dialogRename.setText("");
                break;
            case R.id.tvRenCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvRenSure:
                // An empty name shows a toast and leaves the dialog open. Otherwise the dialog
                // closes before the rename job starts.
                String video_name = dialogRename.getText().toString();
                if (TextUtils.isEmpty(video_name)) {
                    ToastUtils.showShort(R.string.enter_new_name);
                    return;
                }
                myRenameDialog.dismiss();
                renameVideo(video_name);
                break;
            case R.id.ivShareVideo:
                if (TextUtils.isEmpty(selPath)) {
                    return;
                }
                shareVideo();
                break;
            case R.id.tvRenameDialog:
                if (TextUtils.isEmpty(selPath)) {
                    return;
                }
                // The field is prefilled with the current file name without its extension.
                dialogRename.setText(FileUtils.getFileNameNoExtension(selPath));
                myRenameDialog.show();
                break;
            case R.id.tvDeleteDialog:
                if (TextUtils.isEmpty(selPath)) {
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvInfoDialog:
                if (TextUtils.isEmpty(selPath)) {
                    return;
                }
                infoVideo(selPath);
                break;
        }
    }

    private void shareVideo() {
        Uri imageUri = UriUtil.path2Uri(mContext, selPath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Shows the adding progress dialog and hands the picked media list to CopyMediaCallback
     * through RxUtil.
     */
    private void addVideo(List<SelectMediaEntity> selectImageList) {
        showDialog(getString(R.string.adding));

        RxUtil.create(new CopyMediaCallback(this, selectImageList));
    }

    /**
     * Shows the deleting progress dialog, then runs DeleteFileCallback through RxUtil.
     */
    private void deleteVideo() {
        showDialog(getString(R.string.deleting));

        RxUtil.create(new DeleteFileCallback(this));
    }

    /**
     * Shows the renaming progress dialog and passes the entered name to RenameFileCallback through
     * RxUtil.
     */
    private void renameVideo(String videoName) {
        showDialog(getString(R.string.renaming));

        RxUtil.create(new RenameFileCallback(this, videoName));
    }

    /**
     * Fills the info dialog from the file at this path and then shows it. Glide loads the image,
     * FileUtils supplies the name, size, extension and last-modified time, and the time is
     * formatted as yyyy/MM/dd HH:mm.
     */
    private void infoVideo(String videoName) {
        Glide.with(this).load(videoName).into(dialogImg);
        dialogName1.setText(FileUtils.getFileName(videoName));
        dialogName2.setText(FileUtils.getFileName(videoName));
        dialogDesc.setText(FileUtils.getSize(videoName));
        dialogSize.setText(FileUtils.getSize(videoName));
        dialogFormat.setText(FileUtils.getFileExtension(videoName));
        dialogLocation.setText(videoName);
        long time = FileUtils.getFileLastModified(videoName);
        dialogUpdate.setText(TimeUtils.millis2String(time, "yyyy/MM/dd HH:mm"));
        myInfoDialog.show();
    }

    /**
     * 修改视频名称弹窗.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.BaseDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_video, null);
        myRenameDialog.setContentView(dialogView);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the screen width; for example 1080 px becomes 864 px.
        lp.width = (int) (displayMetrics.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);

        dialogRename = dialogView.findViewById(R.id.etRename);
        ImageView ivClearRem = dialogView.findViewById(R.id.ivClearRem);
        TextView tvRenCancel = dialogView.findViewById(R.id.tvRenCancel);
        TextView tvRenSure = dialogView.findViewById(R.id.tvRenSure);
        ivClearRem.setOnClickListener(this);
        tvRenCancel.setOnClickListener(this);
        tvRenSure.setOnClickListener(this);
    }

    /**
     * 查看视频信息弹窗.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.BaseDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(dialogView);
        Window dialogWindow = myInfoDialog.getWindow();
        // Unlike the other dialogs, the info dialog sits at the bottom of the screen and spans its
        // full width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) displayMetrics.widthPixels;
        dialogWindow.setAttributes(lp);

        dialogImg = dialogView.findViewById(R.id.ivVideoInfo);
        ImageView ivInfoIcon = dialogView.findViewById(R.id.ivInfoIcon);
        // The info icon is always hidden on this screen.
        ivInfoIcon.setVisibility(View.GONE);
        dialogName1 = dialogView.findViewById(R.id.tvInfoName);
        dialogName2 = dialogView.findViewById(R.id.tvInfoName2);
        dialogDesc = dialogView.findViewById(R.id.tvInfoDesc);
        dialogSize = dialogView.findViewById(R.id.tvInfoSize);
        dialogLocation = dialogView.findViewById(R.id.tvInfoLocation);
        dialogFormat = dialogView.findViewById(R.id.tvInfoFormat);
        dialogUpdate = dialogView.findViewById(R.id.tvInfoUpdate);
    }

    /**
     * 删除视频弹窗.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.BaseDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);

        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvSure = dialogView.findViewById(R.id.tvDeleteSure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    /**
     * Leaves edit mode: shows the add button again, clears selPath and every checked flag, and
     * redraws the whole list with selection off.
     */
    private void cancelEdit() {
        mDataBinding.llFolderEdit.setVisibility(View.GONE);
        mDataBinding.tvAdd.setVisibility(View.VISIBLE);
        selPath = "";
        isEdit = false;
        for (MyVideoBean myVideoBean : videoAdapter.getValidData()) {
            myVideoBean.checked = false;
        }
        videoAdapter.selectable = false;
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Enters edit mode with row i checked and taken as selPath. The edit button passes 0, and the
     * select icon passes its own row.
     */
    private void startEdit(int i) {
        isEdit = true;
        mDataBinding.llFolderEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvAdd.setVisibility(View.GONE);
        oldPosition = i;
        videoAdapter.getItem(oldPosition).checked = true;
        videoAdapter.selectable = true;
        videoAdapter.notifyDataSetChanged();
        selPath = videoAdapter.getItem(oldPosition).path;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // In edit mode, any row click moves the single check. Tapping the row that is already
        // checked leaves edit mode; any other row takes the check from oldPosition. For example,
        // with row 1 checked, tapping row 3 unchecks row 1, checks row 3 and sets selPath to the
        // path of row 3.
        if (isEdit) {
            if (videoAdapter.getItem(i).checked) {
                cancelEdit();
            } else {
                videoAdapter.getItem(oldPosition).checked = false;
                videoAdapter.notifyItemChanged(oldPosition);
                oldPosition = i;
                videoAdapter.getItem(oldPosition).checked = true;
                videoAdapter.notifyItemChanged(oldPosition);
                selPath = videoAdapter.getItem(oldPosition).path;
            }
        } else {
            // Outside edit mode only the child icons act. Play passes the row's path to
            // PlayActivity through its static videoPlayUrl, and select enters edit mode at that
            // row.
            switch (view.getId()) {
                case R.id.ivPlay:
                    PlayActivity.videoPlayUrl = videoAdapter.getItem(i).path;
                    startActivity(PlayActivity.class);
                    break;
                case R.id.ivSelect:
                    startEdit(i);
                    break;
            }
        }
    }

    // Accessors used by the helper classes of this package.
    public static String getSelPath(FolderActivity activity) {
        return activity.selPath;
    }

    /**
     * Exposes the private addVideo so that other classes in the package can pass picked media in.
     */
    public static void startAddVideo(FolderActivity activity, List<SelectMediaEntity> list) {
        activity.addVideo(list);
    }

    public static void finishEdit(FolderActivity activity) {
        activity.cancelEdit();
    }

    public static void loadData(FolderActivity activity) {
        activity.getData();
    }
}
