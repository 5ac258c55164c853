/*
 * Lists the entries of the app's external files "myPrivacy" directory as albums, lets the user
 * create, rename or delete one through three prebuilt dialogs, and opens a tapped album in
 * AlbumDetailsActivity. The activity is the click listener for its own buttons, the dialog buttons
 * and the adapter, so taps land in onClickCallback or onItemClickCallback and are told apart by
 * view id. Edit mode is shared state in isEdit, oldPosition and selAlbum: startEdit checks one row
 * and records its path, later item taps move the check, and cancelEdit clears all three. Creating,
 * renaming and deleting run as background tasks that reach this state through the static accessors
 * at the bottom.
 */
package flc.ast.activity;

import android.app.Dialog;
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityAlbumPrivacyBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class AlbumPrivacyActivity extends BaseAc<ActivityAlbumPrivacyBinding> {

    private AlbumAdapter albumAdapter;
    /**
     * Row that is currently checked in edit mode; it only has meaning while isEdit is true, and
     * cancelEdit resets it to 0.
     */
    private int oldPosition = 0;
    /**
     * Path of the checked album; while it is empty, the rename and delete buttons do nothing.
     */
    private String selAlbum = "";
    /**
     * Each dialog is built once in initView and then only shown or dismissed from onClickCallback.
     */
    private Dialog myAddDialog, myRenameDialog, myDeleteDialog;
    /**
     * Name field of the add dialog; it is cleared every time the dialog opens.
     */
    private EditText dialogText;
    private EditText dialogRename;

    /**
     * Set by getData; while it is false the edit toggle is ignored, so startEdit(0) is not reached
     * from the toggle with no albums listed.
     */
    private boolean isHaveData = false;
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_album_privacy;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPrivacyBack.setOnClickListener(new ActivityClickListener(this, 1));
        mDataBinding.ivPrivacyEdit.setOnClickListener(this);
        mDataBinding.ivPrivacyAdd.setOnClickListener(this);
        mDataBinding.clRename.setOnClickListener(this);
        mDataBinding.clDelete.setOnClickListener(this);
        mDataBinding.rvPrivacy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvPrivacy.setAdapter(albumAdapter);

        // Only these two child ids produce child clicks, and the switch in onItemClickCallback
        // matches exactly these two.
        albumAdapter.addChildClickViewIds(R.id.clDetails, R.id.ivEdit);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        // This must name the same directory that getData lists; both build it from the external
        // app files path plus "/myPrivacy".
        albumAdapter.dirPath = com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath() + "/myPrivacy";

        // The dialogs and their EditText fields must exist before any click, because
        // onClickCallback shows them and reads the fields directly.
        addDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ivPrivacyAdd:
                // Clearing first means an earlier, cancelled entry does not reappear when the
                // dialog reopens.
                dialogText.setText("");
                myAddDialog.show();
                break;
            case R.id.ivClear:
                dialogText.setText("");
                break;
            case R.id.ivClearRename:
                dialogRename.setText("");
                break;
            case R.id.tvDialogCancel:
                myAddDialog.dismiss();
                break;
            case R.id.tvDialogAdd:
                String name = dialogText.getText().toString();
                // TextUtils.isEmpty only rejects null or zero length, so an empty name keeps the
                // dialog open with a toast, while a name of only spaces is accepted.
                if (TextUtils.isEmpty(name)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.input_tip);
                    break;
                }
                myAddDialog.dismiss();
                createFile(name);
                break;
            case R.id.ivPrivacyEdit:
                // This is a toggle: it is ignored with no albums, turns edit mode off when it is
                // on, and otherwise turns it on with the first row (index 0) checked.
                if (!isHaveData) break;
                if (isEdit) {
                    cancelEdit();
                } else {
                    startEdit(0);
                }
                break;
            case R.id.clRename:
                // A selection exists only after startEdit or an item tap in edit mode, so rename
                // does nothing outside edit mode.
                if (TextUtils.isEmpty(selAlbum)) break;
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvRenameSure:
                String newName = dialogRename.getText().toString();
                if (TextUtils.isEmpty(newName)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.input_tip);
                    break;
                }
                myRenameDialog.dismiss();
                editAlbum(newName, false);
                break;
            case R.id.clDelete:
                if (TextUtils.isEmpty(selAlbum)) break;
                myDeleteDialog.show();
                break;
            case R.id.tvCancelDelete:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvSureDelete:
                myDeleteDialog.dismiss();
                // Delete reuses editAlbum with isDelete true and an empty name, so the loading
                // text becomes the delete message.
                editAlbum("", true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the list reflect directory changes made while another
        // screen was in front.
        getData();
    }

    private void getData() {
        // Each entry becomes one row built from its name and path; for example, entries "A" and
        // "B" give two rows named A and B.
        List<File> files = com.blankj.utilcode.util.FileUtils.listFilesInDir(com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath() + "/myPrivacy");
        if (files.size() > 0) {
            List<MyAlbumBean> dataList = new ArrayList<>();
            for (File file : files) {
                dataList.add(new MyAlbumBean(file.getName(), file.getPath()));
            }
            albumAdapter.setList(dataList);
            mDataBinding.rvPrivacy.setVisibility(View.VISIBLE);
            mDataBinding.tvPrivacyEmpty.setVisibility(View.GONE);
            isHaveData = true;
        } else {
            // With no entries the list is hidden and the empty text is shown; isHaveData false
            // then turns off the edit toggle.
            mDataBinding.rvPrivacy.setVisibility(View.GONE);
            mDataBinding.tvPrivacyEmpty.setVisibility(View.VISIBLE);
            isHaveData = false;
        }
    }

    /**
     * Leaves edit mode: it shows the add button again, hides the rename/delete bar and clears the
     * selection. Every row is unchecked and the whole list is refreshed, since the checked row is
     * not tracked separately.
     */
    private void cancelEdit() {
        isEdit = false;
        mDataBinding.ivPrivacyAdd.setVisibility(View.VISIBLE);
        mDataBinding.llPrivacyEdit.setVisibility(View.GONE);
        selAlbum = "";
        oldPosition = 0;
        for (MyAlbumBean albumBean : albumAdapter.getValidData()) {
            albumBean.checked = false;
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Enters edit mode with the row at position checked; position must be a valid adapter index.
     * Its path goes into selAlbum so rename and delete know their target.
     */
    private void startEdit(int position) {
        isEdit = true;
        mDataBinding.ivPrivacyAdd.setVisibility(View.GONE);
        mDataBinding.llPrivacyEdit.setVisibility(View.VISIBLE);
        oldPosition = position;
        albumAdapter.getItem(oldPosition).checked = true;
        albumAdapter.notifyItemChanged(oldPosition);
        selAlbum = albumAdapter.getItem(position).path;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode, taps select instead of opening. Tapping the checked row leaves edit mode.
        // Tapping another row moves the check: with row 2 checked and row 5 tapped, row 2 is
        // unchecked, oldPosition becomes 5, row 5 is checked and selAlbum takes row 5's path.
        if (isEdit) {
            if (albumAdapter.getItem(position).checked) {
                cancelEdit();
                return;
            }
            albumAdapter.getItem(oldPosition).checked = false;
            albumAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            albumAdapter.getItem(oldPosition).checked = true;
            albumAdapter.notifyItemChanged(oldPosition);
            selAlbum = albumAdapter.getItem(position).path;
            return;
        }
        // Outside edit mode the tapped child view decides: the details area opens the album, and
        // the edit icon enters edit mode on that row.
        switch (view.getId()) {
            case R.id.clDetails:
                // The album path is handed over through a static field, so it must be set before
                // the activity starts.
                AlbumDetailsActivity.albumPath = albumAdapter.getItem(position).path;
                startActivity(AlbumDetailsActivity.class);
                break;
            case R.id.ivEdit:
                startEdit(position);
                break;
        }
    }

    /**
     * Builds the add dialog centred at 80% of the screen width; on a 1080 px wide screen that is
     * 864 px. Its clear, cancel and add buttons all route to onClickCallback.
     */
    private void addDialog() {
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(inflate);
        Window dialogWindow = myAddDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        TextView tvDialogName = inflate.findViewById(R.id.tvDialogName);
        tvDialogName.setText(R.string.new_album);

        dialogText = inflate.findViewById(R.id.et_count_name);

        ImageView ivClear = inflate.findViewById(R.id.ivClear);

        TextView tvDialogCancel = inflate.findViewById(R.id.tvDialogCancel);
        TextView tvDialogAdd = inflate.findViewById(R.id.tvDialogAdd);

        ivClear.setOnClickListener(this);
        tvDialogCancel.setOnClickListener(this);
        tvDialogAdd.setOnClickListener(this);
    }

    /**
     * Builds the rename dialog with the same centring and 80% width; its clear, cancel and confirm
     * buttons route to onClickCallback.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        dialogRename = inflate.findViewById(R.id.etRename);

        ImageView ivClearRename = inflate.findViewById(R.id.ivClearRename);

        TextView tvRenameCancel = inflate.findViewById(R.id.tvRenameCancel);
        TextView tvRenameSure = inflate.findViewById(R.id.tvRenameSure);

        ivClearRename.setOnClickListener(this);
        tvRenameCancel.setOnClickListener(this);
        tvRenameSure.setOnClickListener(this);
    }

    /**
     * Builds the delete confirmation dialog the same way; its two buttons route to
     * onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_privacy, null);
        myDeleteDialog.setContentView(inflate);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        TextView tvCancelDelete = inflate.findViewById(R.id.tvCancelDelete);
        TextView tvSureDelete = inflate.findViewById(R.id.tvSureDelete);

        tvCancelDelete.setOnClickListener(this);
        tvSureDelete.setOnClickListener(this);
    }

    private void createFile(String filename) {
        // The loading dialog is shown before CreateAlbumFileTask is handed to RxUtil with this
        // activity and the entered name.
        showDialog(getString(R.string.file_loading));
        RxUtil.create(new CreateAlbumFileTask(this, filename));
    }

    private void editAlbum(String newName, boolean isDelete) {
        // One method serves both rename and delete; isDelete chooses both the loading message and
        // what EditAlbumTask is told to do.
        showDialog(getString(isDelete ? R.string.file_loading_delete : R.string.file_loading_rename));
        RxUtil.create(new EditAlbumTask(this, isDelete, newName));
    }

    // Accessors used by the background task classes.
    public static String getSelAlbum(AlbumPrivacyActivity activity) {
        return activity.selAlbum;
    }

    /**
     * Lets a task leave edit mode, which also clears selAlbum and unchecks all rows.
     */
    public static void exitEdit(AlbumPrivacyActivity activity) {
        activity.cancelEdit();
    }

    /**
     * Lets a task reload the album list from disk through getData.
     */
    public static void refreshData(AlbumPrivacyActivity activity) {
        activity.getData();
    }
}
