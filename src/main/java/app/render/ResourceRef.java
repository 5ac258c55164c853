/*
 * Names a resource that a document refers to; the name is fixed at construction.
 */
package app.render;

/**
 * A resource a document refers to by name, such as an image in its package.
 */
public final class ResourceRef {
    public final String name;

    public ResourceRef(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
