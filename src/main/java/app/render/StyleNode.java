/*
 * Labelled style entry; properties starts null and rules starts as an empty bag.
 */
package app.render;

public class StyleNode extends AbstractLabelledEntry {

    public Position properties;

    public PropertyBag rules = new PropertyBag();

    public double scale = 0.0;

    public boolean hidden;
    public int depth;
}
