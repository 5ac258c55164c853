/*
 * Counts the audio items MediaLoader.loadAudio returns and shows the number in tvMusicNum through
 * R.string.num_. doBackground emits the number, and accept writes the value it receives.
 */
package app.task;

import flc.ast.R;
import flc.ast.fragment.FileFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public final class MusicCountTask implements RxUtil.Callback {
    public final FileFragment fragment;

    public MusicCountTask(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.mDataBinding.tvMusicNum.setText(String.format(this.fragment.getString(R.string.num_), obj + ""));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        List<AudioBean> loadAudio = MediaLoader.loadAudio();
        // A null result counts as 0 instead of throwing on size().
        observableEmitter.onNext(loadAudio == null ? 0 : loadAudio.size());
    }
}
