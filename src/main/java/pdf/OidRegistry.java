/*
 * Holds numeric object identifiers as interface constants, built in declaration order when the
 * interface is first initialized. Two static helpers and init run as part of that initialization,
 * so all their identifiers are constructed before any constant is read.
 */
package pdf;

public interface OidRegistry {

    // The helpers also create intermediate identifiers without keeping them.
    Oid oidTwelveTwo = createTwelveTwo();

    /**
     * Builds six identifiers and discards them, then returns the seventh, which becomes
     * oidTwelveTwo.
     */
    static Oid createTwelveTwo()
    {
        new Oid("1.3.6.1.4.1.11591.1");
        new Oid("1.3.6.1.4.1.11591.2");
        new Oid("1.3.6.1.4.1.11591.2.1");
        new Oid("1.3.6.1.4.1.11591.2.1.1");
        new Oid("1.3.6.1.4.1.11591.3");
        new Oid("1.3.6.1.4.1.11591.12");
        return new Oid("1.3.6.1.4.1.11591.12.2");
    }

    Oid oidThirteenTwoOne = createThirteenTwoOne();

    static Oid createThirteenTwoOne()
    {
        new Oid("1.3.6.1.4.1.11591.13");
        new Oid("1.3.6.1.4.1.11591.13.2");
        return new Oid("1.3.6.1.4.1.11591.13.2.1");
    }

    /**
     * The remaining constants are built directly from their dotted strings, after both helpers
     * have run.
     */
    Oid oidThirteenTwoTwo = new Oid("1.3.6.1.4.1.11591.13.2.2");
    Oid oidThirteenTwoThree = new Oid("1.3.6.1.4.1.11591.13.2.3");
    Oid oidThirteenTwoFour = new Oid("1.3.6.1.4.1.11591.13.2.4");
    Oid oidThirteenTwoTwentyOne = new Oid("1.3.6.1.4.1.11591.13.2.21");
    Oid oidThirteenTwoTwentyTwo = new Oid("1.3.6.1.4.1.11591.13.2.22");
    Oid oidThirteenTwoTwentyThree = new Oid("1.3.6.1.4.1.11591.13.2.23");
    Oid oidThirteenTwoTwentyFour = new Oid("1.3.6.1.4.1.11591.13.2.24");
    Oid oidThirteenTwoFortyOne = new Oid("1.3.6.1.4.1.11591.13.2.41");
    Oid oidThirteenTwoFortyTwo = new Oid("1.3.6.1.4.1.11591.13.2.42");
    Oid oidThirteenTwoFortyThree = new Oid("1.3.6.1.4.1.11591.13.2.43");
    Oid oidThirteenTwoFortyFour = new Oid("1.3.6.1.4.1.11591.13.2.44");
    /**
     * Exists only to run init during interface initialization; its value is always true.
     */
    boolean initialized = init();

    static boolean init()
    {
        new Oid("1.3.6.1.4.1.11591.14");
        new Oid("1.3.6.1.4.1.11591.14.1");
        Oid oidFifteen = new Oid("1.3.6.1.4.1.11591.15");
        // Builds a further identifier by passing the oidFifteen object and a suffix string,
        // instead of a full dotted string.
        new Oid(oidFifteen, "1");
        return true;
    }
}
