/*
 * Gives marker items value equality: two items are equal when their runtime class, id and both
 * values match.
 */
package app.render;

import java.util.Objects;

/**
 * A border marker item with its id and the two values it carries; items of the same kind and
 * values are equal.
 */
public abstract class BorderItem implements BorderEntry {
    public int id;
    public Object first;
    public Object second;

    @Override
    public final Object getItem() {
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        // Comparing exact classes instead of using instanceof keeps instances of two different
        // subclasses unequal even when their fields match.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        BorderItem item = (BorderItem) other;
        return item.id == this.id && Objects.equals(item.first, this.first) && Objects.equals(item.second, this.second);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, class included, so equal items hash alike.
        // Changing a field while the item sits in a hash set makes it unfindable there.
        return Objects.hash(getClass(), this.id, this.first, this.second);
    }
}
