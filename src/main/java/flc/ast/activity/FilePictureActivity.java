/*
 * Shows the picture album or the video album, chosen by the static isVideo flag, and lets the user
 * select items to share, delete or move into a class folder. Loading waits for the media
 * permission: getPermission hands over LoadDataCallback, whose onGranted reaches getData, and
 * getData starts LoadPicturesCallback through RxUtil. Deleting first asks for manage-storage
 * access through DeleteAlbumCallback. Moving starts PictureCopyCallback once a target folder is
 * picked in the move dialog. The static accessors at the end expose the adapter, the selection
 * list, the target path and the edit and data state to other classes in the package.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumDetailsAdapter;
import flc.ast.adapter.MoveAdapter;
import flc.ast.bean.MyAlbumDetailsBean;
import flc.ast.bean.MyAlbumDetailsItemBean;
import flc.ast.bean.MyClassBean;
import flc.ast.databinding.ActivityFilePictureBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class FilePictureActivity extends BaseAc<ActivityFilePictureBinding> {

    /**
     * Static and read in initData, so it must hold the wanted value before this activity starts.
     * It picks the title and the share MIME type, and decides whether the move action and the
     * class folders are offered.
     */
    public static boolean isVideo;
    /**
     * Paths of the selected items. Share, delete and move act on this list and cancelEdit empties
     * it. Other classes get the live list through getListSel.
     */
    private List<String> listSel = new ArrayList<>();
    private boolean isEdit = false;
    /**
     * Changes only through setHaveData; until it is true, the edit button does nothing.
     */
    private boolean isHaveData = false;
    private MoveAdapter moveAdapter;
    private Dialog myMoveDialog;
    private Dialog myDeleteDialog;
    /**
     * Index of the folder last checked in the move dialog. It starts at 0, so the first tap
     * unchecks row 0 before it checks the tapped row.
     */
    private int oldPosition = 0;
    /**
     * Path of the chosen target folder. Empty means none is chosen, and the move confirm button is
     * ignored while it stays empty.
     */
    private String selFilePath = "";
    /**
     * True only when getClassData found at least one class folder; otherwise a tip is shown
     * instead of the move dialog.
     */
    private boolean isMoveData = false;
    private AlbumDetailsAdapter detailsAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_file_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new ActivityClickListener(this, 8));
        mDataBinding.ivAlbumEdit.setOnClickListener(this);
        mDataBinding.tvMoveDialog.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvAlbumDelete.setOnClickListener(this);

        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        detailsAdapter = new AlbumDetailsAdapter();
        mDataBinding.rvAlbum.setAdapter(detailsAdapter);
        detailsAdapter.callback = new ActivityCallbacks(this, 2);

        // Both dialogs are built once here and later only shown or dismissed. moveDialog also
        // creates moveAdapter, which getClassData needs in order to fill it.
        moveDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        if (isVideo) {
            mDataBinding.tvTitle.setText(R.string.video_album);
            mDataBinding.tvMoveDialog.setVisibility(View.VISIBLE);
            getClassData();
        } else {
            mDataBinding.tvTitle.setText(R.string.picture_album);
            mDataBinding.tvMoveDialog.setVisibility(View.GONE);
        }

        // Permission is requested in both modes, and the list loads only after it is granted.
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAlbumEdit:
                // The edit button toggles. Entering shows the action bar and makes items
                // selectable, and a second tap calls cancelEdit.
                if (!isHaveData) {
                    return;
                }
                if (isEdit) {
                    cancelEdit();
                } else {
                    mDataBinding.llAlbumEdit.setVisibility(View.VISIBLE);
                    isEdit = true;
                    detailsAdapter.selectable = true;
                    detailsAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDeleteSure:
                myDeleteDialog.dismiss();
                deleteAlbum();
                break;
            case R.id.tvAlbumDelete:
                // Delete, move and share each return silently when nothing is selected.
                if (listSel.size() == 0) {
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvMoveDialog:
                if (listSel.size() == 0) {
                    return;
                }
                // In video mode with no class folders a tip is shown instead of the dialog. In
                // picture mode this button is hidden.
                if (!isMoveData) {
                    ToastUtils.showShort(R.string.no_folder_tip);
                    return;
                }
                myMoveDialog.show();
                break;
            case R.id.tvMoveCancel:
                myMoveDialog.dismiss();
                break;
            case R.id.tvMoveSure:
                // Confirm keeps the dialog open until a target folder has been tapped.
                if (TextUtils.isEmpty(selFilePath)) {
                    return;
                }
                myMoveDialog.dismiss();
                moveAlbum();
                break;
            case R.id.tvPictureShare:
                if (listSel.size() == 0) {
                    return;
                }
                shareAlbum();
                break;
        }
    }

    private void getData() {
        RxUtil.create(new LoadPicturesCallback(this));
    }

    private void shareAlbum() {
        ArrayList<Uri> uriList = new ArrayList<>();
        for (String path : listSel) {
            uriList.add(UriUtil.path2Uri(mContext, path));
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        intent.setType(isVideo ? "video/*" : "image/*");
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Shows the moving progress dialog, then runs PictureCopyCallback through RxUtil.
     */
    private void moveAlbum() {
        showDialog(getString(R.string.moving));

        RxUtil.create(new PictureCopyCallback(this));
    }

    /**
     * Deleting needs manage-external-storage access. The progress dialog and the delete job start
     * only in DeleteAlbumCallback.onGranted.
     */
    private void deleteAlbum() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.manage_permission_desc))
            .callback(new DeleteAlbumCallback(this))
            .request();
    }

    /**
     * Leaves edit mode: hides the action bar, empties listSel, and unchecks every item in every
     * group of the adapter, then redraws with selection off. Groups whose items list is null or
     * empty are skipped.
     */
    private void cancelEdit() {
        mDataBinding.llAlbumEdit.setVisibility(View.GONE);
        listSel.clear();
        isEdit = false;
        for (MyAlbumDetailsBean myAlbumDetailsBean : detailsAdapter.getValidData()) {
            List<MyAlbumDetailsItemBean> myAlbumDetailsItemBeanList = myAlbumDetailsBean.items;
            if (myAlbumDetailsItemBeanList != null && myAlbumDetailsItemBeanList.size() > 0) {
                for (MyAlbumDetailsItemBean myAlbumDetailsItemBeanNew : myAlbumDetailsBean.items) {
                    myAlbumDetailsItemBeanNew.checked = false;
                }
            }
        }
        detailsAdapter.selectable = false;
        detailsAdapter.notifyDataSetChanged();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.scan_permission_desc))
            .callback(new LoadDataCallback(this)).request();
    }

    /**
     * Builds the reusable move dialog, centred and 80% of the screen width; a 1080 px wide screen
     * gives 864 px. Taps on its folder rows reach onItemClickCallback, and its cancel and confirm
     * buttons reach onClickCallback.
     */
    private void moveDialog() {
        myMoveDialog = new Dialog(mContext, R.style.BaseDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_list, null);
        myMoveDialog.setContentView(dialogView);
        Window dialogWindow = myMoveDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);

        RecyclerView rvAddClass = dialogView.findViewById(R.id.rvAddClass);
        rvAddClass.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        moveAdapter = new MoveAdapter();
        rvAddClass.setAdapter(moveAdapter);
        moveAdapter.setOnItemClickListener(this);

        TextView tvMoveCancel = dialogView.findViewById(R.id.tvMoveCancel);
        TextView tvMoveSure = dialogView.findViewById(R.id.tvMoveSure);
        tvMoveCancel.setOnClickListener(this);
        tvMoveSure.setOnClickListener(this);
    }

    /**
     * Sized like the move dialog. Its confirm button dismisses the dialog and then starts
     * deleteAlbum through onClickCallback.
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
     * Each entry of the myClass folder under the app's external files path becomes a MyClassBean
     * holding its name and path. When the folder is empty, only isMoveData is cleared and
     * moveAdapter keeps its old list.
     */
    private void getClassData() {
        List<File> fileList = FileUtils.listFilesInDir(com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath() + "/myClass");
        if (fileList.size() > 0) {
            List<MyClassBean> myClassBeanList = new ArrayList<>();
            for (File file : fileList) {
                MyClassBean myClassBean = new MyClassBean(file.getName(), file.getPath());
                myClassBeanList.add(myClassBean);
            }
            moveAdapter.setList(myClassBeanList);
            isMoveData = true;
        } else {
            isMoveData = false;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Only taps in the move dialog are handled; the adapter is matched by identity. The check
        // moves from oldPosition to the tapped row, so one folder is checked at a time. For
        // example, tapping row 2 after row 0 unchecks row 0, checks row 2 and sets selFilePath to
        // the path of row 2.
        if (baseQuickAdapter == moveAdapter) {
            moveAdapter.getItem(oldPosition).checked = false;
            moveAdapter.notifyItemChanged(oldPosition);
            oldPosition = i;
            moveAdapter.getItem(oldPosition).checked = true;
            moveAdapter.notifyItemChanged(oldPosition);
            selFilePath = moveAdapter.getItem(oldPosition).path;
        }
    }

    // Accessors used by the helper classes of this package.
    public static AlbumDetailsAdapter getDetailsAdapter(FilePictureActivity activity) {
        return activity.detailsAdapter;
    }

    public static List<String> getListSel(FilePictureActivity activity) {
        return activity.listSel;
    }

    public static String getSelFilePath(FilePictureActivity activity) {
        return activity.selFilePath;
    }

    public static void setHaveData(FilePictureActivity activity, boolean isHaveData) {
        activity.isHaveData = isHaveData;
    }

    /**
     * finishEdit and loadData let other classes run the private cancelEdit and getData.
     */
    public static void finishEdit(FilePictureActivity activity) {
        activity.cancelEdit();
    }

    public static void loadData(FilePictureActivity activity) {
        activity.getData();
    }

}
