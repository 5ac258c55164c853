/*
 * Holds b, a list f that starts empty, and h_4, an I0_2 built with 2; each N8 has its own list and
 * its own h_4.
 */
package app.render;

import java.util.ArrayList;

/**
 * The data of a chart: b its name, f its series (y8), h_4 its timing root.
 */
public final class N8 implements PropertyOwner {
    public String b;
    public final ArrayList<y8> f = new ArrayList<>();
    public final I0_2 h_4 = new I0_2(2);
}
