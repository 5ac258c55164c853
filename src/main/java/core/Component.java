package core;

/**
 * A component of a record stream, as a record reader is given it.
 */
public class Component {
}
