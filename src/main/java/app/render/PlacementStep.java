/*
 * An immutable step holding a vertical position; nextStep builds a new step from a widget box.
 */
package app.render;

/**
 * A place down the page in the flow of a section, from which the next one is found.
 */
public final class PlacementStep {
    public final int position;

    public PlacementStep(int position) {
        this.position = position;
    }

    /**
     * The step below the box, or at its top when below is false.
     */
    public PlacementStep nextStep(Widget box, boolean below) {
        // Example: for a box at y 100 with its bottom at 150, below gives 150 and otherwise 100;
        // the new step depends only on the box.
        return new PlacementStep(below ? box.getBottom() : box.getY());
    }
}
