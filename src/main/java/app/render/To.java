package app.render;

/**
 * The context of one save: a the document, b the stream written to, y the file name, z the
 * resources folder and A its alias, j the XML namespaces in use by index, n the shapes by id,
 * w the comments that have ranges (in w.a), p whether paragraph groups are written.
 */
public final class To {
    public W_2 a;
    public pdf.El b;
    public String y;
    public String z = "";
    public String A = "";
    public o2_2 options;
    public pdf.Am j = new pdf.Am();
    public h.i4_2 n = new h.i4_2(0);
    public I0_2 w = new I0_2(0);
    public boolean p;

    public To(W_2 document, pdf.El stream, String fileName, o2_2 options) {
        this.a = document;
        this.b = stream;
        this.y = fileName;
        this.options = options;
    }

    /** The resources folder: the alias when there is one. */
    public static String a(String folder, String alias) {
        return alias != null && !alias.isEmpty() ? alias : folder;
    }

    /** Checks a file or folder name: it must not hold characters invalid in paths. */
    public final void l(String path) {
        if (path != null && path.matches(".*[\\u0000<>|\"].*")) {
            throw new IllegalArgumentException("Invalid characters in path: " + path);
        }
    }
}
