// Stand-in for the Play billing library (no Play Store here): listener of an acknowledge call.
package b.c.a.a;

public interface b_2 {
    void a(g_2 result);
}
