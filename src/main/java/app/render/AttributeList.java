package app.render;

import java.util.ArrayList;

/**
 * The attributes of a tag, in the order read; as a style it gives a tag's attributes to the node
 * made from it.
 */
public final class AttributeList extends ArrayList<Attribute> implements NodeStyle {
}
