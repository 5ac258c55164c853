/*
 * Both values are final. Runs that belong to one fitted piece must be given the same id.
 */
package app.render;

/**
 * Text fitted into a width (\fittext): the width in twips and the id shared by the runs of one
 * fitted piece.
 */
public final class FitTextInfo {
    public final int width;
    public final int id;

    public FitTextInfo(int width, int id) {
        this.width = width;
        this.id = id;
    }
}
