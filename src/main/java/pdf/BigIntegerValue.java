/*
 * Wraps a BigInteger as a BigNumber of kind 1; equals and hashCode follow the wrapped value.
 */
package pdf;

import java.math.BigInteger;

public final class BigIntegerValue implements BigNumber {
	public final BigInteger value;

	public BigIntegerValue(BigInteger value) {
		this.value = value;
	}

	@Override
	public final int getKind() {
		return 1;
	}

	@Override
	public final BigInteger getValue() {
		return this.value;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;

		// The class is final, so a BigNumber of any other class is never equal to this one, even
		// when it holds the same number.
		if (!(obj instanceof BigIntegerValue))
			return false;
		else {
			BigIntegerValue other = (BigIntegerValue) obj;
			return this.value.equals(other.value);
		}
	}

	@Override
	public final int hashCode() {
		return this.value.hashCode();
	}

}
