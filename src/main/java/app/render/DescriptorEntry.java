package app.render;

/**
 * One entry of a descriptor table.
 */
public class DescriptorEntry implements Descriptor {
}
