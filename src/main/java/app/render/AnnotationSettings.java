package app.render;

/**
 * Annotation settings of a section.
 */
public final class AnnotationSettings {
}
