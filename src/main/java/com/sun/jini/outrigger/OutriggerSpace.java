package com.sun.jini.outrigger;

import com.sun.jini.lease.landlord.Landlord;

import java.rmi.MarshalledObject;
import java.rmi.RemoteException;

import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;
import net.jini.core.transaction.server.TransactionParticipant;

/**
 * The remote interface of a space, which {@link SpaceProxy} calls on behalf of its clients.
 */
public interface OutriggerSpace extends TransactionParticipant, Landlord, OutriggerAdmin {
    /**
     * Keeps the entry in the space under a lease of the duration asked.
     */
    Lease write(EntryRep entry, Transaction txn, long lease)
	throws RemoteException, TransactionException;

    /**
     * Returns an entry that the template matches, taking it when takeIt, waiting up to timeout
     * for one; null when there is none.
     */
    EntryRep getMatch(EntryRep tmpl, Transaction txn, long timeout, boolean takeIt,
		      boolean ifExists)
	throws TransactionConflictException, RemoteException, TransactionException;

    /**
     * Returns an entry that the template matches, or else registers the listener for a match for
     * timeout milliseconds under the event id given and returns that EventRegistration.
     */
    Object getMatch(EntryRep tmpl, Transaction txn, long timeout, boolean takeIt,
		    boolean ifExists, RemoteEventListener listener, long eventID)
	throws TransactionConflictException, RemoteException, TransactionException;

    /**
     * Registers the listener for the writes of entries that the template matches.
     */
    EventRegistration notify(EntryRep tmpl, Transaction txn, RemoteEventListener listener,
			     long lease, MarshalledObject handback)
	throws RemoteException, TransactionException;

    /**
     * Returns the client side of this space.
     */
    SpaceProxy getSpaceProxy() throws RemoteException;

    /**
     * Returns the admin of this space.
     */
    Object getAdmin() throws RemoteException;
}
