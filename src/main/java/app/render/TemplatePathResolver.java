/*
 * Field that yields the name of the attached template as text, using "Normal.dotm" when the
 * document names none. With the \p switch it returns the full stored path, and without it only the
 * file-name part.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.PathUtil;
import pdf.Strings;

public final class TemplatePathResolver extends FieldBase implements SwitchParser {
    public static final ControlWordTable keywords = new ControlWordTable(new String[]{"\\p"});
    public static final MimeResult fieldKind = new MimeResult(23);

    @Override
    public final int getSwitchType(String wordValue) {
        // Only "\\p" is a switch of type 1; every other word returns 0.
        if (keywords.indexOf(wordValue) != 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final FieldResult openTemplate() {
        DocumentSource zd = ((ByteWriter) this.field.owner).getDocument();
        // Switches must be parsed before resolveTemplateName reads them.
        parseSwitches();
        return new TextResult(this, resolveTemplateName(zd, this.switches), true);
    }

    public static String resolveTemplateName(DocumentSource dataStream, SwitchSet reader) {
        String str = dataStream.settings.attachedTemplate;
        if (Strings.isNullOrEmpty(str)) {
            dataStream.getTemplateSource().getClass();
            str = null;
        }
        if (Strings.isNullOrEmpty(str)) {
            str = "Normal.dotm";
        }
        if (reader.has("\\p")) {
            // Without \p, the file name is taken with PathUtil.getFileName.
            return str;
        }
        return PathUtil.getFileName(str);
    }
}
