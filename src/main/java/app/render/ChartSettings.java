/*
 * Stores chart data label settings as integer-keyed values in a PropertyStore whose base points at
 * a shared defaults object, which the constructor picks from the document's version. Key 19 holds
 * an extension list, and the entry under the first GUID key carries a nested ChartSettings whose
 * store becomes this store's sub-option store; setValue and setSubOption keep that link in step.
 * isValid compares the settings against their base, including whether custom label text consists
 * only of the generated field runs for the enabled flags. copy replaces each object-valued key in
 * the clone with a copy of that value.
 */
package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import pdf.BitUtil;
import pdf.ExtensionList;
import pdf.IdGenerator;
import pdf.IntList;
import pdf.KeyedListIterator;
import pdf.Strings;
import util.StringConcat;

public final class ChartSettings implements Cloneable {
	/**
	 * Key list passed to hasChanges when isValid compares the sub-option store with the base's
	 * sub-option store; createDefaults sets key 20 to false.
	 */
	public static final int[] subOptionKeys = {20};
	/**
	 * Static fields are initialized in textual order, so this one is built first and
	 * seriesSettings can build on it. While createDefaults runs for this field, defaultSettings is
	 * still null, so this object's own base holds null settings.
	 */
	public static final ChartSettings defaultSettings = createDefaults();
	public static final ChartSettings seriesSettings;
	public PropertyStore store = new PropertyStore();

	static {
		// Identical to the defaults except that keys 7 through 12 are true; the constructor uses
		// it as the base for newer documents.
		ChartSettings settings = createDefaults();
		Boolean enabled = Boolean.TRUE;
		settings.setValue(7, enabled);
		settings.setValue(8, enabled);
		settings.setValue(9, enabled);
		settings.setValue(10, enabled);
		settings.setValue(11, enabled);
		settings.setValue(12, enabled);
		seriesSettings = settings;
	}

	/**
	 * Takes the document from the writer; with a null writer there is no document, so the
	 * constructor falls back to defaultSettings.
	 */
	public ChartSettings(ChartSettings subOptions, PartWriter writeParts) {
		this(subOptions, writeParts == null ? null : writeParts.getDocument());
	}

	/**
	 * Builds one generated label part at the end of the paragraph. A separator run comes first
	 * only if the paragraph already has runs, so the first part is a bare field; e.g. two calls on
	 * an empty paragraph produce field, separator, field. The new field's id comes from
	 * IdGenerator.next with the run count after it was added.
	 */
	public static void addSeriesReference(Paragraph series, String placeholder, String dataRange, String separator) {
		if (series.runs.size() > 0) {
			PlainRun literalRef = new PlainRun();
			literalRef.attach(series);
			series.runs.add(literalRef);
			literalRef.text = separator;
		}
		FieldRun ref = new FieldRun();
		ref.attach(series);
		series.runs.add(ref);
		ref.fieldName = placeholder;
		ref.displayText = dataRange;
		ref.id = IdGenerator.next(series.runs.size());
	}

	/**
	 * A run has content if its extras or its key-34 extension list are non-empty, if hasChanges
	 * reports anything for keys 2 and 10, or if the value at key 2 differs from 0 by more than
	 * 1e-10.
	 */
	public static boolean hasContent(RunBase builder) {
		RunProps options = builder.getProperties();
		return (options.extras != null && options.extras.items.size() > 0) || (((ExtensionList) options.values.get(34)) != null && ((ExtensionList) options.values.get(34)).size() > 0) || (options.values.hasChanges(new int[] {2, 10}, null) || !BitUtil.nearlyEquals((Double) options.values.get(2), 0.0, 1.0E-10));
	}

	/**
	 * Checks whether parts, starting at offset, hold exactly what addSeriesReference would build.
	 * At offset 0 only a field run is expected; past 0, a content-free separator run comes first
	 * and the field sits at offset + 1. Null field names and display texts are set to "" on the
	 * run itself before comparing, so this check mutates the runs it examines.
	 */
	public static boolean matchesSeriesPart(ArrayList parts, int offset, String placeholder, String dataRange, String separator) {
		if (parts.size() <= offset) return false;
		int i = offset;
		if (offset > 0) {
			Object literalPart = parts.get(offset);
			PlainRun literalRef = (PlainRun) (PlainRun.class.isInstance(literalPart) ? literalPart : null);
			if (literalRef == null) return false;
			if (ChartSettings.hasContent(literalRef)) return false;
			if (!Strings.areEqual(literalRef.getText(), separator)) return false;
			i = offset + 1;
			if (parts.size() <= i) return false;
		}
		Object refPart = parts.get(i);
		FieldRun ref = (FieldRun) (FieldRun.class.isInstance(refPart) ? refPart : null);
		if (ref == null) return false;
		if (ref.fieldName == null) {
			ref.fieldName = "";
		}
		if (!Strings.areEqual(ref.fieldName, placeholder)) return false;
		if (ref.displayText == null) {
			ref.displayText = "";
		}
		if (!Strings.areEqual(ref.displayText, dataRange)) return false;
		return !ChartSettings.hasContent(ref);
	}

	/**
	 * Baseline for every key from 1 to 20; key 6, the separator, defaults to ",".
	 */
	public static ChartSettings createDefaults() {
		ChartSettings charSettings = new ChartSettings(null, (PartWriter) null);
		charSettings.setValue(1, false);
		charSettings.setValue(2, 0);
		charSettings.setValue(3, 0);
		charSettings.setValue(4, null);
		charSettings.setValue(5, null);
		charSettings.setValue(6, ",");
		charSettings.setValue(7, false);
		charSettings.setValue(8, false);
		charSettings.setValue(9, false);
		charSettings.setValue(10, false);
		charSettings.setValue(11, false);
		charSettings.setValue(12, false);
		charSettings.setValue(13, false);
		charSettings.setValue(14, false);
		charSettings.setValue(15, null);
		charSettings.setValue(16, null);
		charSettings.setValue(17, null);
		charSettings.setValue(18, null);
		charSettings.setValue(20, false);
		charSettings.setValue(19, null);
		return charSettings;
	}

	/**
	 * Looks only at this store's own values, so a value inherited from the base does not stop the
	 * write.
	 */
	public final void ensureTrue(int key) {
		if (!this.store.values.containsKey(key)) {
			this.setValue(key, true);
		}
	}

	/**
	 * Writes the value store.get resolves for each key that has no own value, making that value
	 * local; keys that already have one are left alone.
	 */
	public final void fillDefaults(int[] keys) {
		for (int key : keys) {
			if (this.getValue(key) != null) continue;
			this.setValue(key, this.store.get(key));
		}
	}

	/**
	 * Returns true when the settings hold anything beyond their base: a change that hasChanges
	 * reports outside the listed keys, custom label text that is not the generated form, a changed
	 * sub-option, or an extension other than the two known keys.
	 */
	public final boolean isValid() {
		// Keys 3, 16 and 19 are always in the list; 18, 15 and 17 are added only when they hold
		// empty or default values. Key 16 and the extensions are checked separately further down.
		IntList excludedKeys = new IntList();
		excludedKeys.add(3);
		excludedKeys.add(16);
		excludedKeys.add(19);
		ShapeProps elements = (ShapeProps) this.getValue(18);
		if (elements != null && elements.isEmpty()) {
			excludedKeys.add(18);
		}
		ShapeProps lines = (ShapeProps) this.getValue(15);
		if (lines != null && lines.isEmpty()) {
			excludedKeys.add(15);
		}
		LabelLayout layout = (LabelLayout) this.getValue(17);
		if (layout != null && layout.isDefault()) {
			excludedKeys.add(17);
		}
		if (!this.store.hasChanges(excludedKeys.toArray(), null)) {
			LabelText cache = (LabelText) this.getValue(16);
			if (cache != null) {
				// Custom label text counts as a change whenever flag 14 is off.
				if (!(Boolean) this.store.get(14)) {
					return true;
				}
				// A base value at key 16 that differs from this label text also counts as a
				// change.
				Object oldCache = this.store.base.getStore().values.get(16);
				if (oldCache != null && !cache.equals(oldCache)) {
					return true;
				}
				TextBody valueChanged = cache.body;
				// Generated text has to use mode 1, have no source or link, have empty body
				// properties, and have no non-empty list style level.
				if (cache.mode != 1 || cache.source != null || cache.link != null || !valueChanged.getProperties().isEmpty()) {
					return true;
				}
				for (ParagraphStyle series : valueChanged.getListStyles().levels) {
					if (series != null && !series.isEmpty()) {
						return true;
					}
				}
				if (valueChanged.getParagraphs().size() != 1) {
					return true;
				}
				// The separator is key 6 followed by a space, so the default "," gives ", ".
				String dataRange = StringConcat.concat(new StringBuilder(), (String) this.store.get(6), " ");
				Paragraph series = (Paragraph) valueChanged.getParagraphs().get(0);
				// Offset of the next expected part. Parts are checked in order 14, 11, 8, 12, 7,
				// 10, and only for flags that are set.
				int rangeEnd = 0;
				if ((Boolean) this.store.get(14)) {
					if (!ChartSettings.matchesSeriesPart(series.runs, 0, "CELLRANGE", "[CELLRANGE]", dataRange)) {
						return true;
					}
					rangeEnd = 1;
				}
				if ((Boolean) this.store.get(11)) {
					if (!ChartSettings.matchesSeriesPart(series.runs, rangeEnd, "SERIESNAME", "[SERIES NAME]", dataRange)) {
						return true;
					}
					// The first matched part uses one run and each later part uses two, a
					// separator and a field. For example, with flags 14 and 11 set, CELLRANGE ends
					// at 1 and SERIESNAME, checked at offset 1, ends at 3.
					rangeEnd += rangeEnd == 0 ? 1 : 2;
				}
				if ((Boolean) this.store.get(8)) {
					// Key 8 accepts either an X value field or a category name field at the same
					// position.
					if (!ChartSettings.matchesSeriesPart(series.runs, rangeEnd, "XVALUE", "[X VALUE]", dataRange) && !ChartSettings.matchesSeriesPart(series.runs, rangeEnd, "CATEGORYNAME", "[CATEGORY NAME]", dataRange)) {
						return true;
					}
					rangeEnd += rangeEnd == 0 ? 1 : 2;
				}
				if ((Boolean) this.store.get(12)) {
					if (!ChartSettings.matchesSeriesPart(series.runs, rangeEnd, "VALUE", "[VALUE]", dataRange)) {
						return true;
					}
					rangeEnd += rangeEnd == 0 ? 1 : 2;
				}
				if ((Boolean) this.store.get(7)) {
					if (!ChartSettings.matchesSeriesPart(series.runs, rangeEnd, "BUBBLESIZE", "[BUBBLESIZE]", dataRange)) {
						return true;
					}
					rangeEnd += rangeEnd == 0 ? 1 : 2;
				}
				if ((Boolean) this.store.get(10)) {
					if (!ChartSettings.matchesSeriesPart(series.runs, rangeEnd, "PERCENTAGE", "[PERCENTAGE]", dataRange)) {
						return true;
					}
					rangeEnd += rangeEnd == 0 ? 1 : 2;
				}
				// Any runs after the last expected field make the label text count as a change.
				if (series.runs.size() != rangeEnd) {
					return true;
				}
			}
			PropertyStore current = this.store;
			PropertyStore directOverrides = current.subOptions;
			PropertyStore chartDefaults = current.base.getStore().subOptions;
			// With no sub-option store, or no change at key 20 compared with the base's
			// sub-options, the result depends only on the extensions.
			if (directOverrides == null || !directOverrides.hasChanges(subOptionKeys, chartDefaults)) {
				ExtensionList namespaces = (ExtensionList) this.getValue(19);
				if (namespaces != null) {
					Iterator namespaceWalker = namespaces.values().iterator();
					String markup;
					// Any extension other than the two known ones counts as a change.
					do {
						KeyedListIterator entries = (KeyedListIterator) namespaceWalker;
						if (!entries.cursor.moveNext()) {
							// All entries used up with no other key found, so nothing differs.
							return false;
						}
						markup = entries.cursor.getKey();
					} while (Strings.sameText(markup, "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}", false)
							|| Strings.sameText(markup, "{C3380CC4-5D6E-409C-BE32-E72D297353CC}", false));
					return true;
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * The first call creates the extension list at key 19 if needed, adds an entry under the first
	 * GUID key, and adopts that entry's new ChartSettings store as the sub-option store. Later
	 * calls write into that same store.
	 */
	public final void setSubOption(int position, Boolean value) {
		if (this.store.subOptions == null) {
			ExtensionList vendorOptions = (ExtensionList) this.getValue(19);
			if (vendorOptions == null) {
				vendorOptions = new ExtensionList(0);
				this.store.set(19, vendorOptions);
			}
			ExtensionEntry oleObjectOptions = new ExtensionEntry("{CE6537A1-D6FC-4f65-9D91-7224C49458BB}", null);
			vendorOptions.add(oleObjectOptions, false, "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");
			ChartSettings chartOptions = oleObjectOptions.settings = new ChartSettings(null, (PartWriter) null);
			this.store.subOptions = chartOptions.store;
		}
		this.store.subOptions.set(position, value);
	}

	/**
	 * Any non-null list written to key 19 rebinds the sub-option store to the nested settings
	 * stored under the first GUID key. If that entry is absent or has no settings, the previous
	 * binding stays.
	 */
	public final void setValue(int key, Object objValue) {
		PropertyStore props = this.store;
		props.set(key, objValue);
		if (key == 19 && objValue != null) {
			ExtensionList vendorOptions = (ExtensionList) objValue;
			ExtensionEntry oleObjectOptions = (ExtensionEntry) vendorOptions.get("{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");
			if (oleObjectOptions != null) {
				ChartSettings chartOptions = oleObjectOptions.settings;
				if (chartOptions != null) {
					this.store.subOptions = chartOptions.store;
				}
			}
		}
	}

	/**
	 * Reads this store's own values only, so it returns null for a key that is set only in the
	 * base.
	 */
	public final Object getValue(int key) {
		return this.store.values.get(key);
	}

	public final ChartSettings copy() {
		try {
			ChartSettings copy = (ChartSettings) this.clone();
			// The clone would otherwise share the store with the original, so it gets its own copy
			// before any setValue call on it.
			copy.store = this.store.copy();
			ChartNumberFormat valord = (ChartNumberFormat) this.getValue(4);
			if (valord != null) {
				copy.setValue(4, valord.deepCopy());
			}
			ChartTextProps wavaData = (ChartTextProps) this.getValue(5);
			if (wavaData != null) {
				copy.setValue(5, wavaData.copy());
			}
			ShapeProps lines = (ShapeProps) this.getValue(15);
			if (lines != null) {
				copy.setValue(15, lines.deepCopy());
			}
			LabelText labelText = (LabelText) this.getValue(16);
			if (labelText != null) {
				copy.setValue(16, labelText.deepCopy());
			}
			LabelLayout bValues = (LabelLayout) this.getValue(17);
			if (bValues != null) {
				copy.setValue(17, bValues.copy());
			}
			ShapeProps elements = (ShapeProps) this.getValue(18);
			if (elements != null) {
				copy.setValue(18, elements.deepCopy());
			}
			ExtensionList extensions = (ExtensionList) this.getValue(19);
			if (extensions != null) {
				// Going through setValue makes the copy's sub-option store follow the copied list
				// rather than the original's.
				copy.setValue(19, ModelElement.copyList(extensions));
			}
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * With no explicit base, seriesSettings is used when the document's version shifted right by
	 * 16 is above 12 (e.g. 0x000F0000 gives 15). Otherwise, or when there is no document,
	 * defaultSettings is used.
	 */
	public ChartSettings(ChartSettings subOptions, DocumentBase shapeEntry) {
		ChartSettings diff = subOptions;
		if (diff == null) {
			DocumentSource source = (DocumentSource) shapeEntry;
			diff = defaultSettings;
			if (source != null && source.fileInfo.getVersion() >> 16 > 12) {
				diff = seriesSettings;
			}
		}
		PropertyStore shapeProps = this.store;
		BaseSettings baseOptions = new BaseSettings();
		baseOptions.settings = diff;
		shapeProps.base = baseOptions;
	}
}
