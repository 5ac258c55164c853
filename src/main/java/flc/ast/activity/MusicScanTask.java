/*
 * Loads every audio item from MediaLoader on a background thread, keeps those whose name contains
 * the keyword, wraps each as a MyFileBean and emits the list once. accept then puts the list into
 * FileMusicActivity's adapter and switches between the list and the empty view, setting the
 * activity's haveData flag to match.
 */
package flc.ast.activity;

import android.text.TextUtils;

import flc.ast.R;
import flc.ast.bean.MyFileBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public final class MusicScanTask implements RxUtil.Callback {
    public final FileMusicActivity activity;
    /**
     * Null or empty means no filtering.
     */
    public final String keyword;

    public MusicScanTask(FileMusicActivity fileMusicActivity, String str) {
        this.activity = fileMusicActivity;
        this.keyword = str;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        // 0 and 8 are View.VISIBLE and View.GONE. A non-empty result shows the list; otherwise the
        // empty view shows and the old adapter contents are left as they were.
        if (list.size() > 0) {
            FileMusicActivity.getFileAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvFile.setVisibility(0);
            this.activity.mDataBinding.tvEmpty.setVisibility(8);
            FileMusicActivity.setHaveData(this.activity, true);
            return;
        }
        this.activity.mDataBinding.rvFile.setVisibility(8);
        this.activity.mDataBinding.tvEmpty.setVisibility(0);
        FileMusicActivity.setHaveData(this.activity, false);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = new ArrayList();
        List<AudioBean> loadAudio = MediaLoader.loadAudio();
        if (loadAudio != null && loadAudio.size() > 0) {
            for (AudioBean audioBean : loadAudio) {
                String str = this.keyword;
                // Matching is a case-sensitive substring test, so "song" keeps "my song" but drops
                // "Song A".
                if (!TextUtils.isEmpty(str) && !audioBean.getName().contains(str)) {
                    continue;
                }
                arrayList.add(new MyFileBean(audioBean.getPath(), R.drawable.ic_file_audio, audioBean.getUri(), audioBean.getName(), audioBean.getSize()));
            }
        }
        // Emits exactly once, even when the list is empty, so accept always runs.
        observableEmitter.onNext(arrayList);
    }
}
