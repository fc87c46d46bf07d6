package com.sun.jini.outrigger;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Control of a space back end.
 */
public interface BackEndControl extends Remote {
    /**
     * Lets the calls in progress finish, then ends the back end.
     */
    void finishAndTerminate() throws RemoteException;
}
