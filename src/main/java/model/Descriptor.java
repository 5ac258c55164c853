package model;

/**
 * Describes the records a record reader reads.
 */
public class Descriptor {
}
