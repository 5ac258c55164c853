/*
 * A factory interface in which each c() call returns a new element.
 */
package G;

import pdf.t2_2;

/**
 * Makes new elements, each with an id of its own.
 */
public interface f_2 {
    t2_2 c();
}
