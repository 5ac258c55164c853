package app.render;

/**
 * The data source settings (\mmodso) of a document's mail merge.
 */
public final class DataSourceSettings extends MergeProps {
}
