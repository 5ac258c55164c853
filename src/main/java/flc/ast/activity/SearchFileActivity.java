/*
 * Searches a fixed list of four folder categories, photo, video, documents and music, by their
 * localized labels and opens the matching browser. initData builds the list, shows it in full and
 * restores the static keyText into the search box. The search button stores a non-empty query and
 * posts an ActivityRunnable built with 23 one second later. getData, run from onResume and
 * refreshData, filters the labels by substring. A tapped label is matched back to its resource to
 * pick the screen.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FolderAdapter;
import flc.ast.databinding.ActivitySearchFileBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class SearchFileActivity extends BaseAc<ActivitySearchFileBinding> {

    /**
     * Static, so the last query is restored when the screen opens again; while it is empty,
     * getData leaves the full list showing.
     */
    public static String keyText = "";

    private FolderAdapter folderAdapter;

    /**
     * Holds all four labels and is never filtered itself; each search builds a new list from it.
     */
    private List<String> list;

    @Override
    public int onCreate() {
        return R.layout.activity_search_file;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mDataBinding.ivSearchBack.setOnClickListener(new ActivityClickListener(this,18));
        mDataBinding.ivSearchBtn.setOnClickListener(this);
        mDataBinding.rvSearchList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        folderAdapter = new FolderAdapter();
        mDataBinding.rvSearchList.setAdapter(folderAdapter);
        folderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The labels come from string resources, so a search matches the text of the current
        // display language.
        list = new ArrayList<>();
        list.add(getString(R.string.folder_photo));
        list.add(getString(R.string.folder_video));
        list.add(getString(R.string.docs));
        list.add(getString(R.string.folder_music));
        // The full list shows first; getData replaces it with the filtered subset once a query
        // exists.
        folderAdapter.setList(list);
        mDataBinding.etSearch.setText(keyText);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSearchFileBtn) {
            keyText = mDataBinding.etSearch.getText().toString();
            if (TextUtils.isEmpty(keyText)) {
                ToastUtils.showShort(R.string.search_hint1);
                return;
            }
            showDialog(getString(R.string.search_now));
            new Handler().postDelayed(new ActivityRunnable(this, 23), 1000);
        }
    }

    // Lets the helper tasks rerun the search
    public static void refreshData(SearchFileActivity activity) {
        activity.getData();
    }

    private void getData() {
        if (TextUtils.isEmpty(keyText)) return;
        List<String> classBeans = new ArrayList<>();
        for (String str : list) {
            // Case-sensitive substring match against each label.
            if (str.contains(keyText)) classBeans.add(str);
        }

        // When no label matches, the list is hidden and the empty view shown instead.
        if (classBeans.size() > 0) {
            folderAdapter.setList(classBeans);
            mDataBinding.rvSearchList.setVisibility(View.VISIBLE);
            mDataBinding.noDataView.setVisibility(View.GONE);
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
        String item = folderAdapter.getItem(position);
        // Dispatch compares the label with the same resources that built the list, so each of the
        // four labels must be distinct.
        if (item.equals(getString(R.string.folder_photo))) {
            // Photos and videos share FilePictureActivity; its static isVideo flag, set before
            // starting, selects which kind it shows.
            FilePictureActivity.isVideo = false;
            startActivity(FilePictureActivity.class);
        } else if (item.equals(getString(R.string.folder_video))) {
            FilePictureActivity.isVideo = true;
            startActivity(FilePictureActivity.class);
        } else if (item.equals(getString(R.string.docs))) {
            startActivity(FileDocumentActivity.class);
        } else if (item.equals(getString(R.string.folder_music))) {
            startActivity(FileMusicActivity.class);
        }
    }
}
