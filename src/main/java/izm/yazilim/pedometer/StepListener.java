/*
 * Callback for reporting one detected step with its timestamp in nanoseconds.
 */
package izm.yazilim.pedometer;

public interface StepListener {
    void step(long timeNs);
}
