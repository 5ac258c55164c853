package app.render;

/**
 * A Markdown leaf block that collects its lines as items.
 */
public abstract class ContainerItem extends ListNodeBase {
}
