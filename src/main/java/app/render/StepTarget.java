/*
 * Lets a box be told which placement step it sits at in its section's flow.
 */
package app.render;

/**
 * A box that is placed at a step of its section's flow.
 */
public interface StepTarget {
    void setStep(PlacementStep step);
}
