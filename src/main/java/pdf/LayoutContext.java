/*
 * Holds six references, all declared Object, so users must cast them to the types the class
 * comment names, and a wrong cast fails only at run time.
 */
package pdf;

/**
 * What a text record is laid out with: its reader (a StreamReader), settings (TextSettings), render
 * context (a RenderContext whose payload is the owning LayoutContext), resources (Resources), render
 * state (an app.render.RenderState) and host (an app.host.Host).
 */
public final class LayoutContext {
    public Object reader;
    public Object settings;
    public Object context;
    public Object resources;
    public Object render;
    public Object host;
}
