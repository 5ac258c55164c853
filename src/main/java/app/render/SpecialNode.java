/*
 * ContentNode subtype that adds no members of its own.
 */
package app.render;

public final class SpecialNode extends ContentNode {
}
