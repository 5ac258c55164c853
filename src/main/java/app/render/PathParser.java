/*
 * Builds a PathData from a "path" XML element. Its attributes (h, w, stroke, extrusionOk) are read
 * first, then each child becomes a command that is appended in document order. Points come from
 * "pt" children through readPoint. The x, y, hR and wR strings also pass through notifyValue,
 * which asks the listener for ensureCount when a value is a reference. Unknown attributes are
 * reported; unknown children are reported and skipped.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Tag;
import xml.XmlReader;

public final class PathParser extends Parser {
    /**
     * The switch cases depend on these positions: 0 h, 1 w, 2 stroke, 3 extrusionOk, 4 to 9 the
     * path commands, 10 pt.
     */
    public static final ControlWordTable tagNames = new ControlWordTable(new String[]{
        "h", "w", "stroke", "extrusionOk", "close", "lnTo", "moveTo", "arcTo", "cubicBezTo", "quadBezTo", "pt"
     });
    public PathData path;
    public ParserState parser;
    public SettingsLevel listener;

    public static PathData parse(ParserState parser, SettingsLevel listener) {
        // The parser must be positioned on a "path" tag; otherwise null is returned before
        // anything is read.
        if (!"path".equals(((Tag) parser.current).getName())) {
            return null;
        }
        PathParser pathParser = new PathParser();
        pathParser.parser = parser;
        pathParser.listener = listener;
        PathData pathData2 = new PathData();
        pathParser.path = pathData2;
        // fill is read from the attribute map before the attribute loop, with an empty string when
        // it is absent.
        pathData2.fill = EnumParsers.PATH_FILL.parse(5, parser.getAttribute("fill", ""));
        Tag tag;
        ControlWordTable controlWordTable;
        // Each pass advances to the next attribute and rereads the current tag. When none remain,
        // tag and controlWordTable keep their last values, and the child loop below uses them.
        while (true) {
            boolean hasAttribute = parser.nextAttribute(true);
            tag = (Tag) parser.current;
            controlWordTable = tagNames;
            if (!hasAttribute) {
                break;
            }
            int index = controlWordTable.indexOf(tag.getName());
            // The hasHeight and hasWidth flags record that the attribute was actually present,
            // apart from the number read.
            if (index != 0) {
                if (index == 1) {
                    pathData2.width = parser.readNumber();
                    pathData2.hasWidth = true;
                } else if (index != 2) {
                    if (index != 3) {
                        // Any other attribute name is only reported, and the loop moves on.
                        Parser.reportUnexpected(parser);
                    } else {
                        pathData2.extrusionOk = parser.readBoolean();
                    }
                } else {
                    pathData2.stroke = parser.readBoolean();
                }
            }
            else {
                pathData2.height = parser.readNumber();
                pathData2.hasHeight = true;
            }
        }
        // Iterates the children of this "path" element until its end tag.
        while (parser.nextChild(0, "path")) {
            switch (controlWordTable.indexOf(tag.getName())) {
                case 4:
                    // close takes no points and has no child elements.
                    pathData2.add(new CloseCommand());
                    break;
                case 5: {
                    LineCommand lineCommand = new LineCommand();
                    // Each "pt" overwrites point, so the last one wins; any other child is
                    // reported and skipped. With no "pt" the command keeps its default point.
                    while (parser.nextChild(0, "lnTo")) {
                        if (controlWordTable.indexOf(tag.getName()) != 10) {
                            Parser.reportUnexpected(parser);
                            parser.skipElement();
                        } else {
                            lineCommand.point = pathParser.readPoint();
                        }
                    }
                    pathData2.add(lineCommand);
                    break;
                }
                case 6: {
                    MoveCommand moveCommand = new MoveCommand();
                    // The inner loop ends right after the first "pt" is read.
                    while (parser.nextChild(0, "moveTo")) {
                        if (controlWordTable.indexOf(tag.getName()) == 10) {
                            moveCommand.point = pathParser.readPoint();
                            break;
                        }
                        Parser.reportUnexpected(parser);
                        parser.skipElement();
                    }
                    pathData2.add(moveCommand);
                    break;
                }
                case 7: {
                    // arcTo is read entirely from attributes. The radii go through notifyValue,
                    // but the angles do not.
                    ArcCommand arcCommand = new ArcCommand();
                    String q = parser.getAttribute("hR", "");
                    pathParser.notifyValue(q);
                    arcCommand.heightRadius = new Length(q);
                    String q2 = parser.getAttribute("wR", "");
                    pathParser.notifyValue(q2);
                    arcCommand.widthRadius = new Length(q2);
                    arcCommand.startAngle = new Angle(parser.getAttribute("stAng", ""));
                    arcCommand.swingAngle = new Angle(parser.getAttribute("swAng", ""));
                    pathData2.add(arcCommand);
                    break;
                }
                case 8: {
                    // The first three "pt" children fill the slots in order, and extra ones are
                    // reported and skipped. For example, two points give [p1, p2, null], and
                    // CubicCurve fills the null slot with a new Point.
                    Point[] pointArr = new Point[3];
                    int i = 0;
                    while (parser.nextChild(0, "cubicBezTo")) {
                        if (controlWordTable.indexOf(tag.getName()) != 10) {
                            Parser.reportUnexpected(parser);
                            parser.skipElement();
                        } else if (i < 3) {
                            pointArr[i] = pathParser.readPoint();
                            i++;
                        } else {
                            Parser.reportUnexpected(parser);
                            parser.skipElement();
                        }
                    }
                    pathData2.add(new CubicCurve(pointArr));
                    break;
                }
                case 9: {
                    // At most two points are kept; missing ones are replaced with new Points here,
                    // before quadCommand is built.
                    Point[] pointArr2 = new Point[2];
                    int i2 = 0;
                    while (parser.nextChild(0, "quadBezTo")) {
                        if (controlWordTable.indexOf(tag.getName()) != 10) {
                            Parser.reportUnexpected(parser);
                            parser.skipElement();
                        } else if (i2 < 2) {
                            pointArr2[i2] = pathParser.readPoint();
                            i2++;
                        } else {
                            Parser.reportUnexpected(parser);
                            parser.skipElement();
                        }
                    }
                    QuadCommand quadCommand = new QuadCommand();
                    Point point = pointArr2[0];
                    if (point == null) {
                        point = new Point();
                    }
                    quadCommand.control = point;
                    Point point2 = pointArr2[1];
                    if (point2 == null) {
                        point2 = new Point();
                    }
                    quadCommand.end = point2;
                    pathData2.add(quadCommand);
                    break;
                }
                // Any other name found as a child, including a stray "pt" or an attribute name, is
                // reported and skipped.
                default:
                    Parser.reportUnexpected(parser);
                    parser.skipElement();
                    break;
            }
        }
        return pathParser.path;
    }

    public final void notifyValue(String value) {
        SettingsLevel settingsLevel = this.listener;
        // Only values that ParserState.isReference accepts reach the listener, and nothing happens
        // when no listener was given.
        if (settingsLevel != null && ParserState.isReference(value)) {
            settingsLevel.ensureCount();
        }
    }

    public final Point readPoint() {
        XmlReader parser = this.parser;
        // Precondition: the parser must sit on a "pt" tag; any other tag throws.
        if (!"pt".equals(((Tag) parser.current).getName())) {
            throw new IllegalStateException("Cannot read a point from the '{0}' tag. The 'pt' tag is required.");
        }
        String q = parser.getAttribute("x", "");
        notifyValue(q);
        String q2 = parser.getAttribute("y", "");
        notifyValue(q2);
        // The x and y attribute strings are stored as read, with an empty string when either one
        // is missing.
        return new Point(q, q2);
    }
}
