/*
 * Links an item to its neighbours and to the owner of its list.
 */
package app.render;

/**
 * An item of a NodeList, linked to its neighbours; list is the owner of the list it is in, or null.
 */
public abstract class ListItem {
    public NodeOwner list;
    public ListItem prev;
    public ListItem next;
}
