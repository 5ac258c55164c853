/*
 * Shows three lists built from the app's external files directory: folders under /myClass, videos
 * under /myVideo, and up to four recent entries from /myRecord. The folder and video lists share
 * one single-selection edit mode. It is tracked by isEdit, isClass, selFolder and selPath, and the
 * ACTION_MODE broadcast is sent when edit mode starts or ends. The four dialogs are built once in
 * initView, and every button click, dialog buttons included, is routed into onClickCallback.
 * Create, rename, delete and import are passed to task objects run through RxUtil. The public
 * static helpers at the end expose the selection state and the refresh and cancel methods to code
 * outside this class.
 */
package flc.ast.fragment;

import app.task.AddVideoTask;
import app.task.CreateFileTask;
import app.task.DeleteFileTask;
import app.task.PermissionCallback;
import app.task.RenameFileTask;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.activity.FolderActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayRecordActivity;
import flc.ast.activity.SearchClassActivity;
import flc.ast.adapter.ClassAdapter;
import flc.ast.adapter.Record1Adapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyClassBean;
import flc.ast.bean.MyVideoBean;
import flc.ast.databinding.FragmentPlayBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {
    
    private VideoAdapter videoAdapter;
    /**
     * Index of the video row currently checked in edit mode, so the next pick can uncheck it. It
     * starts at 0 and is only meaningful while isEdit is true.
     */
    private int oldVideoPos = 0;
    private Record1Adapter recordAdapter;
    private ClassAdapter classAdapter;
    /**
     * Same role as oldVideoPos, but for the folder list.
     */
    private int oldClassPos = 0;
    
    /**
     * Created once in initView and reused on every show; onClickCallback assumes they are already
     * built.
     */
    private Dialog myAddDialog, myRenameDialog, myInfoDialog, myDeleteDialog;
    
    /**
     * Path of the checked video, or empty when none is checked. The info and share actions return
     * early on empty.
     */
    private String selPath = "";
    /**
     * Path of the checked folder. It is set only by folder edit mode and cleared by
     * cancelClassEdit.
     */
    private String selFolder = "";
    /**
     * True while either list is in selection mode. Most navigation and tab clicks return early
     * while it is set.
     */
    private boolean isEdit = false;
    /**
     * Tells which list the current selection belongs to: true for folders, false for videos.
     * Outside code reads it through getIsClass.
     */
    private boolean isClass = false;
    
    /**
     * Whether llMenu is open. Actions that close the menu reset it to false, so the next ivCtr tap
     * opens the menu again.
     */
    private boolean isShow = false;
    
    /**
     * These fields are filled by addDialog, renameDialog and infoDialog, and later read or written
     * when the dialogs are used.
     */
    private EditText dialogText, dialogRename;
    private ImageView dialogImg;
    private TextView dialogName1, dialogName2, dialogDesc, dialogSize, dialogFormat, dialogLocation, dialogUpdate;

    /**
     * Runs each time the fragment returns. It clears the search box and reloads folders and recent
     * records, so changes made in other activities appear. Videos are not reloaded here; they load
     * in initData or through callGetVideoData.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.etSearch.setText("");//清空搜索内容
        getClassData();
        getRecord();
    }

    @Override
    public void initView() {
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.ivCtr.setOnClickListener(this);
        mDataBinding.tvImportMp4Player.setOnClickListener(this);
        mDataBinding.tvImg2pdf.setOnClickListener(this);
        mDataBinding.tvPdf2ppt.setOnClickListener(this);
        mDataBinding.tvPpt2pdf.setOnClickListener(this);
        mDataBinding.tvVideo2audio.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.tvClass.setOnClickListener(this);
        mDataBinding.tvPlaylist.setOnClickListener(this);
        mDataBinding.tvImportLocal.setOnClickListener(this);
        mDataBinding.tvAdd.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvInfo.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        //最近观看适配器
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recordAdapter = new Record1Adapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        //视频文件夹适配器
        mDataBinding.rvClass.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        classAdapter = new ClassAdapter();
        mDataBinding.rvClass.setAdapter(classAdapter);
        // onItemClickCallback branches on the clicked view's id, llClassItem or tvClassLabel, so
        // those child views must be registered for clicks.
        classAdapter.addChildClickViewIds(R.id.llClassItem, R.id.tvClassLabel);
        classAdapter.setOnItemClickListener(this);
        classAdapter.setOnItemChildClickListener(this);
        //视频适配器
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        videoAdapter = new VideoAdapter();
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        // ivPlay plays the video and ivSelect enters edit mode; see onItemClickCallback.
        videoAdapter.addChildClickViewIds(R.id.ivPlay, R.id.ivSelect);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        //弹窗
        addDialog();
        renameDialog();
        infoDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        //初始化文件夹
        initFile("/myClass");
        initFile("/myVideo");
        getVideoData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * Single dispatcher for fragment buttons and dialog buttons, matched by view id. Dialog views
     * registered this fragment as their listener in the dialog builders.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvClass:
                // Tab switching is blocked in edit mode so the selection stays on the visible
                // list.
                if (isEdit) return;
                mDataBinding.tvClass.setTextColor(Color.BLACK);
                mDataBinding.tvPlaylist.setTextColor(Color.parseColor("#A6A6A6"));
                mDataBinding.llClass.setVisibility(View.VISIBLE);
                mDataBinding.llPlaylist.setVisibility(View.GONE);
                break;
            case R.id.tvPlaylist:
                if (isEdit) return;
                mDataBinding.tvClass.setTextColor(Color.parseColor("#A6A6A6"));
                mDataBinding.tvPlaylist.setTextColor(Color.BLACK);
                mDataBinding.llClass.setVisibility(View.GONE);
                mDataBinding.llPlaylist.setVisibility(View.VISIBLE);
                break;
            case R.id.tvAddFolder:
                if (isEdit) return;
                // Closes the popup menu and resets isShow before opening the add dialog.
                isShow = false;
                mDataBinding.llMenu.setVisibility(View.GONE);
                // Clears the name typed last time, because the same dialog instance is reused.
                dialogText.setText("");
                myAddDialog.show();
                break;
            case R.id.tvDialogCancel:
                myAddDialog.dismiss();
                break;
            case R.id.ivClear:
                dialogText.setText("");
                break;
            case R.id.tvDialogAdd:
                String name = dialogText.getText().toString();
                // An empty name is rejected with a toast and the dialog stays open for another
                // try.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.name_empty);
                    return;
                }
                // The dialog is dismissed before createFile shows its progress dialog.
                myAddDialog.dismiss();
                createFile(name);
                break;
            case R.id.tvPlayRename:
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivClearRename:
                dialogRename.setText("");
                break;
            // Validated the same way as the add dialog. renameFile receives only the new name.
            case R.id.tvRenameSure:
                String value = dialogRename.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showShort(R.string.name_empty);
                    return;
                }
                myRenameDialog.dismiss();
                renameFile(value);
                break;
            case R.id.tvPlayDelete:
                myDeleteDialog.show();
                break;
            case R.id.tvCancel:
                myDeleteDialog.dismiss();
                break;
            // Closes the confirm dialog, then starts the delete task.
            case R.id.tvDeleteSure:
                myDeleteDialog.dismiss();
                deleteFile();
                break;
            case R.id.tvPlayInfo:
                // Info and share act only on a checked video; selPath is set only by video edit
                // mode.
                if (TextUtils.isEmpty(selPath)) return;
                infoVideo(selPath);
                break;
            case R.id.tvPlayShare:
                if (TextUtils.isEmpty(selPath)) return;
                shareVideo(selPath);
                break;
            case R.id.tvImportLocal:
                if (isEdit) return;
                isShow = false;
                mDataBinding.llMenu.setVisibility(View.GONE);
                getPermission();
                break;
            case R.id.tvToolExtract:
                // The kind is handed over through the static ImgToPdfActivity.kind before launch.
                // gotoSelVideo ignores the click in edit mode.
                gotoSelVideo(3);
                break;
            case R.id.tvToolCut:
                gotoSelVideo(4);
                break;
            case R.id.tvToolFilter:
                gotoSelVideo(5);
                break;
            case R.id.tvToolSpeed:
                gotoSelVideo(6);
                break;
            case R.id.tvToolCrop:
                gotoSelVideo(7);
                break;
            case R.id.ivPlaySearch:
                if (isEdit) return;
                // The search text is passed through a static field, which SearchClassActivity
                // reads after it starts.
                SearchClassActivity.keyText = mDataBinding.etSearch.getText().toString();
                startActivity(SearchClassActivity.class);
                break;
            case R.id.ivCtr:
                if (isEdit) return;
                // Toggles the menu: the first tap shows llMenu, the next tap hides it.
                isShow = !isShow;
                mDataBinding.llMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            case R.id.ivRecord:
                if (isEdit) return;
                startActivity(PlayRecordActivity.class);
                break;
        }
    }

    /**
     * Handles item clicks and child clicks for all three adapters, told apart by identity. A
     * record click plays that entry's path. In edit mode, a folder or video click moves the single
     * check mark, or leaves edit mode if the tapped row is already checked. Outside edit mode, the
     * clicked child view decides between opening or playing the item and starting edit mode.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == recordAdapter) {
            PlayActivity.videoPlayUrl = recordAdapter.getItem(position).getPath();
            startActivity(PlayActivity.class);
        } else if (adapter == classAdapter) {
            if (isEdit) {
                // Example: with row 2 checked and row 5 tapped, row 2 is unchecked, row 5 is
                // checked, oldClassPos becomes 5 and selFolder becomes row 5's path. Only those
                // two rows are redrawn.
                if (classAdapter.getItem(position).checked) {
                    //说明又点击了该选项，所以直接退出
                    cancelClassEdit();
                } else {
                    //把旧值给去掉，然后给新的赋值
                    classAdapter.getItem(oldClassPos).checked = false;
                    classAdapter.notifyItemChanged(oldClassPos);
                    oldClassPos = position;
                    classAdapter.getItem(position).checked = true;
                    classAdapter.notifyItemChanged(position);
                    selFolder = classAdapter.getItem(position).path;
                }
                return;
            }
            int id = view.getId();
            if (id == R.id.llClassItem) {
                // The folder path is passed to FolderActivity through its static field before
                // launch.
                FolderActivity.folderPath = classAdapter.getItem(position).path;
                startActivity(FolderActivity.class);
            } else if (id == R.id.tvClassLabel) {
                startClassEdit(position);
            }
        } else if (adapter == videoAdapter) {
            if (isEdit) {
                if (videoAdapter.getItem(position).checked) {
                    //说明又点击了该选项，所以直接退出
                    cancelVideoEdit();
                } else {
                    //把旧值给去掉，然后给新的赋值
                    videoAdapter.getItem(oldVideoPos).checked = false;
                    videoAdapter.notifyItemChanged(oldVideoPos);
                    oldVideoPos = position;
                    videoAdapter.getItem(position).checked = true;
                    videoAdapter.notifyItemChanged(position);
                    // Keeps selPath in step with the checked row, so info, share, rename and
                    // delete use the latest pick.
                    selPath = videoAdapter.getItem(position).path;
                }
                return;
            }
            int id = view.getId();
            if (id == R.id.ivPlay) {
                // The path is handed to PlayActivity through a static field, as with record items.
                PlayActivity.videoPlayUrl = videoAdapter.getItem(position).path;
                startActivity(PlayActivity.class);
            } else if (id == R.id.ivSelect) {
                startVideoEdit(position);
            }
        }
    }

    /**
     * Sends the ACTION_MODE broadcast with IS_SHOW_TAB: false when edit mode starts, true when it
     * ends. The parameter shadows the isShow field and does not change it.
     */
    private void setBroadcast(boolean isShow) {
        Intent intent = new Intent("ACTION_MODE");
        intent.putExtra("IS_SHOW_TAB", isShow);
        mContext.sendBroadcast(intent);
    }

    /**
     * Leaves video edit mode. It clears every checked flag in the list, not just the one at
     * oldVideoPos. A full refresh follows because turning off selectable changes every row.
     */
    private void cancelVideoEdit() {
        mDataBinding.llEdit.setVisibility(View.GONE);
        selPath = "";
        isEdit = false;
        videoAdapter.selectable = false;//设置不可选择
        List<MyVideoBean> list = videoAdapter.getValidData();
        for (MyVideoBean bean : list) {
            if (bean.checked) {
                bean.checked = false;
            }
        }
        videoAdapter.notifyDataSetChanged();//为了更新adapter中的数据
        setBroadcast(true);
    }

    /**
     * Leaves folder edit mode in the same way as cancelVideoEdit, clearing selFolder instead of
     * selPath.
     */
    private void cancelClassEdit() {
        mDataBinding.llEdit.setVisibility(View.GONE);
        selFolder = "";
        isEdit = false;
        classAdapter.selectable = false;//设置不可选择
        List<MyClassBean> list = classAdapter.getValidData();
        for (MyClassBean bean : list) {
            if (bean.checked) {
                bean.checked = false;
            }
        }
        classAdapter.notifyDataSetChanged();//为了更新adapter中的数据
        setBroadcast(true);
    }

    /**
     * Creates one directory level under the app's external files path if it is not already
     * present.
     */
    private void initFile(String fileName) {
        File file = new File(PathUtils.getExternalAppFilesPath() + fileName);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    private void addDialog() {
        myAddDialog = new Dialog(mContext, R.style.CommonDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(inflate);
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 80% of the screen width; for example, a 1080 px wide screen gives 864 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8f);
        window.setAttributes(attributes);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogName);
        tvDialogTitle.setText(R.string.add_folder);
        dialogText = inflate.findViewById(R.id.et_count_name);
        ImageView ivCloseAdd = inflate.findViewById(R.id.ivClear);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogCancel);
        TextView tvCreate = inflate.findViewById(R.id.tvDialogAdd);
        // The buttons report to this fragment, so their ids are handled in onClickCallback.
        ivCloseAdd.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.CommonDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8f);
        window.setAttributes(attributes);
        // Shared with onClickCallback, which clears the field before each show and reads it on
        // confirm.
        dialogRename = inflate.findViewById(R.id.etRename);
        ImageView ivCloseRename = inflate.findViewById(R.id.ivClearRename);
        TextView tvCancelRename = inflate.findViewById(R.id.tvRenameCancel);
        TextView tvOkRename = inflate.findViewById(R.id.tvRenameSure);
        ivCloseRename.setOnClickListener(this);
        tvCancelRename.setOnClickListener(this);
        tvOkRename.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.CommonDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8f);
        window.setAttributes(attributes);
        TextView tvCancelDelete = inflate.findViewById(R.id.tvCancel);
        TextView tvOkDelete = inflate.findViewById(R.id.tvDeleteSure);
        tvCancelDelete.setOnClickListener(this);
        tvOkDelete.setOnClickListener(this);
    }

    /**
     * The info sheet sits at the bottom at full screen width. Its views are kept in fields so
     * infoVideo can refill them for each file.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.CommonDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);
        dialogImg = inflate.findViewById(R.id.ivVideoInfo);
        ImageView tvCancelInfo = inflate.findViewById(R.id.ivInfoIcon);
        // The icon view is hidden in this dialog.
        tvCancelInfo.setVisibility(View.GONE);
        dialogName1 = inflate.findViewById(R.id.tvInfoName);
        dialogName2 = inflate.findViewById(R.id.tvInfoName2);
        dialogDesc = inflate.findViewById(R.id.tvInfoDesc);
        dialogSize = inflate.findViewById(R.id.tvInfoSize);
        dialogLocation = inflate.findViewById(R.id.tvInfoLocation);
        dialogFormat = inflate.findViewById(R.id.tvInfoFormat);
        dialogUpdate = inflate.findViewById(R.id.tvInfoUpdate);
    }

    /**
     * Fills the info sheet from the file at filePath. Glide loads the preview image from the path.
     * Both the description and size lines show the file size. The last-modified time is formatted
     * as yyyy/MM/dd HH:mm. The dialog is shown only after all fields are set.
     */
    private void infoVideo(String filePath) {
        Glide.with(this).load(filePath).into(dialogImg);
        dialogName1.setText(FileUtils.getFileName(filePath));
        dialogName2.setText(FileUtils.getFileName(filePath));
        dialogDesc.setText(FileUtils.getSize(filePath));
        dialogSize.setText(FileUtils.getSize(filePath));
        dialogFormat.setText(FileUtils.getFileExtension(filePath));
        dialogLocation.setText(filePath);
        //修改时间
        long fileModifyTime = FileUtils.getFileLastModified(filePath);
        dialogUpdate.setText(TimeUtils.millis2String(fileModifyTime, "yyyy/MM/dd HH:mm"));
        myInfoDialog.show();
    }

    /**
     * Passes the tool kind through the static ImgToPdfActivity.kind field; does nothing in edit
     * mode.
     */
    private void gotoSelVideo(int kind) {
        if (isEdit) return;
        ImgToPdfActivity.kind = kind;
        startActivity(ImgToPdfActivity.class);
    }

    /**
     * Enters edit mode on the folder list with the given row checked. Info and share are hidden
     * because they act on selPath, which folder mode does not set. A full refresh shows the
     * selectors on every row, and the broadcast asks for the tab bar to be hidden.
     */
    private void startClassEdit(int position) {
        isEdit = true;
        isClass = true;
        mDataBinding.tvInfo.setVisibility(View.GONE);
        mDataBinding.tvShare.setVisibility(View.GONE);
        mDataBinding.llEdit.setVisibility(View.VISIBLE);
        oldClassPos = position;
        classAdapter.getItem(position).checked = true;
        classAdapter.selectable = true;//设置可选择
        classAdapter.notifyDataSetChanged();
        selFolder = classAdapter.getItem(position).path;
        setBroadcast(false);
    }

    /**
     * Enters edit mode on the video list. It mirrors startClassEdit but shows info and share, and
     * stores the row's path in selPath.
     */
    private void startVideoEdit(int position) {
        isEdit = true;
        isClass = false;
        mDataBinding.tvInfo.setVisibility(View.VISIBLE);
        mDataBinding.tvShare.setVisibility(View.VISIBLE);
        mDataBinding.llEdit.setVisibility(View.VISIBLE);
        oldVideoPos = position;
        videoAdapter.getItem(position).checked = true;
        videoAdapter.selectable = true;//设置可选择
        videoAdapter.notifyDataSetChanged();
        selPath = videoAdapter.getItem(position).path;
        setBroadcast(false);
    }

    /**
     * Rebuilds the folder list from the entries of /myClass, reversing the listing order. When
     * there are no entries, the list is hidden and the tvNoClass placeholder is shown.
     */
    private void getClassData() {
        List<File> realFileList = FileUtils.listFilesInDir(PathUtils.getExternalAppFilesPath() + "/myClass");
        if (realFileList.size() > 0) {
            List<MyClassBean> list = new ArrayList<>();
            for (File file : realFileList) {
                list.add(new MyClassBean(file.getName(), file.getPath()));
            }
            Collections.reverse(list);
            classAdapter.setList(list);
            mDataBinding.rvClass.setVisibility(View.VISIBLE);
            mDataBinding.tvNoClass.setVisibility(View.GONE);
        } else {
            mDataBinding.rvClass.setVisibility(View.GONE);
            mDataBinding.tvNoClass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as getClassData but reads /myVideo into MyVideoBean items for the video list.
     */
    private void getVideoData() {
        List<File> realFileList = FileUtils.listFilesInDir(PathUtils.getExternalAppFilesPath() + "/myVideo");
        if (realFileList.size() > 0) {
            List<MyVideoBean> list = new ArrayList<>();
            for (File file : realFileList) {
                list.add(new MyVideoBean(file.getName(), file.getPath()));
            }
            Collections.reverse(list);
            videoAdapter.setList(list);
            mDataBinding.rvVideo.setVisibility(View.VISIBLE);
            mDataBinding.tvNoVideo.setVisibility(View.GONE);
        } else {
            mDataBinding.rvVideo.setVisibility(View.GONE);
            mDataBinding.tvNoVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the first entries of /myRecord, at most four, then reverses them. For example, with 10
     * files, entries 0 to 3 are kept and entry 3 is shown first. With no files, the tvNoRecord
     * placeholder is shown instead.
     */
    private void getRecord() {
        List<File> realFileList = FileUtils.listFilesInDir(PathUtils.getExternalAppFilesPath() + "/myRecord");
        if (realFileList.size() > 0) {
            List<File> list = new ArrayList<>();
            int num = Math.min(4, realFileList.size());
            for (int i = 0; i < num; i++) {
                list.add(realFileList.get(i));
            }
            Collections.reverse(list);
            recordAdapter.setList(list);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.tvNoRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a progress dialog with the adding message, then hands the folder name and this
     * fragment to CreateFileTask through RxUtil.
     */
    private void createFile(String name) {
        showDialog(getString(R.string.adding));
        RxUtil.create(new CreateFileTask(this, name));
    }

    /**
     * Same pattern as createFile. The task receives only the new name and this fragment; the
     * current selection is available through the static getters.
     */
    private void renameFile(String value) {
        showDialog(getString(R.string.renaming));
        RxUtil.create(new RenameFileTask(this, value));
    }

    /**
     * Gets no arguments besides this fragment, so the selection must still be set when the task
     * runs.
     */
    private void deleteFile() {
        showDialog(getString(R.string.deleting));
        RxUtil.create(new DeleteFileTask(this));
    }

    /**
     * Receives the chosen media list and starts the import task behind a progress dialog. Outside
     * code calls it through callAddVideo.
     */
    private void addVideo(List<SelectMediaEntity> mediaList) {
        showDialog(getString(R.string.adding));
        RxUtil.create(new AddVideoTask(this, mediaList));
    }

    private void shareVideo(String filePath) {
        Uri uri = UriUtil.path2Uri(mContext, filePath);
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("video/*");
        textIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(textIntent, "Share"));
    }

    /**
     * Requests the named media permission with a description shown to the user. The result goes to
     * a PermissionCallback that holds this fragment.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.media_permission_desc))
                .callback(new PermissionCallback(this))
                .request();
    }

    /**
     * Each static helper from here to the end forwards to the given fragment, exposing private
     * state and methods without changing their visibility.
     */
    public static boolean getIsClass(PlayFragment fragment) {
        return fragment.isClass;
    }

    public static String getSelFolder(PlayFragment fragment) {
        return fragment.selFolder;
    }

    public static String getSelPath(PlayFragment fragment) {
        return fragment.selPath;
    }

    public static void callCancelVideoEdit(PlayFragment fragment) {
        fragment.cancelVideoEdit();
    }

    public static void callCancelClassEdit(PlayFragment fragment) {
        fragment.cancelClassEdit();
    }

    /**
     * Lets outside code start the import of selected media through the private addVideo.
     */
    public static void callAddVideo(PlayFragment fragment, List<SelectMediaEntity> mediaList) {
        fragment.addVideo(mediaList);
    }

    /**
     * Reloads the video list. onResume does not do this, so outside code must call it after
     * changes to /myVideo.
     */
    public static void callGetVideoData(PlayFragment fragment) {
        fragment.getVideoData();
    }

    public static void callGetClassData(PlayFragment fragment) {
        fragment.getClassData();
    }
}
