/*
 * Converts a section element from an XML import into a SectionNode and its children.
 * convertSection reads the element's attributes into the section's properties, applies the named
 * section style, then pushes the section on state.containers while children are converted into its
 * first child. Inside a table cell, no section is created and children go straight into the
 * target.
 */
package app.render;

import java.util.Stack;
import pdf.ControlWordTable;
import pdf.XmlNode;

public abstract class SectionConverter {

  public static SectionNode openSection(NodeContext context) {
    // The first child is detached before the deep clone, so the clone does not copy it and the
    // original child moves into the clone instead. With no child, a new BlockNode is added, so the
    // returned section always has a first child.
    Node existing = context.node.getFirstChild();
    if (existing == null) {
      SectionNode section = (SectionNode) context.node.cloneNode(true);
      BlockNode temp = new BlockNode(context.node.getDocument(), 1);
      section.appendChild(temp);
      return section;
    }

    existing.remove();
    SectionNode section = (SectionNode) context.node.cloneNode(true);
    section.appendChild(existing);
    return section;
  }

  public static void convertSection(CompositeNode target, ImportContext state, NodeContext context, String elementName) {
    if ("table-cell".equals(elementName) || (target instanceof CellNode)) {
      ChildConverter.convertChildren(state, "section", target);
      return;
    }

    SectionNode section = openSection(context);
    CharFormat props = section.properties;
    // Set first; the style's format is copied over props later.
    props.set(2030, 0);

    XmlCursor cursor = state.reader;
    while (cursor.next(true)) {
      if (state.skipAttribute(cursor)) continue;
      XmlNode instruction = (XmlNode) cursor.current;
      String key = instruction.getName();
      switch (SECTION_ATTRIBUTES.indexOf(key)) {
        // Only the value "true" marks the import state protected and stores false in property
        // 2390; any other value leaves both unchanged.
        case 0:
          if ("true".equals(instruction.getValue())) {
            state.isProtected = true;
            props.set(2390, Boolean.FALSE);
          }
          break;
        case 1: case 2: case 3: case 4: case 5: case 6:
          state.reportLoss(256, "text:section", false);
          break;
        default:
          state.reportUnknown("text:section", instruction.getName());
      }
    }
    // Moves the reader from the attributes back to the element so that its children can be read.
    cursor.moveToElement();

    Styles.Host host = state.styles;
    PairInfo pair = host.find(state.styleName, "section", state.scope, true);
    // Falls back to a default section style when none is found in the scope.
    SectionState sectionState = (pair != null) ? (SectionState)pair : (SectionState)Styles.Host.findDefault((StyleSource)host.source, state.styleName, "section");
    // Flag 5 is written every time, so a section without a pending style clears it.
    state.document.settings.flags.set(5, (sectionState != null && sectionState.pending));

    if (sectionState != null) {
      CharFormat sectionFormat = sectionState.section;
      if (sectionFormat != null) {
        sectionFormat.copyTo(props, null);
      }
    }

    Stack stack = state.containers;
    stack.push(section);
    // sectionStarted and sectionEnded bracket the child conversion, and the pop afterwards keeps
    // the container stack balanced.
    state.sectionStarted = true;
    ChildConverter.convertChildren(state, "section", section.getFirstChild());
    state.sectionEnded = true;
    stack.pop();
  }

  public static final ControlWordTable SECTION_ATTRIBUTES = new ControlWordTable(new String[] {
    "protected",
    "condition",
    "display",
    "name",
    "protection-key",
    "protection-key-digest-algorithm",
    "id"
  });
}
