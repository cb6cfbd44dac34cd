// Stand-in for the Play billing library (no Play Store here): listener of the client's setup.
package b.c.a.a;

public interface e_2 {
    void a(g_2 result);
}
