package app.device;

/** Text checks for the device identity. */
public class StringChecks {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
