package f0;

/**
 * The output a progressive media period gives its extractor.
 */
public interface C_2 extends I.l_2 {
}
