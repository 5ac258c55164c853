/*
 * Maps a Java locale to a number by looking up its language-country tag, then the bare language,
 * in a space-separated table of tag=number pairs. The shared instance is built once from the JVM
 * default locale when the class loads.
 */
package pdf;

import java.util.Locale;

/**
 * The locale that documents are made for, as a Windows locale id; -1 for a locale it does not know.
 */
public final class LocaleProvider {
    private static final String LOCALE_IDS = "en-US=1033 en-GB=2057 en-AU=3081 en-CA=4105 en-NZ=5129 en=1033"
            + " de-DE=1031 de-CH=2055 de-AT=3079 de-LU=4103 de-LI=5127 de=1031 fr-FR=1036 fr-BE=2060"
            + " fr-CA=3084 fr-CH=4108 fr=1036 es-ES=3082 es-MX=2058 es=3082 it-IT=1040 it-CH=2064 it=1040"
            + " pt-BR=1046 pt-PT=2070 pt=2070 nl-NL=1043 nl-BE=2067 nl=1043 ja=1041 ko=1042 zh-CN=2052"
            + " zh-TW=1028 zh=2052 ru=1049 pl=1045 cs=1029 da=1030 sv=1053 nb=1044 no=1044 fi=1035"
            + " tr=1055 el=1032 he=1037 iw=1037 uk=1058 lt=1063 bg=1026 hr=1050 hu=1038 ar=1025 be=1059";
    private static final LocaleProvider INSTANCE = new LocaleProvider(Locale.getDefault());

    public final int localeId;

    public LocaleProvider(Locale locale) {
        // The language-country tag is tried first, then the language alone: de_AT finds "de-AT",
        // de_BE falls back to "de", and an empty country gives "de-", which is never listed.
        this.localeId = idOf(locale.getLanguage() + "-" + locale.getCountry(), idOf(locale.getLanguage(), -1));
    }

    public static LocaleProvider getInstance() {
        return INSTANCE;
    }

    public final int getLocaleId() {
        return this.localeId;
    }

    private static int idOf(String tag, int fallback) {
        // Padding the table with spaces lets the first and last pairs match " tag=" too, and the
        // '=' stops "en" from matching "en-US".
        int at = (" " + LOCALE_IDS + " ").indexOf(" " + tag + "=");
        if (at < 0) {
            return fallback;
        }
        // at indexes the padded string, one char ahead of the table, so it is the tag's start in
        // the table; skipping the tag and '=' reaches the digits. For "en-US", at is 0 and start
        // is 6.
        int start = at + tag.length() + 1;
        // The last pair has no space after it, so end falls back to the table's length.
        int end = LOCALE_IDS.indexOf(' ', start);
        return Integer.parseInt(LOCALE_IDS.substring(start, end < 0 ? LOCALE_IDS.length() : end));
    }
}
