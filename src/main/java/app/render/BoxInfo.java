/*
 * Owns a single BoxSpec made with it; spec() returns that same instance on every call.
 */
package app.render;

/**
 * What a box was laid out from.
 */
public final class BoxInfo {
    public final BoxSpec spec = new BoxSpec();

    public final BoxSpec spec() {
        return this.spec;
    }
}
