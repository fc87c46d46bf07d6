package com.sun.jini.mahout;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Admin interface of a service that can end the java process it runs in.
 */
public interface KillVMAdmin extends Remote {
    /**
     * Ends the service's process once the reply has gone.
     *
     * @return the id of the process that ends
     */
    long killVM() throws RemoteException;
}
