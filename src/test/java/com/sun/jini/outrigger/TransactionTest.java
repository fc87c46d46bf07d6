/*
 * Checks a space under transactions created by TransactionFactory against the TransactionManager
 * stub of mgrImpl. Each test gets a fresh exported BasicSpace. The tests cover which writes and
 * takes are seen inside and outside a transaction, commit across two spaces and across one,
 * conflicts with another transaction's take, waiting operations met by a commit or an abort, event
 * registrations made under a transaction, and refusal of unknown transaction ids.
 */
package com.sun.jini.outrigger;

import static org.junit.Assert.*;

import java.rmi.server.UnicastRemoteObject;

import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;
import net.jini.core.transaction.TransactionFactory;
import net.jini.core.transaction.UnknownTransactionException;
import net.jini.core.transaction.server.ServerTransaction;
import net.jini.core.transaction.server.TransactionConstants;
import net.jini.core.transaction.server.TransactionManager;
import net.jini.space.JavaSpace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.TransactionManagerStandIn;

public class TransactionTest {
    private TransactionManagerStandIn mgrImpl;
    private TransactionManager mgr;
    private BasicSpace impl;
    private OutriggerSpace stub;
    private JavaSpace space;

    @Before
    public void export() throws Exception {
	mgrImpl = new TransactionManagerStandIn();
	// toStub only works on an object that is already exported, so mgrImpl is exported by the time
	// it is constructed; unexport afterwards relies on this too.
	mgr = (TransactionManager) UnicastRemoteObject.toStub(mgrImpl);
	impl = new BasicSpace();
	stub = (OutriggerSpace) UnicastRemoteObject.exportObject(impl, 0);
	space = stub.getSpaceProxy();
    }

    @After
    public void unexport() throws Exception {
	UnicastRemoteObject.unexportObject(impl, true);
	UnicastRemoteObject.unexportObject(mgrImpl, true);
    }

    private Transaction txn() throws Exception {
	// Only the transaction is kept from the Created result; its FOREVER lease means it cannot end
	// partway through a test.
	return TransactionFactory.create(mgr, Lease.FOREVER).transaction;
    }

    private Item readNow(Item tmpl, Transaction txn) throws Exception {
	return (Item) space.readIfExists(tmpl, txn, JavaSpace.NO_WAIT);
    }

    @Test
    public void writeUnderTransactionSeenOnlyUnderItUntilCommit() throws Exception {
	Transaction txn = txn();
	space.write(new Item("t", 1), txn, Lease.FOREVER);
	// The uncommitted write must be hidden both with no transaction and under a second, unrelated
	// transaction, and be seen only under txn until commit.
	assertNull(readNow(new Item(), null));
	assertNull(readNow(new Item(), txn()));
	assertEquals("t", readNow(new Item(), txn).name);
	txn.commit();
	assertEquals("t", readNow(new Item(), null).name);
    }

    @Test
    public void takeUnderTransactionComesBackOnAbort() throws Exception {
	space.write(new Item("a", 1), null, Lease.FOREVER);
	Transaction txn = txn();
	assertEquals("a", ((Item) space.take(new Item(), txn, 0)).name);
	// Once taken under txn, the entry is gone for everyone, txn included, until abort puts it
	// back.
	assertNull(space.read(new Item(), null, 0));
	assertNull(readNow(new Item(), txn));
	txn.abort();
	assertEquals("a", readNow(new Item(), null).name);
    }

    @Test
    public void commitOverTwoSpacesAndOverOne() throws Exception {
	BasicSpace otherImpl = new BasicSpace();
	OutriggerSpace other = (OutriggerSpace) UnicastRemoteObject.exportObject(otherImpl, 0);
	try {
	    space.write(new Item("gone", 1), null, Lease.FOREVER);
	    Transaction txn = txn();
	    // The transaction now involves both spaces: on commit, the one that only took and the one
	    // that only wrote must both apply their changes.
	    space.take(new Item("gone", null), txn, 0);
	    other.getSpaceProxy().write(new Item("b", 2), txn, Lease.FOREVER);
	    txn.commit();
	    assertEquals(TransactionConstants.COMMITTED,
			 mgr.getState(((ServerTransaction) txn).id));
	    assertNull(readNow(new Item(), null));
	    assertEquals("b", ((Item) other.getSpaceProxy().read(new Item(), null, 0)).name);

	    // A transaction that only this space has joined must commit as well.
	    Transaction single = txn();
	    space.write(new Item("c", 3), single, Lease.FOREVER);
	    single.commit();
	    assertEquals("c", readNow(new Item(), null).name);
	} finally {
	    UnicastRemoteObject.unexportObject(otherImpl, true);
	}
    }

    @Test
    public void readIfExistsMeetsTakeUnderOtherTransaction() throws Exception {
	space.write(new Item("a", 1), null, Lease.FOREVER);
	space.take(new Item(), txn(), 0);
	try {
	    // The only matching entry is held by another transaction's take, so readIfExists throws
	    // TransactionConflictException instead of returning null; a template matching nothing
	    // still gives null.
	    space.readIfExists(new Item(), null, 200);
	    fail("no conflict");
	} catch (TransactionConflictException e) {
	}
	assertNull(space.readIfExists(new Item("b", null), null, 200));
    }

    @Test
    public void waitingTakeIsMetByCommit() throws Exception {
	final Transaction txn = txn();
	Thread writer = new Thread() {
	    public void run() {
		try {
		    // The write is seen only under txn until its commit 300 ms later, so the take outside
		    // the transaction waits and is answered by the commit.
		    space.write(new Item("w", 1), txn, Lease.FOREVER);
		    Thread.sleep(300);
		    txn.commit();
		} catch (Exception e) {
		    throw new RuntimeException(e);
		}
	    }
	};
	writer.start();
	assertEquals("w", ((Item) space.take(new Item(), null, 10000)).name);
	writer.join();
    }

    @Test
    public void takeWaitingUnderAbortedTransactionLeavesTheEntry() throws Exception {
	final Transaction txn = txn();
	Thread aborter = new Thread() {
	    public void run() {
		try {
		    Thread.sleep(300);
		    // Aborting txn while the take waits under it must make that take throw a
		    // TransactionException. The entry written afterwards with no transaction is left in
		    // place, as the final read shows.
		    txn.abort();
		    space.write(new Item("w", 1), null, Lease.FOREVER);
		} catch (Exception e) {
		    throw new RuntimeException(e);
		}
	    }
	};
	aborter.start();
	try {
	    space.take(new Item(), txn, 10000);
	    fail("took under an aborted transaction");
	} catch (TransactionException e) {
	}
	aborter.join();
	assertEquals("w", readNow(new Item(), null).name);
    }

    @Test
    public void registrationsSeeTransactionWritesAtOnceOrOnCommit() throws Exception {
	EventTest.Listener inside = new EventTest.Listener();
	EventTest.Listener outside = new EventTest.Listener();
	Transaction txn = txn();
	// inside is registered under txn and outside with no transaction: a write under txn reaches
	// inside at once, but reaches outside only after commit.
	space.notify(null, txn, (RemoteEventListener) UnicastRemoteObject.exportObject(inside, 0),
		     Lease.FOREVER, null);
	space.notify(null, null, (RemoteEventListener) UnicastRemoteObject.exportObject(outside, 0),
		     Lease.FOREVER, null);
	space.write(new Item("t", 1), txn, Lease.FOREVER);
	assertEquals(1, inside.await(1));
	assertEquals(0, outside.await(1));
	txn.commit();
	assertEquals(1, outside.await(1));
	space.write(new Item("after", 1), null, Lease.FOREVER);
	assertEquals(2, outside.await(2));
	// After the commit, the later write reaches outside only, so inside's count stays at 1.
	assertEquals(1, inside.await(2));
	UnicastRemoteObject.unexportObject(inside, true);
	UnicastRemoteObject.unexportObject(outside, true);
    }

    @Test
    public void unknownTransactionIsRefused() throws Exception {
	try {
	    // No transaction in this test has used id 999 with this fresh space, so both prepare and
	    // commit are refused.
	    stub.prepare(mgr, 999);
	    fail("prepared an unknown transaction");
	} catch (UnknownTransactionException e) {
	}
	try {
	    stub.commit(mgr, 999);
	    fail("committed an unknown transaction");
	} catch (UnknownTransactionException e) {
	}
    }
}
