/*
 * Base for values copied with Object.clone, whose equality and hash code come only from the
 * integer key that each subclass supplies.
 */
package app.render;

import pdf.ArrayUtil;

public abstract class CopyableValue implements Cloneable {
    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CopyableValue copy() {
        return (CopyableValue) cloneObject();
    }

    @Override
    public boolean equals(Object obj) {
        // Two objects are equal only when they have the same class and the same key, so different
        // subclasses that both have key 4 are not equal.
        return obj == this || (ArrayUtil.haveSameClass(this, obj) && ((CopyableValue) obj).getKey() == getKey());
    }

    public abstract int getKey();

    @Override
    public int hashCode() {
        return getKey();
    }
}
