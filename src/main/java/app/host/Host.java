/*
 * A plain holder of the presenter, set and read by its users.
 */
package app.host;

/**
 * Where laid-out records go: the presenter (a pdf.Presenter).
 */
public final class Host {
    public Object presenter;
}
