/*
 * Reads a background element into a Section and stores it as the document's background.
 * readBackground first collects the color and three theme attributes, then calls
 * readAlternateContent for the child elements. readAlternateContent sends background children to
 * BackgroundFill and drawings to readDrawing. For AlternateContent it picks between Choice and
 * Fallback, calling itself again for each. Both methods read from the one token reader in the
 * context, and each loop consumes its element up to the end tag. Because of that, attributes must
 * be finished with endAttributes before any child walk starts.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.RgbColor;
import pdf.Strings;
import pdf.XmlToken;
import xml.Tokens;

public abstract class BackgroundParser {
    /**
     * The case numbers in both switches follow the order of this array, from color at 0 to
     * Requires at 9. Inserting or reordering a name shifts every case after it.
     */
    public static final ControlWordTable BACKGROUND_ELEMENTS;

    static {
        String[] elements = new String[]{
                "color", "themeColor", "themeShade", "themeTint", "background", "AlternateContent", "drawing", "Choice", "Fallback", "Requires"
        };

        BACKGROUND_ELEMENTS = new ControlWordTable(elements);
    }

    public static void readBackground(ReadContext context) {
        Tokens tokens = context.reader;
        RgbColor color = null;
        String themeColor = null;
        String themeShade = null;
        String themeTint = null;

        // Attributes whose names are not in the table, or are not cases 0 to 3, fall through the
        // switch and are ignored.
        while (tokens.nextAttribute(true)) {
            XmlToken token = (XmlToken) tokens.token;
            String name = token.getLocalName();
            int index = BACKGROUND_ELEMENTS.indexOf(name);
            switch (index) {
                case 0:
                    color = ColorCodec.parseColor(token.getValue());
                    // An automatic color counts as no color, so no color property is written to
                    // the section.
                    if (RgbColor.same(color, RgbColor.AUTO)) {
                        color = null;
                    }
                    break;
                case 1:
                    themeColor = token.getValue();
                    break;
                case 2:
                    themeShade = token.getValue();
                    break;
                case 3:
                    themeTint = token.getValue();
                    break;
            }
        }

        // Attributes must be closed before readAlternateContent walks the children of the same
        // element.
        tokens.endAttributes();
        Section section = readAlternateContent(context);
        // If no child gave a section, an empty section of type 1 is still made, so the attribute
        // properties have somewhere to go.
        if (section == null) {
            Document document = context.getDocument();
            section = new Section(document, 1);
        }

        context.getDocument().background = section;
        // Each property is set only when its attribute was present. Missing attributes leave the
        // section's defaults untouched.
        if (color != null) {
            section.setProperty(385, color);
        }

        if (themeColor != null) {
            section.setProperty(4147, themeColor);
        }

        if (themeShade != null) {
            section.setProperty(4148, themeShade);
        }

        if (themeTint != null) {
            section.setProperty(4149, themeTint);
        }
    }

    /**
     * Returns the section from the last child that produced one, or null when there was none.
     * parentName is taken from the current token, so nextChild stops at this element's end tag.
     */
    public static Section readAlternateContent(ReadContext context) {
        Tokens tokens = context.reader;
        String parentName = ((XmlToken) tokens.token).getLocalName();
        Section section = null;

        while (tokens.nextChild(0, parentName)) {
            String name = ((XmlToken) tokens.token).getLocalName();
            ControlWordTable elements = BACKGROUND_ELEMENTS;
            int index = elements.indexOf(name);
            switch (index) {
                // A background child always replaces any earlier result with a fresh section
                // filled by BackgroundFill.
                case 4: {
                    Document document = context.getDocument();
                    section = new Section(document, 1);

                    BackgroundFill.read(section, context);
                    break;
                }
                case 5: {
                    Reader reader = context.reader;
                    // section gathers the Fallback result and choice gathers the accepted Choice
                    // result. They are combined after the inner loop.
                    section = null;
                    Section choice = null;

                    while (reader.nextChild(0, "AlternateContent")) {
                        XmlToken token = (XmlToken) reader.token;
                        int childIndex = elements.indexOf(token.getLocalName());
                        // A Choice is accepted only when a Requires attribute has text and its
                        // namespace passes Text.isSupportedNamespace. If several Requires
                        // attributes pass, the last one's value is kept.
                        if (childIndex == 7) {
                            ThemeInfo themeInfo = new ThemeInfo();
                            Tokens attributes = context.reader;
                            boolean supported = false;

                            while (attributes.nextAttribute(true)) {
                                XmlToken attribute = (XmlToken) attributes.token;
                                if (elements.indexOf(attribute.getLocalName()) != 9) {
                                    attribute.getLocalName();
                                    continue;
                                }

                                String requires = attribute.getValue();
                                if (Strings.hasText(requires) && Text.isSupportedNamespace(attribute.getNamespace(requires))) {
                                    themeInfo.requires = requires;
                                    supported = true;
                                }
                            }

                            attributes.endAttributes();
                            // The ThemeInfo is stored under key 790 on the chosen section, so a
                            // Fallback read later can be attached to it.
                            if (supported) {
                                choice = readAlternateContent(context);
                                if (choice == null) {
                                    Document document = context.getDocument();
                                    choice = new Section(document, 1);
                                }

                                choice.properties.set(790, themeInfo);
                                continue;
                            }

                            // An unsupported Choice is skipped as a whole, and choice is cleared.
                            attributes.skip();
                            choice = null;
                        } else if (childIndex == 8) {
                            section = readAlternateContent(context);
                        } else {
                            token.getLocalName();
                            reader.skipCurrent();
                        }
                    }

                    // When there is a fallback but no accepted Choice, a fallback of type 1 is
                    // returned as it is. The break leaves the switch before section = choice.
                    // Otherwise a placeholder choice with an empty ThemeInfo is made to carry the
                    // fallback.
                    if (section != null) {
                        if (choice == null) {
                            if (section.type == 1) {
                                break;
                            }

                            Document document = context.getDocument();
                            choice = new Section(document, 1);
                            choice.properties.set(790, new ThemeInfo());
                        }

                        ThemeInfo themeInfo = choice.properties.getThemeInfo();
                        Document document = context.getDocument();
                        // The fallback section is wrapped in a new Paragraph before it is stored
                        // on the ThemeInfo.
                        Part fallback = new Paragraph(document);
                        fallback.append(section);
                        themeInfo.fallback = fallback;
                    } else if (choice != null) {
                        choice.properties.remove(790);
                    }

                    section = choice;
                    break;
                }
                case 6: {
                    Object empty = Position.EMPTY;
                    // The drawing becomes the result and is also added to the document's sections.
                    section = (Section) context.readDrawing();
                    context.getDocument().addSection(section, false);
                    break;
                }
                // Unknown children are skipped whole, so the loop stays in step with the reader.
                default:
                    tokens.skip();
            }
        }

        return section;
    }
}
