/*
 * Bundles the raw sample bytes of an image XObject with their layout, and gathers one placement
 * for each time the image is drawn.
 */
package core;

import java.util.ArrayList;

import app.render.RenderContext;

/**
 * The data of an image XObject, and the placement matrix of each use of it.
 */
public final class ImageStream {
    public final RenderContext context;
    public final byte[] data;
    public final ImageInfo info;
    /**
     * Starts empty and stays so until callers add placements.
     */
    public final ArrayList matrices = new ArrayList();

    private ImageStream(RenderContext context, byte[] data, ImageInfo info) {
        this.context = context;
        this.data = data;
        this.info = info;
    }

    /**
     * Factory over the private constructor; data is kept as given.
     */
    public static ImageStream create(RenderContext context, byte[] data, ImageInfo info) {
        return new ImageStream(context, data, info);
    }
}
