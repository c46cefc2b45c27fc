package t0;

public final class u2e4 {
    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final u2e4 ʺ = new u2e4();
}
