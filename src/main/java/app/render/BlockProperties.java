/*
 * Extends the character-format store with sharing and revision bookkeeping. A non-null
 * sharedHolder marks the instance as shared; unshare clears it, and copy returns an unshared clone
 * with its own revision list. getOrCreate turns an inherited value into an own value, copying it
 * first when it is Copyable, so later edits through it change only this instance. enter records
 * the scope id, and setWidthAfter writes one fixed id.
 */
package app.render;

import java.util.ArrayList;

/**
 * Block-level properties by id whose unset ids come from a shared default instance. An instance
 * may be shared between holders; it is then copied before it is changed.
 */
public abstract class BlockProperties extends CharFormat implements Copyable {
    /**
     * The holder sharing this instance, or null when it is not shared.
     */
    public SharedHolder sharedHolder;
    /**
     * The node these properties are read for, such as the current paragraph.
     */
    public Object currentNode;
    /**
     * The property id that values are being read for, set by enter.
     */
    public int scope;
    public ArrayList<Revision> revisions = new ArrayList<>();

    /**
     * What a shared instance points at.
     */
    public static final class SharedHolder {
        public BlockProperties target;
    }

    public final void setDefault(int id, Object value) {
        putValue(id, value);
    }

    public final void setAttribute(int id, Object value) {
        set(id, value);
    }

    public final boolean isShared() {
        return this.sharedHolder != null;
    }

    public final void unshare() {
        this.sharedHolder = null;
    }

    public final SharedHolder getSharedHolder() {
        return this.sharedHolder;
    }

    /**
     * The value set here; a default that can be copied is copied and set here first.
     */
    public final Object getOrCreate(int id) {
        // getOwn sees only values set here, while get also falls back to defaults. For example, a
        // Copyable default that is not set here is fetched, copied, stored here, and the copy is
        // returned.
        Object value = getOwn(id);
        if (value == null) {
            value = get(id);
            // Copying keeps the stored value from being the default object itself, so changes made
            // through it don't reach the default.
            if (value instanceof Copyable) {
                value = ((Copyable) value).copy();
            }
            set(id, value);
        }
        return value;
    }

    /**
     * The width left free after the last cell, id 4252 (4250 and 4251 hold the width before).
     */
    public final void setWidthAfter(int width) {
        set(4252, width);
    }

    public final Object getCurrentNode() {
        return this.currentNode;
    }

    public final void enter(int scope) {
        this.scope = scope;
    }

    public final void addRevision(Revision revision) {
        this.revisions.add(revision);
    }

    /**
     * A copy with the same values, not shared.
     */
    @Override
    public final Copyable copy() {
        BlockProperties copy = (BlockProperties) cloneFormat();
        // Without this the clone would keep the sharing marker. The new list keeps later additions
        // in either object out of the other, but the revision objects themselves are not
        // duplicated.
        copy.sharedHolder = null;
        copy.revisions = new ArrayList<>(this.revisions);
        return copy;
    }
}
