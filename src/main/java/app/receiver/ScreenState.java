/*
 * Holder for one mutable boolean, handed to ScreenReceiver when WineApplication registers it.
 */
package app.receiver;

/** Whether the user is at the unlocked screen, as ScreenReceiver last saw it. */
public final class ScreenState {
    public boolean userPresent;
}
