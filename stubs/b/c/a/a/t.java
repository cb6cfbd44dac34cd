// Stand-in for the Play billing library (no Play Store here): the results the client answers with.
package b.c.a.a;

/**
 * Builds each fixed billing result once, from a response code and message through the result
 * builder; the stubbed client, tasks and timeouts pass these to their listeners.
 */
public final class t {
    public static final g_2 k = result(0, "");
    public static final g_2 l = result(-1, "Service disconnected.");
    public static final g_2 m = result(-3, "Timed out while talking to the billing service.");
    public static final g_2 c = result(3, "Billing service unavailable on device.");
    public static final g_2 d = result(5, "Client is already connecting.");
    public static final g_2 g = result(5, "SKU type can't be empty.");
    public static final g_2 i = result(5, "Invalid purchase token.");
    public static final g_2 b_4 = result(-2, "Acknowledging purchases is not supported.");
    public static final g_2 h = result(-2, "Extra params for buy intent are not supported.");
    public static final g_2 n = result(-2, "Subscriptions are not supported.");
    public static final g_2 o = result(-2, "Subscription update is not supported.");

    private t() {
    }

    private static g_2 result(int code, String message) {
        g_2.a builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
