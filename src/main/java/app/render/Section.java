package app.render;

import pdf.ExtensionList;

public final class Section extends ModelElement implements Cloneable {
	public SectionBody body;
	public int flags;
	public SectionPart header;
	public SectionPart footer;
	public DocNode inlines;
	private OdfExporter headersFooters;

	public Section(Document document, int type) {
		super(document, type);
	}

	/**
	 * The clone is shallow, so the body, the header, the footer and the extensions are replaced
	 * afterwards to stop the copy sharing them. A null header or footer stays null.
	 */
	public final Section deepCopy() {
		Section section;
		try {
			section = (Section) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
		if (this.body != null) {
			section.body = this.body.deepCopy();
		}
		if (this.header != null) {
			section.header = this.header.copy();
		}
		if (this.footer != null) {
			section.footer = this.footer.copy();
		}
		section.extensions = ModelElement.copyList((ExtensionList) extensions);
		return section;
	}

	public final boolean isBodyEmpty() {
		return this.body == null || this.body.items.isEmpty();
	}

	/**
	 * Adds an item, such as a shape, at the end of the section's content.
	 */
	public final void append(Object item) {
		if (this.body == null) {
			this.body = new SectionBody();
		}
		this.body.items.add(item);
	}

	/**
	 * The header is created lazily, so repeated calls return the same instance.
	 */
	public final SectionPart getOrCreateHeader() {
		if (this.header == null) {
			this.header = new SectionPart();
		}
		return this.header;
	}

	/**
	 * The section's headers and footers by story type, each made when it is first asked for.
	 */
	public final OdfExporter getHeadersFooters() {
		if (this.headersFooters == null) {
			this.headersFooters = new OdfExporter(new HeaderFooter[6], 0);
		}
		return this.headersFooters;
	}
}
