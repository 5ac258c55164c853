/*
 * Implements many unrelated callback interfaces in one class, with each instance serving a single
 * role. The int kind selects the branch where a method switches on it, and the untyped target
 * field holds the object that role works on, cast at each use. Depending on the role, target is a
 * fragment or activity whose fields the callbacks update, another dispatcher wrapping the
 * extraction activity, a LinkedHashSet of routes, an XmlPullParserFactory or a wrapped splash ad
 * loader. Methods that do not test kind cast target at once, so they must only be called on an
 * instance built with the matching target type.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import callback.ResultCallback;

import clip.ClipListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.stark.ve.audio.AudioFormatAdapter;
import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.ExtractAudioOperationFragment;
import com.stark.ve.audio.VideoExtractAudioActivity;
import com.stark.ve.cut.CutOperationFragment;
import com.stark.ve.filter.FilterAdapter;
import com.stark.ve.filter.FilterOperationFragment;
import com.stark.ve.format.FmtConvertOperationFragment;
import com.stark.ve.format.VideoFormatAdapter;
import com.stark.ve.gif.ShowGifActivity;
import com.stark.ve.gif.VideoGifActivity;

import flc.ast.R;

import videoedit.VideoProcessListener;

import effect.EffectListener;

import filter.FilterItem;
import filter.FilterListener;

import format.FormatListener;

import gif.GifListener;

import java.io.IOException;
import java.util.LinkedHashSet;

import loader.LoadableParser;
import loader.SourceInputStream;

import manifest.Manifest;
import manifest.ManifestParser;

import media.ManifestException;

import okhttp3.Route;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import splash.SplashAdLoader;

import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

import task.TaskListener;

import track.ClipTrackListener;

import util.TimeUtil;

public final class MultiTargetDispatcher implements ActionCallback, OnItemClickListener, VideoProcessListener, EventCallback, LoadableParser, ClipTrackListener, SplashAdLoader, ResultCallback, TaskListener, FilterListener, FormatListener, GifListener, ClipListener, EffectListener {
    /**
     * Role selector: the callbacks test 1, 2 and 12, and the one-argument constructor tests 6 and
     * 8.
     */
    public final int kind;
    /**
     * Not final because the one-argument constructor may create it or leave it null (kind 8); its
     * runtime type must match the role being used.
     */
    public Object target;

    /**
     * Synchronized on this instance because LinkedHashSet is not thread-safe itself; target must
     * be a LinkedHashSet, such as the one created for kind 6.
     */
    public final synchronized void removeRoute(Route route) {
        ((LinkedHashSet) this.target).remove(route);
    }

    /**
     * Called through the dispatcher handed to loadSplashAd to leave the splash screen; target must
     * be the ADBaseSplashActivity.
     */
    public final void finishSplash() {
        ((ADBaseSplashActivity) this.target).goToMainActivity();
    }

    /**
     * j2 and j3 are shown as the start and end labels and stored as the fragment's cut range; the
     * other arguments are ignored.
     */
    @Override // track.ClipTrackListener
    public final void clipLeftSliderChange(long j, long j2, long j3, long j4, long j5) {
        CutOperationFragment cutOperationFragment = (CutOperationFragment) this.target;
        cutOperationFragment.mDataBinding.tvStartTime.setText(TimeUtil.formatTime(j2));
        cutOperationFragment.mDataBinding.tvEndTime.setText(TimeUtil.formatTime(j3));
        cutOperationFragment.mCutStartTime = j2;
        cutOperationFragment.mCutEndTime = j3;
    }

    /**
     * Performs the same update as the left slider, so either handle leaves the labels and the
     * stored range in agreement.
     */
    @Override // track.ClipTrackListener
    public final void clipRightSliderChange(long j, long j2, long j3, long j4, long j5) {
        CutOperationFragment cutOperationFragment = (CutOperationFragment) this.target;
        cutOperationFragment.mDataBinding.tvStartTime.setText(TimeUtil.formatTime(j2));
        cutOperationFragment.mDataBinding.tvEndTime.setText(TimeUtil.formatTime(j3));
        cutOperationFragment.mCutStartTime = j2;
        cutOperationFragment.mCutEndTime = j3;
    }

    /**
     * Crop slider events are accepted for this interface but have no effect.
     */
    @Override // track.ClipTrackListener
    public final void cropFirstLeftSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    @Override // track.ClipTrackListener
    public final void cropFirstRightSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    @Override // track.ClipTrackListener
    public final void cropSecondLeftSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    @Override // track.ClipTrackListener
    public final void cropSecondRightSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    /**
     * Delegates to the wrapped loader held in target.
     */
    @Override // splash.SplashAdLoader
    public final boolean isEnabled() {
        return ((SplashAdLoader) this.target).isEnabled();
    }

    @Override // videoedit.VideoProcessListener
    public final void onFailure() {
        // Kind 2 reaches the extraction activity through the nested dispatcher in target; every
        // other kind treats target as the GIF activity.
        switch (this.kind) {
            case 2:
                MultiTargetDispatcher multiTargetDispatcher = (MultiTargetDispatcher) this.target;
                ((VideoExtractAudioActivity) multiTargetDispatcher.target).dismissDialog();
                // The emptiness check is made on null and so is always true, which means the toast
                // always shows the extract_audio_failed text.
                String str = null;
                if (TextUtils.isEmpty(null)) {
                    str = ((VideoExtractAudioActivity) multiTargetDispatcher.target).getString(R.string.extract_audio_failed);
                }
                com.blankj.utilcode.util.ToastUtils.showShort(str);
                return;
            default:
                VideoGifActivity videoGifActivity = (VideoGifActivity) this.target;
                // The GIF activity receives a null first argument together with the localized
                // gif_failed message.
                videoGifActivity.onEditFailure(null, videoGifActivity.getString(R.string.gif_failed));
                return;
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kind 1 and the default branch read the fragment's own adapter, while kind 12 casts the
        // adapter passed with the event to FilterAdapter.
        switch (this.kind) {
            case 1:
                ExtractAudioOperationFragment extractAudioOperationFragment = (ExtractAudioOperationFragment) this.target;
                AudioFormatAdapter audioFormatAdapter = extractAudioOperationFragment.mFormatAdapter;
                // The list is refreshed only when the selection moves, but the tapped format is
                // stored and its view updated even on a repeat tap.
                if (audioFormatAdapter.selectedPosition != i) {
                    audioFormatAdapter.selectedPosition = i;
                    audioFormatAdapter.notifyDataSetChanged();
                }
                AudioFormat t = (AudioFormat) extractAudioOperationFragment.mFormatAdapter.getItem(i);
                extractAudioOperationFragment.mSelAudioFormat = t;
                extractAudioOperationFragment.updateSelFormatView(t);
                return;
            case 12:
                // The filter item is stored before the highlight changes; tapping the already
                // selected position changes nothing visible.
                FilterItem filterItem = (FilterItem) baseQuickAdapter.getItem(i);
                ((FilterOperationFragment) this.target).mSelFilterItem = filterItem;
                FilterAdapter filterAdapter = (FilterAdapter) baseQuickAdapter;
                if (filterAdapter.selectedPosition != i) {
                    filterAdapter.selectedPosition = i;
                    filterAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            // Any kind other than 1 and 12, including 2, is treated as the format-conversion
            // fragment.
            default:
                FmtConvertOperationFragment fmtConvertOperationFragment = (FmtConvertOperationFragment) this.target;
                VideoFormatAdapter videoFormatAdapter = fmtConvertOperationFragment.mFormatAdapter;
                if (videoFormatAdapter.selectedPosition != i) {
                    videoFormatAdapter.selectedPosition = i;
                    videoFormatAdapter.notifyDataSetChanged();
                }
                VideoFormat t2 = (VideoFormat) fmtConvertOperationFragment.mFormatAdapter.getItem(i);
                fmtConvertOperationFragment.mSelVideoFormat = t2;
                fmtConvertOperationFragment.updateSelFormatView(t2);
                return;
        }
    }

    @Override // videoedit.VideoProcessListener
    public final void onProgress(int i) {
        switch (this.kind) {
            case 2:
                VideoExtractAudioActivity videoExtractAudioActivity = (VideoExtractAudioActivity) ((MultiTargetDispatcher) this.target).target;
                // Progress is shown as a percentage, so 42 becomes "42%" inside the
                // extract_audio_progress text, and showDialog is called again on each update.
                videoExtractAudioActivity.showDialog(videoExtractAudioActivity.getString(R.string.extract_audio_progress, i + "%"));
                return;
            default:
                ((VideoGifActivity) this.target).onEditProgress(i);
                return;
        }
    }

    @Override // videoedit.VideoProcessListener
    public final void onSuccess(String str) {
        switch (this.kind) {
            case 2:
                MultiTargetDispatcher multiTargetDispatcher = (MultiTargetDispatcher) this.target;
                // When the caller asked for a result, the player starts for result with request
                // code 1 and the extraction activity stays open; otherwise it starts plainly and
                // the extraction activity finishes.
                if (((VideoExtractAudioActivity) multiTargetDispatcher.target).hasReqRet) {
                    AudioPlayerActivity.startForRet((VideoExtractAudioActivity) multiTargetDispatcher.target, str, 1);
                    return;
                }
                AudioPlayerActivity.start((VideoExtractAudioActivity) multiTargetDispatcher.target, str);
                ((VideoExtractAudioActivity) multiTargetDispatcher.target).finish();
                return;
            default:
                VideoGifActivity videoGifActivity = (VideoGifActivity) this.target;
                videoGifActivity.dismissDialog();
                // The GIF branch dismisses its dialog first, then follows the same rule: request
                // code 1 when a result is wanted, otherwise start plainly and finish.
                if (videoGifActivity.hasReqRet) {
                    ShowGifActivity.startForRet(videoGifActivity, str, 1);
                    return;
                } else {
                    ShowGifActivity.start(videoGifActivity, str);
                    videoGifActivity.finish();
                    return;
                }
        }
    }

    @Override // loader.LoadableParser
    public final Object parse(Uri uri, SourceInputStream inputStream) throws IOException {
        try {
            // A fresh parser is created from the shared factory in target on each call; the null
            // encoding lets the parser detect the encoding from the stream.
            XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
            parser.setInput(inputStream, null);
            // The URI string is given to ManifestParser before it reads the parser's events into a
            // Manifest.
            return (Manifest) new ManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // XML syntax errors become a ManifestException with no message, while an IOException
            // from reading the stream passes through unchanged.
            throw ManifestException.create(null, e);
        }
    }

    /**
     * dispatcher is the callback that ends the splash; it is either forwarded to the wrapped
     * loader or called directly below.
     */
    @Override // splash.SplashAdLoader
    public final void loadSplashAd(ADBaseSplashActivity activity, FrameLayout layout, String str, MultiTargetDispatcher dispatcher) {
        AppConfigManager config = AppConfigManager.getInstance();
        // only real user devices with ads enabled get the wrapped splash ad
        if (!config.isAdHidden(activity) && config.isAdEnabled() && DeviceCheckUtil.isRealUserDevice()) {
            ((SplashAdLoader) this.target).loadSplashAd(activity, layout, str, dispatcher);
            return;
        }
        // If any condition fails, the ad is skipped and the splash ends immediately.
        dispatcher.finishSplash();
    }

    /**
     * Split slider events are likewise ignored for this role.
     */
    @Override // track.ClipTrackListener
    public final void splitFirstSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    @Override // track.ClipTrackListener
    public final void splitSecondSliderChange(long j, long j2, long j3, long j4, long j5) {
    }

    /**
     * Used by roles whose target already exists, such as a fragment, an activity, a wrapped loader
     * or another dispatcher.
     */
    public MultiTargetDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Creates target from kind: 6 gets an empty LinkedHashSet, 8 leaves it null and every other
     * value gets a new XmlPullParserFactory.
     */
    public MultiTargetDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                this.target = new LinkedHashSet();
                return;
            case 8:
                return;
            default:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // Wraps the checked XmlPullParserException so the constructor need not declare
                    // it.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
        }
    }
}
