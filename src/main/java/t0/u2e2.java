package t0;

/**
 * One shared success instance and one shared in-progress instance for reuse.
 */
public interface u2e2 {
    u2e1 ˋ = new u2e1();
    u2e0 ˌ = new u2e0();
}
