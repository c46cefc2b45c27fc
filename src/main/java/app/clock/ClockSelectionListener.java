/*
 * Callback that receives the ClockItem whose row was tapped, forwarded by ClockAdapter.
 */
package app.clock;

public interface ClockSelectionListener {
    void onClockSelected(ClockItem clock);
}
