/*
 * Cloneable int holder: copy returns a shallow clone, hashCode is the value itself, and isEmpty
 * reports false.
 */
package app.render;

public final class ValueCopyable implements Copyable, Cloneable {
    public int value;

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final Copyable copy() {
        try {
            return (Copyable) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
