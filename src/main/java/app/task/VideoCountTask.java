/*
 * Counts the media MediaLoader2.loadMedia returns for argument 2 and shows the number in
 * tvVideoNum with R.string.picture_video. accept writes the value that doBackground emits.
 */
package app.task;

import flc.ast.R;
import flc.ast.fragment.FileFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import media.MediaLoader2;

import stark.common.basic.utils.RxUtil;

public final class VideoCountTask implements RxUtil.Callback {
    public final FileFragment fragment;

    public VideoCountTask(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.mDataBinding.tvVideoNum.setText(String.format(this.fragment.getString(R.string.picture_video), obj + ""));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Unlike the document and audio counts, there is no null check here, so a null list throws
        // on size().
        observableEmitter.onNext(MediaLoader2.loadMedia(this.fragment.mContext, 2).size());
    }
}
