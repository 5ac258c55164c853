// Stand-in for TrackModel of the banshengyanyu bottom track view (not in any registry): the modes of the
// clip track.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    /** OPERATION: the user may drag the sliders. */
    public enum ClipVideoMode {
        OPERATION
    }

    /** CLIP: two sliders choose the one range to keep. */
    public enum ClipMode {
        CLIP
    }
}
