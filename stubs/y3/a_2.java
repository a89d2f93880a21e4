// Stand-in for the VPN client library's service interface, as seen by a bound connection.
package y3;

import android.os.RemoteException;

public interface a_2 {
    /** The ordinal of the service's z3.h_2 state. */
    int getState() throws RemoteException;
}
