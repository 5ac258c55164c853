/*
 * Wraps the given stream in a pdf.Il writer; rp creates one over its row buffer d.
 */
package app.render;

/**
 * The byte output of an RTF writer: a writes to the stream a.a.
 */
public final class vp {
    public final pdf.Il a;

    public vp(pdf.El stream) {
        this.a = new pdf.Il(stream, 0);
    }
}
