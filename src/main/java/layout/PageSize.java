/*
 * Immutable set of five int values fixed at construction; kind is stored as given.
 */
package layout;

/**
 * Default page margins of a locale, in twips. As the callers name them, width and height hold the
 * left and right margins.
 */
public final class PageSize {
    public final int width;
    public final int height;
    public final int topMargin;
    public final int bottomMargin;
    public final int kind;

    public PageSize(int width, int height, int topMargin, int bottomMargin, int kind) {
        this.width = width;
        this.height = height;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.kind = kind;
    }
}
