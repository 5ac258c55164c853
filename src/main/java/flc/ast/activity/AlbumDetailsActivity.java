/*
 * Shows the images in the folder at albumPath, grouped by the day each was last modified. The user
 * can select images to rename, inspect, share or delete them, or add new ones after a permission
 * request. The edit button toggles edit mode, which enables selection; listSel holds the chosen
 * paths and cancelEdit empties it. Rename, delete and add each show a progress dialog and hand the
 * work to an RxUtil callback object. The static accessors give those callback objects access to
 * this activity's private state and steps.
 */
package flc.ast.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import comparator.ItemComparator;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumDetailsAdapter;
import flc.ast.bean.MyAlbumDetailsBean;
import flc.ast.bean.MyAlbumDetailsItemBean;
import flc.ast.databinding.ActivityAlbumDetailsBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import threadlocal.ThreadLocalHolder;

public class AlbumDetailsActivity extends BaseAc<ActivityAlbumDetailsBinding> {

    /**
     * True while the list is selectable and the edit bar replaces the add button.
     */
    private boolean isEdit = false;
    /**
     * Set by getData; while false the edit button is ignored.
     */
    private boolean isHaveData = false;
    private AlbumDetailsAdapter detailsAdapter;
    /**
     * Static, so it must be set before the activity loads; if it is left empty, initData shows
     * nothing.
     */
    public static String albumPath = "";
    /**
     * Paths of the selected images, read by the share, rename, info and delete actions.
     */
    private List<String> listSel = new ArrayList<>();

    private EditText dialogRename;
    private ImageView dialogImg;
    private TextView dialogName1, dialogName2, dialogDesc, dialogSize, dialogLocation, dialogFormat, dialogUpdate;
    private Dialog myRenameDialog, myInfoDialog, myDeleteDialog;

    // Accessors for the background callbacks
    public static List<String> getListSel(AlbumDetailsActivity activity) {
        return activity.listSel;
    }

    public static void runAddPicture(AlbumDetailsActivity activity, List<SelectMediaEntity> list) {
        activity.addPicture(list);
    }

    public static void runCancelEdit(AlbumDetailsActivity activity) {
        activity.cancelEdit();
    }

    public static void runGetData(AlbumDetailsActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_album_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.ivBack.setOnClickListener(new ActivityClickListener(this, 0));
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvInfo.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.rvAlbumDetails.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        detailsAdapter = new AlbumDetailsAdapter();
        mDataBinding.rvAlbumDetails.setAdapter(detailsAdapter);

        detailsAdapter.callback = new ActivityCallbacks(this, 0);

        // The three dialogs are built once and reused; their buttons route back to
        // onClickCallback, so the ids in its switch must match the dialog layouts.
        renameDialog();
        infoDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        // With no album path, the title stays unset and isHaveData stays false, so edit mode
        // cannot be entered.
        if (TextUtils.isEmpty(albumPath)) {
            return;
        }

        mDataBinding.tvTitle.setText(FileUtils.getFileName(albumPath));
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDetailsEdit:
                // Edit mode is refused when the album is empty, since there would be nothing to
                // select.
                if (!isHaveData) {
                    return;
                }
                // A second tap on the edit button leaves edit mode and drops the selection.
                if (isEdit) {
                    cancelEdit();
                    return;
                }
                mDataBinding.ivAdd.setVisibility(View.GONE);
                mDataBinding.llEdit.setVisibility(View.VISIBLE);
                isEdit = true;
                detailsAdapter.selectable = true;
                detailsAdapter.notifyDataSetChanged();
                break;
            case R.id.tvRename:
                // Rename works on exactly one image; with zero or two or more selected, the tap
                // does nothing.
                if (listSel.size() == 1) {
                    // The field is prefilled with the current name minus its extension, e.g. a
                    // path ending in a.jpg gives a.
                    dialogRename.setText(FileUtils.getFileNameNoExtension(listSel.get(0)));
                    myRenameDialog.show();
                }
                break;
            case R.id.tvInfo:
                if (listSel.size() == 1) {
                    infoAlbum(listSel.get(0));
                }
                break;
            case R.id.tvShare:
                // Share and delete need at least one selected image.
                if (listSel.size() == 0) {
                    return;
                }
                shareAlbum();
                break;
            case R.id.tvDelete:
                if (listSel.size() == 0) {
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.ivAdd:
                // Adding pictures starts with the image/video permission request; the rest
                // continues in AlbumPermissionCallback.
                getPermission();
                break;
            case R.id.iv_rename_reset:
                dialogRename.setText("");
                break;
            case R.id.tv_rename_cancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tv_rename_sure:
                String newName = dialogRename.getText().toString();
                // An empty name shows a toast and leaves the dialog open so the user can retry.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort(R.string.album_rename_tip);
                    return;
                }
                myRenameDialog.dismiss();
                renameAlbum(newName);
                break;
            case R.id.tv_delete_cancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tv_delete_sure:
                // The confirm dialog is dismissed before deleteAlbum shows its progress dialog.
                myDeleteDialog.dismiss();
                deleteAlbum();
                break;
        }
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_album, null);
        myDeleteDialog.setContentView(inflate);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog takes 80% of the screen width, e.g. 1080 px wide gives 864 px.
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        TextView tvCancel = inflate.findViewById(R.id.tv_delete_cancel);
        TextView tvSure = inflate.findViewById(R.id.tv_delete_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info_album, null);
        myInfoDialog.setContentView(inflate);
        Window dialogWindow = myInfoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The info dialog spans the full width and sits at the bottom of the screen.
        p.width = d.widthPixels;
        dialogWindow.setAttributes(p);

        dialogImg = inflate.findViewById(R.id.iv_info_img);
        // The shared info layout's video marker is always hidden in this screen.
        inflate.findViewById(R.id.iv_info_video).setVisibility(View.GONE);
        dialogName1 = inflate.findViewById(R.id.tv_info_name1);
        dialogName2 = inflate.findViewById(R.id.tv_info_name2);
        dialogDesc = inflate.findViewById(R.id.tv_info_desc);
        dialogSize = inflate.findViewById(R.id.tv_info_size);
        dialogLocation = inflate.findViewById(R.id.tv_info_location);
        dialogFormat = inflate.findViewById(R.id.tv_info_format);
        dialogUpdate = inflate.findViewById(R.id.tv_info_update);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_album, null);
        myRenameDialog.setContentView(inflate);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        dialogRename = inflate.findViewById(R.id.et_rename);
        ImageView ivReset = inflate.findViewById(R.id.iv_rename_reset);
        TextView tvCancel = inflate.findViewById(R.id.tv_rename_cancel);
        TextView tvSure = inflate.findViewById(R.id.tv_rename_sure);
        ivReset.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

    }

    /**
     * Leaves edit mode: restores the add button, empties listSel and resets the rename and info
     * labels to their fixed color. It then unchecks every item in the adapter's data and redraws
     * the whole list without checkboxes.
     */
    private void cancelEdit() {
        mDataBinding.ivAdd.setVisibility(View.VISIBLE);
        mDataBinding.llEdit.setVisibility(View.GONE);
        listSel.clear();
        mDataBinding.tvRename.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvInfo.setTextColor(Color.parseColor("#34A755"));
        isEdit = false;
        List<MyAlbumDetailsBean> validData = detailsAdapter.getValidData();
        for (MyAlbumDetailsBean myAlbumDetailsBean : validData) {
            List<MyAlbumDetailsItemBean> items = myAlbumDetailsBean.items;
            // Groups with a null or empty item list are skipped.
            if (items != null && items.size() > 0) {
                for (MyAlbumDetailsItemBean item : myAlbumDetailsBean.items) {
                    item.checked = false;
                }
            }
        }
        detailsAdapter.selectable = false;
        detailsAdapter.notifyDataSetChanged();
    }

    private void shareAlbum() {
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String str : listSel) {
            imageUris.add(UriUtil.path2Uri(mContext, str));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    //重命名
    private void renameAlbum(String newName) {
        // The progress dialog is shown before the callback is started; the callback object carries
        // both the activity and the new name.
        AlbumDetailsSaveCallback callback = new AlbumDetailsSaveCallback(this, newName);
        showDialog(getString(R.string.album_renaming));
        RxUtil.create(callback);
    }

    //删除
    private void deleteAlbum() {
        AlbumDeleteCallback callback = new AlbumDeleteCallback(this);
        showDialog(getString(R.string.album_deleting));
        RxUtil.create(callback);
    }

    //增加图片
    private void addPicture(List<SelectMediaEntity> list) {
        AlbumSaveCallback callback = new AlbumSaveCallback(this, list);
        showDialog(getString(R.string.album_adding));
        RxUtil.create(callback);
    }

    //获取权限
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.xx_permission_what_function))
                .callback(new AlbumPermissionCallback(this))
                .request();
    }

    //获取数据
    private void getData() {
        // Rebuilds the whole list from the folder contents, so it can be called again after a
        // rename, delete or add to refresh the screen.
        List<File> list = FileUtils.listFilesInDir(albumPath);
        if (list.size() > 0) {
            StkProviderMultiAdapter adapter = detailsAdapter;
            List<MyAlbumDetailsBean> detailsBeanList = new ArrayList<>();

            // The day key includes the weekday name, which follows the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日 EEEE");
            Map<String, List<MyAlbumDetailsItemBean>> map = new HashMap<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                File file = list.get(i);
                long time = FileUtils.getFileLastModified(file.getPath());
                ThreadLocalHolder holder = TimeUtils.SDF_THREAD_LOCAL;
                String formatTime = sdf.format(new Date(time));
                // Files modified on the same calendar day share a key, e.g. three files from one
                // day and one from another give two groups of sizes 3 and 1.
                if (!map.containsKey(formatTime)) {
                    map.put(formatTime, new ArrayList<>());
                }
                map.get(formatTime).add(new MyAlbumDetailsItemBean(file.getPath()));
            }

            // HashMap iteration order is arbitrary, so the groups are sorted before being handed
            // to the adapter.
            for (Map.Entry<String, List<MyAlbumDetailsItemBean>> entry : map.entrySet()) {
                detailsBeanList.add(new MyAlbumDetailsBean(entry.getKey(), entry.getValue()));
            }

            Collections.sort(detailsBeanList, new ItemComparator(0));
            adapter.setList(detailsBeanList);

            // Shows the list or the empty-state text, and records whether the album has data for
            // the edit button.
            mDataBinding.rvAlbumDetails.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
            isHaveData = true;
        } else {
            mDataBinding.rvAlbumDetails.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            isHaveData = false;
        }
    }

    //相册信息界面
    private void infoAlbum(String s) {
        // Glide loads the image from its file path into the dialog preview.
        Glide.with(this)
                .load(s)
                .into(dialogImg);

        dialogName1.setText(FileUtils.getFileName(s));
        dialogName2.setText(FileUtils.getFileName(s));
        dialogDesc.setText(FileUtils.getSize(s));
        dialogSize.setText(FileUtils.getSize(s));
        dialogFormat.setText(FileUtils.getFileExtension(s));
        dialogLocation.setText(s);

        long time = FileUtils.getFileLastModified(s);
        // The last-modified time in milliseconds is shown as year/month/day hour:minute.
        dialogUpdate.setText(TimeUtils.millis2String(time, "yyyy/MM/dd HH:mm"));

        myInfoDialog.show();
    }

}
