package com.sun.jini.outrigger;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A remote iterator over entries of a space.
 */
public interface RemoteIter extends Remote {
    /**
     * Returns the next entry, or null once the entries are used up.
     */
    EntryRep next() throws RemoteException;
}
