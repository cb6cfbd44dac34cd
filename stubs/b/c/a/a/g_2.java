// Stand-in for the Play billing library (no Play Store here): the result of a billing call.
package b.c.a.a;

public final class g_2 {
    public final int a;
    public final String b;

    g_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public static a a() {
        return new a();
    }

    /** Builder of a result. */
    public static final class a {
        public int a;
        public String b = "";

        public g_2 a() {
            return new g_2(a, b);
        }
    }
}
