/*
 * Loads the device's audio files for SelMusicActivity and shows them. doBackground wraps each
 * AudioBean from MediaLoader in a MyFileBean with the audio icon and emits the list. accept puts a
 * non-empty list into the activity's music adapter and shows the list. When the list is empty, it
 * hides the list and shows the text view instead.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.R;
import flc.ast.bean.MyFileBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public final class LoadAudioCallback implements RxUtil.Callback {
    public final SelMusicActivity activity;

    public LoadAudioCallback(SelMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        List<MyFileBean> list = new ArrayList<>();
        List<AudioBean> audioList = MediaLoader.loadAudio();
        // A null or empty result from MediaLoader still emits an empty list, so accept always
        // receives a list and takes the empty branch.
        if (audioList != null && audioList.size() > 0) {
            Iterator<AudioBean> iterator = audioList.iterator();
            while (iterator.hasNext()) {
                MediaInfo info = iterator.next();
                list.add(new MyFileBean(info.getPath(), R.drawable.ic_file_audio, info.getUri(), info.getName(), info.getSize()));
            }
        }
        emitter.onNext(list);
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        SelMusicActivity activity = this.activity;
        if (list.size() > 0) {
            SelMusicActivity.getMusicAdapter(activity).setList(list);
            activity.mDataBinding.recycleView.setVisibility(View.VISIBLE);
            activity.mDataBinding.textView.setVisibility(View.GONE);
            return;
        }
        activity.mDataBinding.recycleView.setVisibility(View.GONE);
        activity.mDataBinding.textView.setVisibility(View.VISIBLE);
    }
}
