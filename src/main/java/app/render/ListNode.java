package app.render;

/**
 * A Markdown block of lines that may turn into a list or heading.
 */
public abstract class ListNode extends ContainerItem {
}
