// Stand-in for the VPN client library's connection state enum (callers use the ordinals).
package z3;

public enum h_2 {
    Idle, Connecting, Connected, Stopping, Stopped
}
