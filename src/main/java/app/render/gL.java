/*
 * Puts a theme's XML into a package held in the save context, together with the content type and
 * relationship that the theme part needs. The constructor supplies that package, and t1 later
 * reads it back from writer.f.c.
 */
package app.render;

import java.nio.charset.StandardCharsets;

/**
 * Writes a theme into an Open Packaging package (the RTF \themedata payload).
 */
public final class gL extends fL {
    public static final String THEME_PART = "theme/theme/theme1.xml";

    public gL(I0_2 context, pdf.R2_2 pack) {
        super(context);
        // An existing package is kept, so several writers on one context share it.
        if (context.c == null) {
            context.c = pack != null ? pack : new pdf.R2_2();
        }
    }

    /** Adds the theme XML as the theme part, with its content type and relationship. */
    public static void t1(byte[] themeXml, fL writer, boolean replace) {
        pdf.R2_2 pack = (pdf.R2_2) writer.f.c;
        // With replace false, an earlier theme part wins and nothing is changed.
        if (!replace && pack.parts.containsKey(THEME_PART)) {
            return;
        }
        // A null theme is written as an empty theme element.
        pack.parts.put(THEME_PART, themeXml != null ? themeXml : "<a:theme/>".getBytes(StandardCharsets.UTF_8));
        pack.contentTypes.put(THEME_PART, "application/vnd.openxmlformats-officedocument.theme+xml");
        pack.relationships.put(THEME_PART,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
    }
}
