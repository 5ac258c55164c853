/*
 * Counts the media MediaLoader2.loadMedia returns for argument 1 and shows the number in tvPicNum
 * with R.string.num_. doBackground emits the count, and accept writes the value it receives.
 */
package app.task;

import flc.ast.R;
import flc.ast.fragment.FileFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import media.MediaLoader2;

import stark.common.basic.utils.RxUtil;

public final class PictureCountTask implements RxUtil.Callback {
    public final FileFragment fragment;

    public PictureCountTask(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        // obj + "" turns the value into text, so a count of 3 fills the format with "3".
        this.fragment.mDataBinding.tvPicNum.setText(String.format(this.fragment.getString(R.string.num_), obj + ""));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Counts the list MediaLoader2.loadMedia returns for argument 1. A null list would throw on
        // size().
        observableEmitter.onNext(MediaLoader2.loadMedia(this.fragment.mContext, 1).size());
    }
}
