/*
 * Shows the user's albums as folders on disk and starts their creation, renaming and deletion.
 * initData creates the public and private root directories under the app's external files path;
 * initView wires click listeners, the album list and three reusable dialogs; onResume relists the
 * public root into the adapter. Page and dialog clicks all arrive in onClickCallback, and item
 * taps in onItemClickCallback, which in edit mode moves a single check mark and records the chosen
 * path in selAlbum. Creation, rename and delete show a progress dialog and hand the fragment to a
 * task run through RxUtil, while static helpers expose the target path, the selected album, reload
 * and edit exit to code outside the class.
 */
package flc.ast.fragment;

import app.task.AlbumEditTask;
import app.task.CreateAlbumTask;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.PasswordActivity;
import flc.ast.activity.SearchAlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.FragmentAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class AlbumFragment extends BaseNoModelFragment<FragmentAlbumBinding>
{
    /**
     * Directory in which a new album is to be created, set to the public or private root when the
     * user picks an add-menu option and read back through getAlbumPath; empty until then.
     */
    private String myAlbumPath = "";//文件路径
    /**
     * Adapter index of the checked album in edit mode; reset to 0 on leaving edit mode, and used
     * to uncheck the previous item when another is tapped.
     */
    private int oldPosition = 0;//选中相册编号
    /**
     * Full path of the checked album; empty means none is selected, and the rename and delete
     * buttons then do nothing.
     */
    private String selAlbum = "";//选中相册名称
    private AlbumAdapter albumAdapter;
    /**
     * While true, item taps change the selection instead of opening an album, and the search,
     * password and add-menu buttons are ignored.
     */
    private boolean isEdit = false;
    /**
     * Tracks whether the add menu is shown, so ivAddMenu can toggle it; picking an option resets
     * it to false.
     */
    private boolean isShow = false;
    private Dialog myAddDialog;
    private Dialog myRenameDialog;
    private TextView dialogTitle;
    private EditText dialogText;
    private EditText dialogRename;
    private Dialog myDeleteDialog;

    @Override
    public void initData()
    {
        //创建公开和私密相册目录
        initAlbum("/myPublic");
        initAlbum("/myPrivacy");
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivPassword.setOnClickListener(this);
        mDataBinding.tvAddPublic.setOnClickListener(this);
        mDataBinding.tvAddPrivate.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(albumAdapter);

        // Only these two child views report clicks; onItemClickCallback tells them apart by id
        // when not in edit mode.
        albumAdapter.addChildClickViewIds(R.id.clDetails, R.id.ivEdit);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        // Points the adapter at the same public root that getData lists.
        albumAdapter.dirPath = PathUtils.getExternalAppFilesPath() + "/myPublic";

        //创建文件夹
        addDialog();
        //重命名
        renameDialog();
        //删除
        deleteDialog();
    }

    /**
     * 初始化相册
     */
    private void initAlbum(String string)
    {
        // mkdir creates only the last path segment, so this relies on the external app files
        // directory already existing; an existing directory is left untouched.
        File file = new File(PathUtils.getExternalAppFilesPath() + string);
        if (!file.exists())
        {
            file.mkdir();
        }
    }

    //新建相册对话框
    private void addDialog()
    {
        //构建弹框
        myAddDialog = new Dialog(mContext, R.style.CommonDialog);
        @SuppressLint("InflateParams")
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(inflate);
        //获取窗口并配置
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dialog width is 80% of the screen width, truncated to int: a 1080-pixel-wide screen
        // gives 864 pixels. The rename and delete dialogs use the same sizing.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(layoutParams);
        // The title and name field are kept in fields because this one dialog serves both public
        // and private creation; each opening resets the text and the title.
        dialogTitle = inflate.findViewById(R.id.tvDialogName);
        dialogText = inflate.findViewById(R.id.et_count_name);
        ImageView ivClear = inflate.findViewById(R.id.ivClear);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogCancel);
        TextView tvSure = inflate.findViewById(R.id.tvDialogAdd);
        ivClear.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    //重命名
    private void renameDialog()
    {
        //构建弹框
        myRenameDialog = new Dialog(mContext, R.style.CommonDialog);
        @SuppressLint("InflateParams")
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        //获取窗口并配置
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(layoutParams);
        // Kept as a field so the confirm handler can read the new name and the rename button can
        // clear it before showing.
        dialogRename = inflate.findViewById(R.id.etRename);
        ImageView ivClear = inflate.findViewById(R.id.ivClearRename);
        TextView tvCancel = inflate.findViewById(R.id.tvRenameCancel);
        TextView tvSure = inflate.findViewById(R.id.tvRenameSure);
        ivClear.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    //删除
    private void deleteDialog()
    {
        //构建弹框
        myDeleteDialog = new Dialog(mContext, R.style.CommonDialog);
        @SuppressLint("InflateParams")
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        //获取窗口并配置
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(layoutParams);
        // The delete dialog takes no input; its confirm button calls editAlbum with an empty name
        // and the delete flag.
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        TextView tvSure = inflate.findViewById(R.id.tvDeleteSure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view)
    {
        // One handler serves the page buttons and all three dialogs, since each registered this
        // fragment as its listener.
        switch (view.getId())
        {
            //取消添加
            case R.id.tvDialogCancel:
                myAddDialog.dismiss();
                break;
            //确认添加
            case R.id.tvDialogAdd:
                String text = dialogText.getText().toString();
                // An empty name shows a toast and returns with the dialog still open; only the
                // length is checked, so a name of spaces passes.
                if (TextUtils.isEmpty(text))
                {
                    ToastUtils.showShort(R.string.name_empty);
                    return;
                }
                // The dialog closes before the task starts, and the name is used as typed.
                myAddDialog.dismiss();
                createFile(text);
                break;
            case R.id.ivClear:
                dialogText.setText("");
                break;
            case R.id.tvRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvRenameSure:
                String text2 = dialogRename.getText().toString();
                if (TextUtils.isEmpty(text2))
                {
                    ToastUtils.showShort(R.string.name_empty);
                    return;
                }
                myRenameDialog.dismiss();
                editAlbum(text2, false);
                break;
            case R.id.ivClearRename:
                dialogRename.setText("");
                break;
            case R.id.tvCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDeleteSure:
                myDeleteDialog.dismiss();
                editAlbum("", true);
                break;
            // Rename and delete need a selected album, which is set only in edit mode; the rename
            // field is cleared so an earlier name is not shown again.
            case R.id.tvRenameAlbum:
                if (TextUtils.isEmpty(selAlbum)) return;
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDeleteAlbum:
                if (TextUtils.isEmpty(selAlbum)) return;
                myDeleteDialog.show();
                break;
            case R.id.ivPassword:
                if (isEdit)
                {
                    return;
                }
                startActivity(PasswordActivity.class);
                break;
            case R.id.ivSearchAlbum:
                if (isEdit)
                {
                    return;
                }
                // The query is handed over in a static field set before the activity starts.
                SearchAlbumActivity.keyText = mDataBinding.etSearch.getText().toString();
                startActivity(SearchAlbumActivity.class);
                break;
            //展开或收起新建菜单
            case R.id.ivAddMenu:
                if (isEdit)
                {
                    return;
                }
                // Each tap flips the menu between visible and gone.
                isShow = !isShow;
                mDataBinding.llAddMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            //创建公开相册
            case R.id.tvAddPublic:
                isShow = false;
                mDataBinding.llAddMenu.setVisibility(View.GONE);
                dialogTitle.setText(R.string.album_new_public);
                // Sets the target directory for the next creation; getAlbumPath returns this
                // value.
                myAlbumPath = PathUtils.getExternalAppFilesPath() + "/myPublic";
                dialogText.setText("");
                myAddDialog.show();
                break;
            //创建私护相册
            case R.id.tvAddPrivate:
                isShow = false;
                mDataBinding.llAddMenu.setVisibility(View.GONE);
                dialogTitle.setText(R.string.album_new_private);
                // Same as the public option except for the title and the private root directory.
                myAlbumPath = PathUtils.getExternalAppFilesPath() + "/myPrivacy";
                dialogText.setText("");
                myAddDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // In edit mode a tap only changes the selection: tapping the checked album leaves edit
        // mode, and tapping another moves the single check. With item 2 checked, tapping item 5
        // unchecks 2, sets oldPosition to 5 and makes selAlbum the path of item 5.
        if (isEdit)
        {
            MyAlbumBean albumBean = (MyAlbumBean) albumAdapter.getItem(position);
            if (albumBean.checked)
            {
                cancelEdit();
            }
            else
            {
                ((MyAlbumBean) albumAdapter.getItem(oldPosition)).checked = false;
                // Each changed row is refreshed on its own instead of redrawing the whole list.
                albumAdapter.notifyItemChanged(oldPosition);

                oldPosition = position;
                ((MyAlbumBean) albumAdapter.getItem(position)).checked = true;
                albumAdapter.notifyItemChanged(position);
                selAlbum = ((MyAlbumBean) albumAdapter.getItem(position)).path;
            }
            return;
        }
        // Outside edit mode the clicked view decides: the edit icon enters edit mode with this
        // album checked, and the details area opens it.
        switch (view.getId())
        {
            case R.id.ivEdit:
                //进入编辑模式
                startEdit(position);
                break;
            //跳转相册详情界面
            case R.id.clDetails:
                // The album path is passed through a static field set before the activity starts.
                AlbumDetailsActivity.albumPath = ((MyAlbumBean) albumAdapter.getItem(position)).path;
                startActivity(AlbumDetailsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors let outside code read the creation target and the selected album, relist
     * the albums and leave edit mode without touching private members.
     */
    public static String getAlbumPath(AlbumFragment fragment)
    {
        return fragment.myAlbumPath;
    }

    public static String getSelAlbum(AlbumFragment fragment)
    {
        return fragment.selAlbum;
    }

    public static void reloadData(AlbumFragment fragment)
    {
        fragment.getData();
    }

    public static void cancelEditOf(AlbumFragment fragment)
    {
        fragment.cancelEdit();
    }

    private void getData()
    {
        // Every entry of the public root becomes an album with its name and path; the private root
        // is not listed here.
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getExternalAppFilesPath() + "/myPublic");
        // With no entries the list is hidden and the empty label shown; the adapter's list is left
        // as it was.
        if (fileList.size() > 0)
        {
            List<MyAlbumBean> recordList = new ArrayList<>();
            for (File file : fileList)
            {
                String FolderName = file.getName(); //文件夹名称
                String FolderPath = file.getPath(); //文件夹路径
                recordList.add(new MyAlbumBean(FolderName, FolderPath));
            }
            albumAdapter.setList(recordList);
            mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            mDataBinding.tvEmpty.setVisibility(View.GONE);
        }
        else
        {
            mDataBinding.rvAlbum.setVisibility(View.GONE);
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each return to the page clears the search box and rereads the directory, so album
        // changes made meanwhile show up.
        mDataBinding.etSearch.setText("");
        getData();
    }

    /**
     * 进入编辑模式
     */
    private void startEdit(int position)
    {
        // Needs position to be a valid adapter index; it checks that item, shows the edit bar,
        // records index and path, then broadcasts IS_SHOW_TAB false.
        isEdit = true;
        mDataBinding.llEditBar.setVisibility(View.VISIBLE);
        oldPosition = position;
        ((MyAlbumBean) albumAdapter.getItem(position)).checked = true;
        albumAdapter.notifyItemChanged(position);
        selAlbum = ((MyAlbumBean) albumAdapter.getItem(position)).path;
        //需要去调整控制主页下方布局
        setBroadcast(false);
    }

    /**
     * 取消编辑模式
     */
    private void cancelEdit()
    {
        // Clears every check rather than only oldPosition, so no stale mark survives, then
        // broadcasts IS_SHOW_TAB true.
        isEdit = false;
        mDataBinding.llEditBar.setVisibility(View.GONE);
        selAlbum = "";
        oldPosition = 0;
        for (MyAlbumBean albumBean : albumAdapter.getValidData())
        {
            albumBean.checked = false;
        }
        albumAdapter.notifyDataSetChanged();
        //需要去调整控制主页下方布局
        setBroadcast(true);
    }

    private void setBroadcast(boolean isShow)
    {
        // Broadcasts action ACTION_MODE with the boolean extra IS_SHOW_TAB: false on entering edit
        // mode, true on leaving it.
        Intent intent = new Intent("ACTION_MODE");
        intent.putExtra("IS_SHOW_TAB", isShow);
        mContext.sendBroadcast(intent);
    }

    /**
     * 编辑相册（重命名或删除）
     *
     * @param isDelete 是否删除 true 删除
     */
    private void editAlbum(String folderName, boolean isDelete)
    {
        // The progress text matches the operation, then AlbumEditTask receives the fragment, the
        // flag and the new name, which is empty for a delete.
        showDialog(getString(isDelete ? R.string.deleting : R.string.renaming));
        RxUtil.create(new AlbumEditTask(this, isDelete, folderName));
    }

    /**
     * 创建文件
     */
    private void createFile(String input)
    {
        showDialog(getString(R.string.adding));
        // CreateAlbumTask receives the fragment and the typed name; the target directory is
        // reachable through getAlbumPath.
        RxUtil.create(new CreateAlbumTask(this, input));
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_album;
    }

    @Override
    public int getPageType()
    {
        return 2;
    }
}
