/*
 * Tree node that carries a nesting level and reports node type 30; accept calls visitor.visit and
 * then always returns Node.toResult(0).
 */
package app.render;

import visitors.NodeVisitor;

public final class ElementNode extends Node {
	public int nestingLevel;

	public ElementNode(DocumentBase parent, int level) {
		super(parent);
		this.nestingLevel = level;
	}

	@Override
	public final boolean accept(NodeVisitor visitor) {
		visitor.visit(this);
		return Node.toResult(0);
	}

	@Override
	public final int getNodeType() {
		return 30;
	}
}
