/*
 * Lists the files in the app's myRecord folder as a two-column grid, plays a tapped one in
 * PlayActivity, and can delete them all after confirmation. getRecord fills the adapter and
 * switches between the grid and an empty view, recording in isHaveData whether anything exists.
 * The delete button opens the confirmation dialog only when that flag is set. Confirming clears
 * the folder, shows a deleting dialog and posts an ActivityRunnable built with 20 one second
 * later; refreshRecord lets such helpers call getRecord again.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Record2Adapter;
import flc.ast.databinding.ActivityPlayRecordBinding;

import java.io.File;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class PlayRecordActivity extends BaseAc<ActivityPlayRecordBinding> {

    /**
     * Set by each getRecord call; while false, tapping delete does nothing, so the dialog never
     * opens over an empty grid.
     */
    private boolean isHaveData = false;

    private Record2Adapter recordAdapter;

    /**
     * Built once in initView and reused for every delete request; its Cancel and Confirm buttons
     * report to this activity's onClickCallback.
     */
    private Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_play_record;
    }

    private void deleteDialog () {
        myDeleteDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_record, null);
        myDeleteDialog.setContentView(inflate);

        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 80% of the screen width, so a 1080-pixel-wide display gives an
        // 864-pixel dialog.
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);

        TextView tvCancel = (TextView) inflate.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) inflate.findViewById(R.id.tvConfirm);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        TextView tvDeleteTitle = (TextView) inflate.findViewById(R.id.tvDeleteTitle);
        TextView tvDeleteContent = (TextView) inflate.findViewById(R.id.tvDeleteContent);
        tvDeleteTitle.setText(R.string.record_delete_title);
        tvDeleteContent.setText(R.string.dialog_delete_hint);
    }

    private void deleteRecord() {
        showDialog(getString(R.string.deleting));
        // Removes everything inside myRecord but keeps the folder itself, so later listings return
        // an empty list.
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getExternalAppFilesPath() + "/myRecord"));
        // The grid is not reloaded here; the runnable runs one second later on this thread's
        // looper.
        new Handler().postDelayed(new ActivityRunnable(this, 20), 1000);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mDataBinding.ivPlayRecordBack.setOnClickListener(new ActivityClickListener(this,15));
        mDataBinding.tvRecordDelete.setOnClickListener(this);
        mDataBinding.rvRecordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new Record2Adapter();
        mDataBinding.rvRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        deleteDialog();
    }

    @Override
    public void initData() {
        getRecord();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvRecordDelete:
                if (!isHaveData)return;
                myDeleteDialog.show();
                break;
            // Cancel and Confirm are matched here because the dialog's buttons share this activity
            // as their listener.
            case R.id.tvCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvConfirm:
                myDeleteDialog.dismiss();
                deleteRecord();
                break;
        }
    }

    // Lets the helper tasks reload the record list
    public static void refreshRecord(PlayRecordActivity activity) {
        activity.getRecord();
    }

    private void getRecord() {
        List<File> files = FileUtils.listFilesInDir(PathUtils.getExternalAppFilesPath() + "/myRecord");
        // When the folder is empty, the adapter keeps its old list; it is only hidden behind the
        // empty view.
        if (files.size() > 0) {
            recordAdapter.setList(files);
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.noDataView.setVisibility(View.GONE);
            isHaveData = true;
        } else {
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
            isHaveData = false;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The path is placed in PlayActivity's static field before startActivity, so it is set
        // when that screen is created.
        PlayActivity.videoPlayUrl = recordAdapter.getItem(position).getPath();
        startActivity(PlayActivity.class);
    }
}
