/*
 * Maps a source to the shape it resolves to.
 */
package app.render;

import pdf.Shape;
import source.Source;

public interface Resolver {
    Shape resolve(Source src);
}
