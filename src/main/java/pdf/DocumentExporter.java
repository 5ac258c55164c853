package pdf;

/**
 * Base of the CFF font writers: the parts of the font they write out.
 */
public abstract class DocumentExporter {
    public Object header;
    public Object names;
    public Object topDict;
    public Object globalSubrs;
    public Object topDicts;
    public Object strings;
    public Object privateData;

    public DocumentExporter(CharSetData header, IndexBlock names, DictBuilder topDict, IndexBlock globalSubrs, IndexBlock topDicts,
            IndexBlock strings, ElementCache privateData) {
        this.header = header;
        this.names = names;
        this.topDict = topDict;
        this.globalSubrs = globalSubrs;
        this.topDicts = topDicts;
        this.strings = strings;
        this.privateData = privateData;
    }

    public abstract boolean hasSubfonts();

    public abstract NumberTable expandSubrs(NumberTable subrs);

    public abstract void writeTo(OutputSink output);
}
