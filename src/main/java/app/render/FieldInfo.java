/*
 * The type is declared as Object, so readers must cast it to FieldType.
 */
package app.render;

/**
 * What was read about a field; type holds its FieldType.
 */
public final class FieldInfo {
    public Object type;
}
