/*
 * Holds one style's latent style settings, which replace the defaults in oA; priority starts at
 * 99.
 */
package app.render;

/**
 * A latent style exception: a the style identifier, b locked, c quick format, d semi-hidden,
 * e priority, f unhide when used.
 */
public final class pA {
    public int a;
    public boolean b;
    public boolean c;
    public boolean d;
    public int e = 99;
    public boolean f;

    public pA(int sti) {
        this.a = sti;
    }
}
