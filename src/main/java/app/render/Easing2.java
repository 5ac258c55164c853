/*
 * Single-method interface that maps one double to another double.
 */
package app.render;

public interface Easing2 {
    double apply(double value);
}
