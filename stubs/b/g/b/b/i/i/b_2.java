// Stand-in for the Play billing library (no Play Store here): its log and answer helpers.
package b.g.b.b.i.i;

import android.os.Bundle;
import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void c(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code of the service's answer; no answer counts as disconnected (-1). */
    public static int a(Bundle answer, String tag) {
        if (answer == null) {
            f(tag, "No answer from the billing service.");
            return -1;
        }
        return answer.getInt("RESPONSE_CODE", -1);
    }

    /** The debug message of the service's answer. */
    public static String e(Bundle answer, String tag) {
        return answer == null ? "" : answer.getString("DEBUG_MESSAGE", "");
    }
}
