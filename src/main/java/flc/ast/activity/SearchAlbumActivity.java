/*
 * Searches the files in the app's myPublic folder by name and lists the matches as albums. The
 * query is kept in the static keyText, so it outlives this screen and initData writes it back into
 * the search box. The search button stores the query, shows a dialog and posts an ActivityRunnable
 * built with 21 one second later. onResume and refreshData both run getData, which filters by
 * substring and switches between the list and an empty view. Tapping a match opens
 * AlbumDetailsActivity through its static albumPath.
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
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivitySearchAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class SearchAlbumActivity extends BaseAc<ActivitySearchAlbumBinding> {

    /**
     * Static, so the last query carries over to the next instance; while it is empty, getData
     * returns without touching the list.
     */
    public static String keyText = "";

    private AlbumAdapter albumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mDataBinding.ivSearchBack.setOnClickListener(new ActivityClickListener(this,16));
        mDataBinding.ivSearchBtn.setOnClickListener(this);
        mDataBinding.rvSearchList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvSearchList.setAdapter(albumAdapter);
        // Taps on the details area and the edit icon are reported as child clicks, apart from
        // whole-item clicks.
        albumAdapter.addChildClickViewIds(R.id.clDetails, R.id.ivEdit);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        // The adapter is given the folder the albums come from and allowed to offer editing.
        albumAdapter.dirPath = PathUtils.getExternalAppFilesPath() + "/myPublic";
        albumAdapter.editable = true;
    }

    @Override
    public void initData() {
        mDataBinding.etSearch.setText(keyText);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSearchAlbumBtn) {
            keyText = mDataBinding.etSearch.getText().toString();
            // An empty query is refused with a toast, and the previous results stay on screen.
            if (TextUtils.isEmpty(keyText)) {
                ToastUtils.showShort(R.string.search_hint1);
                return;
            }
            showDialog(getString(R.string.search_now));
            new Handler().postDelayed(new ActivityRunnable(this, 21), 1000);
        }
    }

    // Lets the helper tasks rerun the search
    public static void refreshData(SearchAlbumActivity activity) {
        activity.getData();
    }

    private void getData() {
        // With an empty query the list and the empty view keep their current visibility.
        if (TextUtils.isEmpty(keyText)) return;
        List<File> files = FileUtils.listFilesInDir(PathUtils.getExternalAppFilesPath() + "/myPublic");
        if (files.size() > 0) {
            List<MyAlbumBean> albumBeans = new ArrayList<>();
            for (File file : files) {
                // String.contains is case-sensitive, so the query ab matches cab.jpg but not
                // AB.jpg.
                if (file.getName().contains(keyText)) {
                    albumBeans.add(new MyAlbumBean(file.getName(), file.getPath()));
                }
            }
            if (albumBeans.size() > 0) {
                albumAdapter.setList(albumBeans);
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
        // Because the search reruns on every return, results reflect any change made to the folder
        // while another screen was open.
        getData();
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AlbumDetailsActivity.albumPath = albumAdapter.getItem(position).path;
        startActivity(AlbumDetailsActivity.class);
    }

}
