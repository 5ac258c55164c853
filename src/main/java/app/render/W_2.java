/*
 * Represents a document root whose children are its sections. It carries built-in and custom
 * property lists, a custom XML data store and theme bytes. Properties finds entries by name,
 * ignoring case, and gives typed getters for the standard names. The visit method wraps the walk
 * over the children in start and end calls on the visitor.
 */
package app.render;

import java.util.ArrayList;

/**
 * A document: its sections are children. z holds the built-in properties, D the custom XML data
 * store, C the theme part (XML) or null.
 */
public final class W_2 extends X_2 {
    public Properties z = new Properties();
    public Properties customProperties = new Properties();
    public y_2 D = new y_2();
    public byte[] C;

    /** Document properties by name. */
    public static final class Properties extends ArrayList<a0_2> {
        /** The property of the name; an empty one when there is none. */
        public final a0_2 e(String name) {
            for (a0_2 property : this) {
                // Names are compared ignoring case, so "title" finds "Title"; the first match
                // wins.
                if (property.a.equalsIgnoreCase(name)) {
                    return property;
                }
            }
            // A missing name gives a fresh a0_2 with a null value that is not added to the list,
            // so callers always get an object back.
            return new a0_2(name, null);
        }

        private String text(String name) {
            return e(name).toString();
        }

        private h.wm date(String name) {
            Object value = e(name).j();
            // A value that is not an h.wm, including the null of a missing property, gives h.wm.d
            // instead.
            return value instanceof h.wm ? (h.wm) value : h.wm.d;
        }

        public final String n() {
            return text("Title");
        }

        public final String m() {
            return text("Subject");
        }

        public final String g() {
            return text("Author");
        }

        public final String k() {
            return text("LastSavedBy");
        }

        public final String j() {
            return text("Keywords");
        }

        public final String i() {
            return text("Comments");
        }

        public final int l() {
            // Numeric getters leave the conversion to a0_2.d, including for properties that are
            // missing.
            return e("RevisionNumber").d();
        }

        public final int o() {
            return e("TotalEditingTime").d();
        }

        public final int s() {
            return e("Words").d();
        }

        public final int h() {
            return e("Characters").d();
        }

        public final h.wm D() {
            return date("CreatedTime");
        }

        public final h.wm C() {
            return date("LastPrinted");
        }

        public final h.wm B() {
            return date("LastSavedTime");
        }
    }

    public final Properties M1() {
        return customProperties;
    }

    public final h3_2 X1() {
        return o;
    }

    @Override
    public int c0() {
        return 1;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // d0 is called before the children and c0 after them. If the walk over the children
        // returns false, c0 is skipped and the whole visit returns false.
        visitor.d0(this);
        if (!visitChildren(0, visitor)) {
            return false;
        }
        visitor.c0(this);
        return true;
    }
}
