/*
 * Adds four public label string fields to the state inherited from PairInfo.
 */
package app.render;

public abstract class AbstractLabelledEntry extends PairInfo {

    public String shortLabel;
    public String longLabel;
    public String altLabel;
    public String label;

    public AbstractLabelledEntry() {
    }
}
