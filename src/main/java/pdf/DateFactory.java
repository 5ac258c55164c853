package pdf;

/**
 * A date and time, as counted by the calendars.
 */
public final class DateFactory {
}
