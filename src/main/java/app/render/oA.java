/*
 * Holds the latent style defaults, which start at 267 built-in styles and priority 99. Per-style
 * exceptions are kept in a.
 */
package app.render;

/**
 * The latent styles: g the number of built-in styles, the defaults (b locked, d semi-hidden,
 * f unhide when used, c quick format, e priority), a the exceptions by style identifier, and
 * g() whether quick styles are kept from promotion (\noqfpromote).
 */
public final class oA {
    public int g = 267;
    public boolean b;
    public boolean d;
    public boolean f;
    public boolean c;
    public int e = 99;
    public boolean noPromote;
    public final pdf.C0_2 a = new pdf.C0_2();

    public final boolean g() {
        return noPromote;
    }
}
