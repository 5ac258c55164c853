package model;

/**
 * Host of a shape's measurements.
 */
public interface Host {
}
