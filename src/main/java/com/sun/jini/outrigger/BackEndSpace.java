package com.sun.jini.outrigger;

import java.rmi.AlreadyBoundException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * A space back end: a {@link BasicSpace} that can be told to finish its work and end. Exported
 * with UnicastRemoteObject, its client side is {@link BackEndSpace_Stub}.
 */
public class BackEndSpace extends BasicSpace implements BackEndControl {
    /**
     * Creates an empty back end; export it to use it.
     */
    public BackEndSpace() {
    }

    /**
     * Lets the calls in progress finish, this one included, then ends the back end as destroy
     * does.
     */
    public void finishAndTerminate() {
	new Thread("back end finisher") {
	    public void run() {
		try {
		    while (!UnicastRemoteObject.unexportObject(BackEndSpace.this, false)) {
			Thread.sleep(100);
		    }
		} catch (NoSuchObjectException e) {
		    // already unexported
		} catch (InterruptedException e) {
		    return;
		}
		end();
	    }
	}.start();
    }

    /**
     * Starts a back end: a new BackEndSpace, exported and bound under the name "BackEndSpace" in
     * an RMI registry created on the port args[0] (default 1099).
     */
    public static void main(String[] args) throws RemoteException, AlreadyBoundException {
	start(new BackEndSpace(), "BackEndSpace", args);
    }
}
