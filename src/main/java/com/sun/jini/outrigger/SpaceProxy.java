package com.sun.jini.outrigger;

import java.io.Serializable;
import java.rmi.MarshalledObject;
import java.rmi.RemoteException;

import net.jini.core.entry.Entry;
import net.jini.core.entry.UnusableEntryException;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;
import net.jini.space.JavaSpace;

/**
 * The client side of a space: a JavaSpace that turns entries into {@link EntryRep}s and hands
 * each call on to the remote {@link OutriggerSpace} it was made for.
 */
public class SpaceProxy implements JavaSpace, Serializable {
    private static final long serialVersionUID = 1L;

    private final OutriggerSpace space;

    /**
     * Creates the proxy of the space.
     */
    public SpaceProxy(OutriggerSpace space) {
	this.space = space;
    }

    /**
     * Returns the form of the entry, the entry itself when it is an EntryRep already.
     */
    private static EntryRep repFor(Entry entry) {
	if (entry == null || entry instanceof EntryRep) {
	    return (EntryRep) entry;
	}
	return new EntryRep(entry);
    }

    private static Entry entryOf(EntryRep rep) throws UnusableEntryException {
	return rep == null ? null : rep.entry();
    }

    /** {@inheritDoc} */
    public Lease write(Entry entry, Transaction txn, long lease)
	throws TransactionException, RemoteException
    {
	return space.write(repFor(entry), txn, lease);
    }

    /** {@inheritDoc} */
    public Entry read(Entry tmpl, Transaction txn, long timeout)
	throws UnusableEntryException, TransactionException, InterruptedException, RemoteException
    {
	return entryOf(space.getMatch(repFor(tmpl), txn, timeout, false, false));
    }

    /** {@inheritDoc} */
    public Entry readIfExists(Entry tmpl, Transaction txn, long timeout)
	throws UnusableEntryException, TransactionException, InterruptedException, RemoteException
    {
	return entryOf(space.getMatch(repFor(tmpl), txn, timeout, false, true));
    }

    /** {@inheritDoc} */
    public Entry take(Entry tmpl, Transaction txn, long timeout)
	throws UnusableEntryException, TransactionException, InterruptedException, RemoteException
    {
	return entryOf(space.getMatch(repFor(tmpl), txn, timeout, true, false));
    }

    /** {@inheritDoc} */
    public Entry takeIfExists(Entry tmpl, Transaction txn, long timeout)
	throws UnusableEntryException, TransactionException, InterruptedException, RemoteException
    {
	return entryOf(space.getMatch(repFor(tmpl), txn, timeout, true, true));
    }

    /** {@inheritDoc} */
    public EventRegistration notify(Entry tmpl, Transaction txn, RemoteEventListener listener,
				    long lease, MarshalledObject handback)
	throws TransactionException, RemoteException
    {
	return space.notify(repFor(tmpl), txn, listener, lease, handback);
    }

    /**
     * Returns the entry's {@link EntryRep}, which this proxy passes on without making it again.
     */
    public Entry snapshot(Entry entry) throws RemoteException {
	return repFor(entry);
    }
}
