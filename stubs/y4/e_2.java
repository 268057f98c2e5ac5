// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package y4;

/** The recorder: e the current session. */
public class e_2 {
    public RecorderEngine a;
    public RecorderCallback c;
    public d_2 e;

    public void a(x4.c_2 config, B5.a_2 callback) {
        throw new UnsupportedOperationException();
    }

    public void b(boolean pause, N5.a_2 then) {
        throw new UnsupportedOperationException();
    }

    public void d(d_2 session, x4.d_2 state) {
        throw new UnsupportedOperationException();
    }

    public static void c(e_2 recorder, d_2 session, boolean pause, Object cause, N5.a_2 then, int mask) {
        throw new UnsupportedOperationException();
    }
}
