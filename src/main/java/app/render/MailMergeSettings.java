/*
 * Holds a document's mail merge settings as public fields that readers and writers fill in
 * directly. dataType starts at -1 for no data source, connectString at an empty string and
 * dataSourceSettings at a fresh object of its own. The other strings start as null.
 */
package app.render;

/**
 * A document's mail merge settings (\mailmerge): what kind of main document it is, where the data
 * comes from and how, and where the merged documents go.
 */
public final class MailMergeSettings {
    public int mainType;
    /** -1 for none. */
    public int dataType = -1;
    public int destination;
    public boolean linkToQuery;
    public boolean blankLinks;
    public int currentRecord;
    public int errorMode;
    public boolean attach;
    public boolean showData;
    public String connectString = "";
    public String query;
    public String dataSource;
    public String headerSource;
    public String mailSubject;
    public String addressField;
    public DataSourceSettings dataSourceSettings = new DataSourceSettings();
}
