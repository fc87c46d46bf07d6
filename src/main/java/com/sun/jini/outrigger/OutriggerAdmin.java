package com.sun.jini.outrigger;

import com.sun.jini.admin.DestroyAdmin;
import com.sun.jini.mahout.KillVMAdmin;

import java.rmi.Remote;
import java.rmi.RemoteException;

import net.jini.admin.JoinAdmin;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;
import net.jini.space.JavaSpace;

/**
 * The admin side of a space: its join state, its end, and a view of its contents.
 */
public interface OutriggerAdmin extends Remote, JoinAdmin, DestroyAdmin, KillVMAdmin {
    /**
     * Returns an iterator over the entries that the template matches at the time of the call, as
     * the transaction sees them.
     */
    RemoteIter contents(EntryRep tmpl, Transaction txn)
	throws TransactionException, RemoteException;

    /**
     * Returns the space that this admin serves.
     */
    JavaSpace space() throws RemoteException;
}
