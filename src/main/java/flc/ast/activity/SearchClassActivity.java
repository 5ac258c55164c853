/*
 * Searches the files in the app's myClass folder by name and lists the matches with a
 * ClassAdapter. The query sits in the static keyText, which initData puts back into the search
 * box. The search button saves a non-empty query, shows a dialog and posts an ActivityRunnable
 * built with 22 one second later. getData, run from onResume and refreshData, keeps files whose
 * names contain the query. A tapped match opens FolderActivity through its static folderPath.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ClassAdapter;
import flc.ast.bean.MyClassBean;
import flc.ast.databinding.ActivitySearchClassBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class SearchClassActivity extends BaseAc<ActivitySearchClassBinding> {

    /**
     * Shared by all instances through a static field; an empty value makes getData a no-op.
     */
    public static String keyText = "";

    private ClassAdapter classAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search_class;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mDataBinding.ivSearchBack.setOnClickListener(new ActivityClickListener(this,17));
        mDataBinding.ivSearchBtn.setOnClickListener(this);
        mDataBinding.rvSearchList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        classAdapter = new ClassAdapter();
        mDataBinding.rvSearchList.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
        // Items are marked editable, unlike a plain listing.
        classAdapter.editable = true;
    }

    @Override
    public void initData() {
        mDataBinding.etSearch.setText(keyText);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSearchClassBtn) {
            keyText = mDataBinding.etSearch.getText().toString();
            // Empty input shows a toast, and no dialog or delayed task is started.
            if (TextUtils.isEmpty(keyText)) {
                ToastUtils.showShort(R.string.search_hint1);
                return;
            }
            showDialog(getString(R.string.search_now));
            new Handler().postDelayed(new ActivityRunnable(this, 22), 1000);
        }
    }

    // Lets the helper tasks rerun the search
    public static void refreshData(SearchClassActivity activity) {
        activity.getData();
    }

    private void getData() {
        // Returning early keeps whatever list and empty view are already showing.
        if (TextUtils.isEmpty(keyText)) return;
        List<File> files = FileUtils.listFilesInDir(PathUtils.getExternalAppFilesPath() + "/myClass");
        if (files.size() > 0) {
            List<MyClassBean> classBeans = new ArrayList<>();
            for (File file : files) {
                // Substring test on the name only, case-sensitive: the query art matches
                // smart_class but not Art.
                if (file.getName().contains(keyText)) {
                    classBeans.add(new MyClassBean(file.getName(), file.getPath()));
                }
            }
            // A folder with files but no match shows the empty view, the same as an empty folder.
            if (classBeans.size() > 0) {
                classAdapter.setList(classBeans);
                mDataBinding.rvSearchList.setVisibility(View.VISIBLE);
                mDataBinding.noDataView.setVisibility(View.GONE);
            } else {
                mDataBinding.rvSearchList.setVisibility(View.GONE);
                mDataBinding.noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.rvSearchList.setVisibility(View.GONE);
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // folderPath is set before the start call so the folder screen has it when it opens.
        FolderActivity.folderPath = classAdapter.getItem(position).path;
        startActivity(FolderActivity.class);
    }

}
