/*
 * Holds two optional colors and a reversed flag as a copyable value with key 9. Equality and
 * hashing both use all three fields, so pairs that are equal also hash alike.
 */
package app.render;

import pdf.MapUtil;

public final class FillPair extends CopyableValue {
    public ColorValue primary;
    public ColorValue secondary;
    public boolean reversed = false;

    @Override
    public final int getKey() {
        return 9;
    }

    @Override
    public final boolean equals(Object other) {
        // The cast below depends on this superclass check passing first.
        if (!super.equals(other))
            return false;
        FillPair otherFlag = (FillPair)other;
        return otherFlag.reversed == this.reversed && MapUtil.equal(otherFlag.primary, this.primary) && MapUtil.equal(
                otherFlag.secondary, this.secondary);
    }

    @Override
    public final int hashCode() {
        // Hashing starts from the same 9 that getKey returns. A null color adds nothing. Because
        // XOR is order-free, swapping primary and secondary gives the same hash.
        int hash = 9;
        ColorValue temp = this.primary;
        if (temp != null)
            hash ^= temp.hashCode();

        temp = this.secondary;
        if (temp != null)
            hash ^= temp.hashCode();

        return hash ^ (this.reversed ? 1 : 0);
    }
}
