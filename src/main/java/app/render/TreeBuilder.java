/*
 * Builds a copy of a layer tree while the walker moves through it, with the stack's top as the
 * current parent. Each layer and run is inserted at the front of its parent, so children end up in
 * reverse order of visiting. The stack must already hold a root before the first pushNode.
 */
package app.render;

import pdf.ControlList;
import pdf.Fill;
import pdf.ImageShape;
import pdf.Layer;
import pdf.LayerContainer;
import pdf.LineStyle;
import pdf.NodeWalker;
import pdf.RgbColor;
import pdf.Run;

public final class TreeBuilder extends NodeWalker {
	public ControlList stack;
	public float scale;

	@Override
	public final void onChildClosed(Layer layer) {
		// Pops the closed copy and finds its position in the new top. An empty copy is removed. A
		// copy with a caption gets a caption run inserted at that index, in front of it, which
		// moves the layer to l + 1.
		Layer layer2 = (Layer) this.stack.pop();
		int l = ((Layer) stack.peek()).children.indexOf(layer2);
		if (layer2.children.size() == 0) {
			((Layer) this.stack.peek()).removeAt(l);
		} else if (layer2.caption != null) {
			attachRun(new Run(layer2.caption.getText(), null), false, l);
		}
	}

	/**
	 * Gives the run a border using the builder's scale and style 2, plus a fill only when asked,
	 * then inserts it at index i under the current top of the stack.
	 */
	public final void attachRun(Run run, boolean withFill, int i) {
		if (withFill) {
			run.fill = new Fill(RgbColor.FILL_COLOR);
		}
		run.border = new LineStyle(RgbColor.LINE_COLOR, this.scale);
		run.border.style = 2;
		LayerContainer parent = (Layer) this.stack.peek();
		LayerContainer container = parent;
		run.parent = parent;
		container.children.add(i, run);
	}

	@Override
	public final void pushNode(Layer pushed) {
		// The cloned layer is reset and becomes the new parent for everything visited until its
		// close.
		Layer layer = (Layer) pushed.cloneNode();
		layer.reset();
		LayerContainer parent = (Layer) this.stack.peek();
		LayerContainer container = parent;
		layer.parent = parent;
		container.children.add(0, layer);
		this.stack.push(layer);
	}

	@Override
	public final void appendRun(Run appended0) {
		Run run = appended0.copy();
		// A copied run is filled only if the original already had a fill.
		attachRun(run, run.fill != null, 0);
	}

	@Override
	public final void appendText(ImageShape shape) {
		// Text from an image shape always gets a fill.
		attachRun(Run.fromText(shape.getText()), true, 0);
	}

	public TreeBuilder(int x) {
		super(x);
	}
}
