package pdf;

/**
 * A transform applied to clip regions.
 */
public interface RegionTransform {
}
