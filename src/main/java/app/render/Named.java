/*
 * Declares a name getter and setter for objects that carry a name.
 */
package app.render;

public interface Named {
    String getName();

    void setName(String name);
}
