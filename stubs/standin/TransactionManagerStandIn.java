/*
 * Stand-in for a transaction manager service, which cannot be had here. It keeps its
 * transactions in memory, grants no leases on them, and runs the two-phase commit over the
 * participants that joined, so that the space's tests have a real manager to run against.
 */
package standin;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.jini.core.transaction.CannotAbortException;
import net.jini.core.transaction.CannotCommitException;
import net.jini.core.transaction.CannotJoinException;
import net.jini.core.transaction.UnknownTransactionException;
import net.jini.core.transaction.server.TransactionManager;
import net.jini.core.transaction.server.TransactionParticipant;

/**
 * An in-memory transaction manager, exported when it is created.
 */
public class TransactionManagerStandIn extends UnicastRemoteObject implements TransactionManager {
    private static final long serialVersionUID = 1L;

    /** A transaction: its state and the participants that joined it. */
    private static final class Txn {
	int state = ACTIVE;
	final List<TransactionParticipant> participants = new ArrayList<TransactionParticipant>();
    }

    private final Map<Long, Txn> txns = new HashMap<Long, Txn>();
    private long nextId = 1;

    /**
     * Creates the manager and exports it on an anonymous port.
     */
    public TransactionManagerStandIn() throws RemoteException {
    }

    /** Creates a transaction that does not expire: its lease is null. */
    public synchronized Created create(long lease) {
	long id = nextId++;
	txns.put(Long.valueOf(id), new Txn());
	return new Created(id, null);
    }

    private Txn txn(long id) throws UnknownTransactionException {
	Txn t = txns.get(Long.valueOf(id));
	if (t == null) {
	    throw new UnknownTransactionException("unknown transaction " + id);
	}
	return t;
    }

    /** Records the participant of an active transaction. */
    public synchronized void join(long id, TransactionParticipant part, long crashCount)
	throws UnknownTransactionException, CannotJoinException
    {
	Txn t = txn(id);
	if (t.state != ACTIVE) {
	    throw new CannotJoinException("transaction " + id + " is not active");
	}
	if (!t.participants.contains(part)) {
	    t.participants.add(part);
	}
    }

    /** {@inheritDoc} */
    public synchronized int getState(long id) throws UnknownTransactionException {
	return txn(id).state;
    }

    /**
     * Sets the state of an active transaction and returns its participants.
     *
     * @return null when the transaction is not active
     */
    private synchronized TransactionParticipant[] close(long id, int state)
	throws UnknownTransactionException
    {
	Txn t = txn(id);
	if (t.state != ACTIVE) {
	    return null;
	}
	t.state = state;
	return t.participants.toArray(new TransactionParticipant[t.participants.size()]);
    }

    private synchronized void setState(long id, int state) {
	txns.get(Long.valueOf(id)).state = state;
    }

    /**
     * Commits the transaction: prepareAndCommit on a single participant; else prepare on each,
     * then commit on each that answered PREPARED, or abort on all when one answered ABORTED.
     */
    public void commit(long id)
	throws UnknownTransactionException, CannotCommitException, RemoteException
    {
	TransactionParticipant[] parts = close(id, VOTING);
	if (parts == null) {
	    throw new CannotCommitException("transaction " + id + " is not active");
	}
	if (parts.length == 1 && parts[0].prepareAndCommit(this, id) == ABORTED) {
	    setState(id, ABORTED);
	    throw new CannotCommitException("transaction " + id + " aborted");
	}
	if (parts.length > 1) {
	    int[] votes = new int[parts.length];
	    for (int i = 0; i < parts.length; i++) {
		votes[i] = parts[i].prepare(this, id);
		if (votes[i] == ABORTED) {
		    abortAll(parts, id);
		    throw new CannotCommitException("transaction " + id + " aborted");
		}
	    }
	    for (int i = 0; i < parts.length; i++) {
		if (votes[i] == PREPARED) {
		    parts[i].commit(this, id);
		}
	    }
	}
	setState(id, COMMITTED);
    }

    /** Commits the transaction, as {@link #commit(long)} does. */
    public void commit(long id, long waitFor)
	throws UnknownTransactionException, CannotCommitException, RemoteException
    {
	commit(id);
    }

    /** Aborts the transaction on each participant. */
    public void abort(long id)
	throws UnknownTransactionException, CannotAbortException, RemoteException
    {
	TransactionParticipant[] parts = close(id, VOTING);
	if (parts == null) {
	    throw new CannotAbortException("transaction " + id + " is not active");
	}
	abortAll(parts, id);
    }

    /** Aborts the transaction, as {@link #abort(long)} does. */
    public void abort(long id, long waitFor)
	throws UnknownTransactionException, CannotAbortException, RemoteException
    {
	abort(id);
    }

    private void abortAll(TransactionParticipant[] parts, long id) throws RemoteException {
	for (int i = 0; i < parts.length; i++) {
	    try {
		parts[i].abort(this, id);
	    } catch (UnknownTransactionException e) {
		// the participant had nothing of the transaction left to undo
	    }
	}
	setState(id, ABORTED);
    }
}
