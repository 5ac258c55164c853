/*
 * Reads a hyperlink element's attributes, then its children, and turns the result into hyperlink
 * data. If reading the children leaves a field node at the cursor, the id, anchor, target frame
 * and tooltip are written onto it as attributes. Otherwise the content just read is wrapped in a
 * new field made of a start, a code run, a separator and an end.
 */
package app.render;

import pdf.AttributeEntry;
import pdf.ControlWordTable;
import pdf.StreamFilter;
import pdf.Strings;

public final class HyperlinkHandler extends ModelElement {
	public static final ControlWordTable attributeNames = new ControlWordTable(new String[] {"anchor", "docLocation", "history", "id", "tgtFrame", "tooltip"});

	@Override
	public final void handleHyperlink(ReaderContext context) {
		String newDocLocation = "";
		ParserState parser = context.getAttributes();
		String id = "";
		String tooltip = "";
		String tgtFrame = "";
		String newAnchor = "";
		boolean history = false;
		// Attribute names are matched by their index in attributeNames; unknown names are read and
		// ignored. Every value defaults to empty, and history defaults to false.
		while (parser.moveNext(true)) {
			AttributeEntry attribute = (AttributeEntry) parser.current;
			String name = attribute.getName();
			switch (HyperlinkHandler.attributeNames.indexOf(name)) {
				case 0:
					newAnchor = attribute.getValue();
					break;
				case 1:
					newDocLocation = attribute.getValue();
					break;
				case 2:
					history = parser.readBoolean();
					break;
				case 3:
					id = context.resolveId(attribute.getValue());
					break;
				case 4:
					tgtFrame = attribute.getValue();
					break;
				case 5:
					tooltip = attribute.getValue();
					break;
				default:
					attribute.getName();
			}
		}
		// The node before the children, remembered so that the field start can go in front of the
		// children's content.
		Node oldLeaf = context.cursor.node;
		readChildren(context);
		Node c = context.cursor.node;
		if (c instanceof FieldNode) {
			FieldNode c2 = (FieldNode) c;
			// Id and anchor are combined into one attribute; frame and tooltip are written only
			// when they have text.
			c2.setAttr(898, StreamFilter.combine(id, newAnchor));
			if (Strings.hasText(tgtFrame)) {
				c2.setAttr(4120, tgtFrame);
			}
			if (Strings.hasText(tooltip)) {
				c2.setAttr(909, tooltip);
			}
		} else {
			// Wrap the read content in a hyperlink field: start, code, separator, end.
			FieldStart fieldStart = new FieldStart(context.getDocument(), new Position(), 88);
			context.insertAfter(context.cursor, fieldStart, oldLeaf, true);
			// history is passed negated.
			HyperlinkInfo hyperlinkEffect = new HyperlinkInfo(id, newAnchor, tooltip, tgtFrame, newDocLocation, !history);
			TextNode newHyperlink = new CodeRun(context.getDocument(), hyperlinkEffect.toCode());
			if (c != null && c.getNodeType() == 21) {
				((CodeRun) c).props.copyFrom(newHyperlink.props, null);
			}
			context.insertAfter(context.cursor, newHyperlink, fieldStart, true);
			FieldSeparator separator = new FieldSeparator(context.getDocument(), new Position(), 88);
			context.insertAfter(context.cursor, separator, newHyperlink, true);
			// The end is appended at the cursor, after the children's content, so the children
			// become the field's result.
			context.append(new FieldEnd(context.getDocument(), new Position(), 88, true));
		}
	}
}
