/*
 * Splits a GroupMeasure by moving its tail into a new group linked right after it; splitCount is
 * one counter shared by all calls.
 */
package app.render;

/**
 * Splits the last element off a group into a group of its own, placed after it.
 */
public final class GroupSplitter {
    /** How many groups were split. */
    public static int splitCount;

    public static void split(GroupMeasure group) {
        Widget last = group.tail;
        // An empty group, or one holding a single element, is left as it is.
        if (last == null || last == group.head) {
            return;
        }
        GroupMeasure rest = new GroupMeasure();
        // The moved element leaves the old group and takes the new group as its store. The new
        // group is then linked between the old group and the old group's former next.
        group.tail = last.prev;
        rest.head = rest.tail = last;
        last.store = rest;
        rest.prev = group;
        rest.next = group.next;
        if (group.next != null) {
            group.next.prev = rest;
        }
        group.next = rest;
        // The new group joins the same store only when the old group had one.
        if (group.store != null) {
            group.store.attach(rest);
        }
        splitCount++;
    }
}
