/*
 * Holds document-level property defaults keyed by integer ids, and builds a cached copy of them
 * for each locale with page size, margins and tab width set for that locale. The static block
 * fills the shared DEFAULTS table once. getLocaleDefaults copies every DEFAULTS entry into a new
 * instance, overlays the values from pageSizeForLocale and localeTabWidth, and caches the result
 * in instanceCache under cacheLock. The static getProperty and each instance's getFallback both
 * resolve against that cached locale instance.
 */
package app.render;

import layout.PageSize;
import pdf.IntKeyHashMap;
import pdf.LocaleProvider;

public final class DefaultDocumentProperties extends PropertyTable implements PropertySource
{
	/**
	 * Maps a locale id to its filled DefaultDocumentProperties; every read and insert goes through
	 * cacheLock.
	 */
	public static final IntKeyHashMap instanceCache;
	/**
	 * The same four ids that DEFAULTS fills with BorderStyle objects and that the getBorderSet
	 * methods read.
	 */
	public static final int[] frameIds;
	public static final Object cacheLock;
	/**
	 * Returned by pageSizeForLocale for locale -1. It has the same five arguments as the explicit
	 * case for 1032, 1037 and 2052, but that case builds a new object on each call.
	 */
	public static final PageSize defaultPageSize;
	public static final DefaultDocumentProperties DEFAULTS;

	static {
		frameIds = new int[]{2130, 2140, 2150, 2160};
		instanceCache = new IntKeyHashMap(0);
		cacheLock = new Object();
		defaultPageSize = new PageSize(1800, 1800, 1440, 1440, 1);

		// Values set here are copied into every locale instance; anything getLocaleDefaults sets
		// after that copy replaces them.
		DEFAULTS = new DefaultDocumentProperties();
		DEFAULTS.set(2030, Integer.valueOf(2));

		DEFAULTS.set(2040, Boolean.FALSE);
		DEFAULTS.set(2100, Boolean.FALSE);

		DEFAULTS.set(2340, Integer.valueOf(0));
		DEFAULTS.set(2440, Integer.valueOf(0));
		DEFAULTS.set(2450, Boolean.FALSE);

		DEFAULTS.set(2260, Integer.valueOf(12240));
		DEFAULTS.set(2270, Integer.valueOf(15840));

		DEFAULTS.set(2210, Integer.valueOf(1));

		DEFAULTS.set(2090, Integer.valueOf(0));
		DEFAULTS.set(2312, Integer.valueOf(0));

		DEFAULTS.set(2070, Integer.valueOf(0));
		DEFAULTS.set(2080, Integer.valueOf(0));

		DEFAULTS.set(2020, Integer.valueOf(0));
		DEFAULTS.set(2190, Integer.valueOf(0));
		DEFAULTS.set(2010, Integer.valueOf(0));

		DEFAULTS.set(2050, Boolean.FALSE);
		DEFAULTS.set(2200, Integer.valueOf(1));

		DEFAULTS.set(2110, Integer.valueOf(0));
		DEFAULTS.set(2120, Integer.valueOf(0));

		DEFAULTS.set(2400, Integer.valueOf(0));

		DEFAULTS.set(2180, Integer.valueOf(1));

		DEFAULTS.set(2360, Boolean.TRUE);

		DEFAULTS.set(2350, Integer.valueOf(1));

		DEFAULTS.set(2060, Boolean.FALSE);

		DEFAULTS.set(2380, new AnnotationSettings());

		DEFAULTS.set(2410, Boolean.FALSE);

		DEFAULTS.set(2390, Boolean.FALSE);

		// Each of the four frameIds gets its own BorderStyle object here.
		DEFAULTS.set(2140, new BorderStyle());
		DEFAULTS.set(2160, new BorderStyle());
		DEFAULTS.set(2130, new BorderStyle());
		DEFAULTS.set(2150, new BorderStyle());

		DEFAULTS.set(2220, Integer.valueOf(0));
		DEFAULTS.set(2240, Integer.valueOf(0));
		DEFAULTS.set(2230, Boolean.TRUE);

		DEFAULTS.set(2420, Integer.valueOf(0));
		DEFAULTS.set(2170, Integer.valueOf(0));
		DEFAULTS.set(2430, Integer.valueOf(0));

		DEFAULTS.set(2500, Integer.valueOf(1));
		DEFAULTS.set(2530, Integer.valueOf(0));
		DEFAULTS.set(2520, Integer.valueOf(1));
		DEFAULTS.set(2510, Integer.valueOf(0));
		DEFAULTS.set(2540, Integer.valueOf(0));

		DEFAULTS.set(2600, Integer.valueOf(3));
		DEFAULTS.set(2630, Integer.valueOf(2));
		DEFAULTS.set(2620, Integer.valueOf(1));
		DEFAULTS.set(2610, Integer.valueOf(0));
		DEFAULTS.set(2650, Integer.valueOf(0));

		DEFAULTS.set(2250, Integer.valueOf(0));
	}

	/**
	 * Reads id 2350, which DEFAULTS sets to 1.
	 */
	public final int getNumberStart() {
		return ((Integer) this.get(2350)).intValue();
	}

	public final AnnotationSettings getAnnotations() {
		return (AnnotationSettings) this.get(2380);
	}

	/**
	 * Builds the current locale's instance on first use, then looks the id up in it.
	 */
	public static Object getProperty(final int id) {
		return getLocaleDefaults().lookup(id);
	}

	/**
	 * Worked cases: 1033 gives 720 whatever the flag; -1 gives 708 when default708 is true and 720
	 * when it is false; every other locale, including 0, gives 708.
	 */
	public static int localeTabWidth(final int locale, final boolean default708) {
		switch (locale) {
		case 1033:
			return 720;
		case -1:
			return default708 ? 708 : 720;
		default:
			return 708;
		}
	}

	/**
	 * Id 2370 is not among DEFAULTS; getLocaleDefaults writes it into each locale instance as 720
	 * or 708.
	 */
	public final int getTabWidth() {
		return ((Integer) this.get(2370)).intValue();
	}

	/**
	 * Reads id 2360, which DEFAULTS sets to true.
	 */
	public final boolean isFlagEnabled() {
		return ((Boolean) this.get(2360)).booleanValue();
	}

	// one cached instance per locale
	public static DefaultDocumentProperties getLocaleDefaults() {
		// The locale is read again on each call, so the result follows whatever LocaleProvider
		// reports at that moment.
		final int locale = LocaleProvider.getInstance().getLocaleId();
		DefaultDocumentProperties instance;
		synchronized (cacheLock) {
			instance = (DefaultDocumentProperties) instanceCache.get(locale);
		}
		if ( instance != null ) {
			return instance;
		}

		// Not cached yet, so a fresh table is built, starting from a full copy of DEFAULTS walked
		// by index from 0 to getCount() - 1.
		instance = new DefaultDocumentProperties();

		for (int i = 0; i < DEFAULTS.getCount(); ++i) {
			instance.set(DEFAULTS.keyAt(i), DEFAULTS.valueAt(i));
		}

		// Example for locale 1030: pageSizeForLocale returns new PageSize(1134, 1134, 1701, 1701,
		// 1), and its width, height, topMargin and bottomMargin fields go into ids 2280 to 2310.
		final PageSize pageSize = pageSizeForLocale(locale);
		instance.set(2280, Integer.valueOf(pageSize.width));
		instance.set(2290, Integer.valueOf(pageSize.height));
		instance.set(2300, Integer.valueOf(pageSize.topMargin));
		instance.set(2310, Integer.valueOf(pageSize.bottomMargin));
		// Ids 2320 and 2330 both get localeTabWidth(locale, false): 720 for 1033 and -1, and 708
		// otherwise.
		instance.set(2320, Integer.valueOf(localeTabWidth(locale, false)));
		instance.set(2330, Integer.valueOf(localeTabWidth(locale, false)));

		// Id 2370 gets the same choice as localeTabWidth(locale, false), written as its own
		// ternary: 720 for -1 or 1033, and 708 otherwise.
		instance.remove(2370);
		instance.set(2370, Integer.valueOf(locale == -1 || locale == 1033 ? 720 : 708));

		// The instance is stored only after all its values are set, so later calls for this locale
		// return it from the cache.
		synchronized (cacheLock) {
			instanceCache.insert(false, instance, locale);
		}

		return instance;
	}

	/**
	 * Explicit locale ids are matched first, and anything not listed falls through to the low-byte
	 * checks. Example: 3081 hits an explicit case and gives (1440, 1440, 1440, 1440, 1). 6153 is
	 * not listed, but its low byte is 9, so the first fallback check gives it the same values.
	 */
	public static PageSize pageSizeForLocale(final int locale) {
		switch (locale) {
		case -1:
			return defaultPageSize;
		case 1026:
		case 1029:
		case 1036:
		case 1043:
		case 1044:
		case 1045:
		case 1050:
		case 1053:
		case 1055:
		case 2060:
		case 2067:
		case 4108:
			return new PageSize(1417, 1417, 1417, 1417, 1);
		case 1030:
			return new PageSize(1134, 1134, 1701, 1701, 1);
		case 1031:
		case 2055:
		case 3079:
		case 4103:
		case 5127:
			return new PageSize(1417, 1417, 1417, 1134, 1);
		case 1032:
		case 1037:
		case 2052:
			return new PageSize(1800, 1800, 1440, 1440, 1);
		case 1033:
		case 2057:
		case 3081:
		case 4105:
		case 5129:
			return new PageSize(1440, 1440, 1440, 1440, 1);
		case 1040:
		case 2064:
			return new PageSize(1417, 1134, 1134, 1134, 1);
		case 1041:
			return new PageSize(1701, 1701, 1985, 1701, 1);
		case 1046:
		case 2058:
		case 2070:
		case 3082:
		case 11274:
		case 13322:
			return new PageSize(1701, 1701, 1417, 1417, 1);
		case 1049:
		case 1092:
			return new PageSize(1701, 850, 1134, 1134, 1);
		case 1058:
			return new PageSize(1417, 850, 850, 850, 1);
		case 1063:
			return new PageSize(1701, 567, 1701, 1134, 1);
		}
		// otherwise go by the primary language in the low byte
		if (( (locale & 255) == 9 )) {
			return new PageSize(1440, 1440, 1440, 1440, 1);
		}
		if (( (locale & 255) == 7 )) {
			return new PageSize(1417, 1417, 1417, 1134, 1);
		}
		if (( (locale & 255) == 10 )) {
			return new PageSize(1701, 1701, 1417, 1417, 1);
		}
		// A locale with no explicit case whose low byte is not 9, 7 or 10, including 0, gets four
		// 1417 values.
		return new PageSize(1417, 1417, 1417, 1417, 1);
	}

	/**
	 * Storing id 2260 or 2270 first removes the id 2090 entry. For example, setValue(2260, 12240)
	 * leaves no 2090 value in this table before putValue stores the new value. Every other id goes
	 * straight to putValue.
	 */
	@Override
	public final void setValue(final int id, final Object obj) {
		switch (id) {
		case 2260:
		case 2270: {
			this.remove(2090);
			break;
		}
		}
		this.putValue(id, obj);
	}

	/**
	 * Each getter reads one frameIds entry: One reads 2130, Two 2140, Three 2150 and Four 2160.
	 */
	public final BorderStyle getBorderSetFour() {
		return ( (BorderStyle) this.get(2160) );
	}

	public final BorderStyle getBorderSetTwo() {
		return ( (BorderStyle) this.get(2140) );
	}

	public final BorderStyle getBorderSetThree() {
		return ( (BorderStyle) this.get(2150) );
	}

	public final BorderStyle getBorderSetOne() {
		return ( (BorderStyle) this.get(2130) );
	}

	/**
	 * Returns the current locale's cached instance as the fallback. Called on that instance
	 * itself, it returns the same object.
	 */
	@Override
	public final CharFormat getFallback() {
		return getLocaleDefaults();
	}
}
