/*
 * Each create call builds a new RandomSource, initialises it through RectUtil with the standard
 * domain and EntropyParams(2), and returns it.
 */
package pdf;

import java.math.BigInteger;

/**
 * Creates new {@link RandomSource}s.
 */
public final class ParamsFactory extends Factory {
	public static final BigInteger REFERENCE_VALUE = new BigInteger("8cae3483c0d3dac87d1c1d32be8e7b7a3c1558bd01cb7e7bb37c1c81126b0f98",
			16);

	@Override
	public final Object create() {
		Domain domain = Domains.standard;
		RandomSource deaultSecureRandom = new RandomSource();
		RectUtil.initialize(domain, deaultSecureRandom, new EntropyParams(2));
		return deaultSecureRandom;
	}

}
