package pdf;

public abstract class DsaSettings {
    public static final Domain dsaAlgorithm = new Domain("DSA", null, null);
    /**
     * Created and reseeded once, during class initialization, after the standard defaults.
     */
    public static final SeededRandom defaultRandom;

    static {
        // Touches the defaults so they are initialized first.
        Params standard = Defaults.standard;
        SeededRandom random = new SeededRandom(3);
        random.reseed();
        defaultRandom = random;
    }

}
