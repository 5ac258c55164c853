// Stand-in for the slider listener of the banshengyanyu bottom track view (not in any registry; the
// decompiled code names it track.ClipTrackListener): told when a slider of the track moves. Every call
// gets (moved slider's time, range start, range end, range length, total length), in the unit given to
// ScrollClipVideoTrackView.a(...); a slider kind the track does not show is never reported.
package track;

public interface ClipTrackListener {
    void splitFirstSliderChange(long time, long start, long end, long length, long total);

    void splitSecondSliderChange(long time, long start, long end, long length, long total);

    void cropFirstLeftSliderChange(long time, long start, long end, long length, long total);

    void cropFirstRightSliderChange(long time, long start, long end, long length, long total);

    void cropSecondLeftSliderChange(long time, long start, long end, long length, long total);

    void cropSecondRightSliderChange(long time, long start, long end, long length, long total);

    void clipLeftSliderChange(long time, long start, long end, long length, long total);

    void clipRightSliderChange(long time, long start, long end, long length, long total);
}
