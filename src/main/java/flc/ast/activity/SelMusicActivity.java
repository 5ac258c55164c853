/*
 * Lists audio files for the user to pick and passes the chosen one on to ConvMusicActivity.
 * initData asks for audio permission with a MusicPermissionCallback, and loading itself runs in
 * getData, which starts a LoadAudioCallback through RxUtil. loadData and getMusicAdapter give
 * outside helpers a way to start loading and reach the list. Selecting an item writes its path to
 * ConvMusicActivity.musicPath before opening that screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FileAdapter;
import flc.ast.databinding.ActivitySelMusicBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelMusicActivity extends BaseAc<ActivitySelMusicBinding> {

    private FileAdapter musicAdapter;

    // Lets the helper tasks reach the adapter
    public static FileAdapter getMusicAdapter(SelMusicActivity activity) {
        return activity.musicAdapter;
    }

    // Lets the permission callback start loading
    public static void loadData(SelMusicActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_music;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        // The back image uses its own listener built with 19; item taps go to this activity.
        mDataBinding.imageView.setOnClickListener(new ActivityClickListener(this,19));
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        musicAdapter = new FileAdapter();
        mDataBinding.recycleView.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Loading is not started here directly; it depends on the permission request.
        getPermission();
    }

    private void getData() {
        // The loading work is wrapped in a LoadAudioCallback and handed to RxUtil, and this method
        // returns without waiting for it.
        RxUtil.create(new LoadAudioCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The static field is written before startActivity, so the next screen has the path when
        // it is created.
        ConvMusicActivity.musicPath = musicAdapter.getItem(position).path;
        startActivity(ConvMusicActivity.class);
    }

    private void getPermission() {
        // Uses the library's audio permission name with a localized explanation for the user.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
                .reqPermissionDesc(getString(R.string.audio_permission_desc))
                .callback(new MusicPermissionCallback(this))
                .request();
    }
}
