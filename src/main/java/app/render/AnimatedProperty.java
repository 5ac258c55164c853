/*
 * Declares only methods. Implementors keep the value, the own value, the base value and the
 * maximum as floats. They also track a mark flag and a finished state, and give the feeding
 * segments as a raw ArrayList.
 */
package app.render;

import java.util.ArrayList;

/**
 * A property whose value animations change: a base value, an own value that overrides it, and the
 * segments that feed it. Positive infinity means no value.
 */
public interface AnimatedProperty {
    PropertyDescriptor getDescriptor();

    PropertyOwner getOwner();

    Segment2 buildBounds();

    boolean isMarked();

    void setMarked(boolean marked);

    void mark();

    void reset();

    int getType();

    float getValue();

    float getOwnValue();

    void setValue(float value);

    void invalidate();

    float getBaseValue();

    void setBaseValue(float value);

    float getMaxValue();

    void finish();

    boolean isFinished();

    ArrayList getSegments();
}
