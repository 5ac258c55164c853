/*
 * Holds a mutable 3D vector of doubles whose length is computed lazily and cached until normalize
 * clears the cache. It also offers a cross product, a facing test and the cosine between two
 * vectors.
 */
package pdf;

public final class Vector3 {
	public double xComponent;

	public double yComponent;

	public double zComponent;

	// negative while the length has not been computed
	public double cachedLength;

	public Vector3(double x, double y, double z) {
		this.cachedLength = -1;
		this.xComponent = x;
		this.yComponent = y;
		this.zComponent = z;
	}

	/**
	 * A zero length sets every component to zero, and a length of exactly 1 returns early. The
	 * cache is cleared afterwards so that the next getLength recomputes.
	 */
	public final void normalize() {
		double length = getLength();
		if (length == 1) {
			return;
		}

		if (length == 0) {
			this.xComponent = this.yComponent = this.zComponent = 0;
		} else {
			this.xComponent /= length;
			this.yComponent /= length;
			this.zComponent /= length;
		}

		cachedLength = -1;
	}

	public final double getLength() {
		if (this.cachedLength < 0) {
			this.cachedLength = Math.sqrt(
					(this.xComponent * this.xComponent) + (this.yComponent * this.yComponent) + (this.zComponent * this.zComponent));
		}

		return this.cachedLength;
	}

	/**
	 * Returns a new vector and leaves both inputs unchanged. For example, the x axis crossed with
	 * the y axis gives (0, 0, 1).
	 */
	public final Vector3 cross(Vector3 v2) {
		double x1 = this.yComponent * v2.zComponent - this.zComponent * v2.yComponent;
		double y1 = this.zComponent * v2.xComponent - this.xComponent * v2.zComponent;
		double z1 = this.xComponent * v2.yComponent - this.yComponent * v2.xComponent;
		return new Vector3(x1, y1, z1);
	}

	/**
	 * Returns true only when the dot product is positive, so perpendicular or opposite vectors
	 * give false.
	 */
	public final boolean isFacing(Vector3 other) {
		return (int) Math.signum(this.xComponent * other.xComponent + this.yComponent * other.yComponent + this.zComponent
				* other.zComponent) > 0;
	}

	/**
	 * A zero-length vector makes the divisor zero, which yields NaN.
	 */
	public final float cosineTo(Vector3 v2) {
		return (float) ((this.xComponent * v2.xComponent + this.yComponent * v2.yComponent + this.zComponent
				* v2.zComponent) / (this.getLength() * v2.getLength()));
	}

	public Vector3() {
	}
}
