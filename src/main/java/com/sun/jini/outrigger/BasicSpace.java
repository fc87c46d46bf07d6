package com.sun.jini.outrigger;

import com.sun.jini.lease.landlord.Landlord;
import com.sun.jini.lease.landlord.LandlordLease;

import java.lang.reflect.Field;
import java.rmi.AlreadyBoundException;
import java.rmi.MarshalledObject;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.entry.Entry;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEvent;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.event.UnknownEventException;
import net.jini.core.lease.Lease;
import net.jini.core.lease.UnknownLeaseException;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;
import net.jini.core.transaction.UnknownTransactionException;
import net.jini.core.transaction.server.ServerTransaction;
import net.jini.core.transaction.server.TransactionManager;
import net.jini.space.JavaSpace;

/**
 * The remote space, kept in memory. Exported with UnicastRemoteObject, its client side is
 * {@link BasicSpace_Stub}; clients use it through the {@link SpaceProxy} it hands out.
 */
public class BasicSpace implements OutriggerSpace {
    /** The kept entries, by the cookie of their lease, in the order they were written. */
    private final Map<Object, Stored> entries = new LinkedHashMap<Object, Stored>();
    /** The registered listeners, by the cookie of their lease. */
    private final Map<Object, Registration> registrations =
	new LinkedHashMap<Object, Registration>();
    /** Sends the events, one at a time and in order, from a daemon thread. */
    private final ExecutorService events = Executors.newSingleThreadExecutor(new ThreadFactory() {
	public Thread newThread(Runnable r) {
	    Thread t = new Thread(r, "space events");
	    t.setDaemon(true);
	    return t;
	}
    });
    private long nextId = 1;
    /**
     * The iterators that contents exported, unexported when the space ends; held weakly, so that
     * those that RMI has let go can be collected.
     */
    private final Set<Iter> iters = Collections.newSetFromMap(new WeakHashMap<Iter, Boolean>());
    /** The transactions that the space has joined and not yet settled. */
    private final Map<ServerTransaction, Txn> txns = new HashMap<ServerTransaction, Txn>();
    /** The crash count the space joins transactions with, one for its life. */
    private final long crashCount = System.currentTimeMillis();
    private final List<Entry> attributes = new ArrayList<Entry>();
    private final List<String> groups = new ArrayList<String>();
    /** The locators by their URL: LookupLocator.equals needs RMI activation, gone from Java 17. */
    private final Map<String, LookupLocator> locators = new LinkedHashMap<String, LookupLocator>();
    /** The registry that main created, null when the space was not started by main. */
    private Registry registry;
    /** How long a reply is given to go before the process may end, in milliseconds. */
    private static final long REPLY_DELAY = 500;

    /** Something the space keeps under a lease. */
    private static class Leased {
	final Long cookie;
	long expiration;

	Leased(Long cookie, long expiration) {
	    this.cookie = cookie;
	    this.expiration = expiration;
	}

	boolean ended(long now) {
	    return expiration <= now;
	}
    }

    /** A transaction that the space has joined. */
    private static final class Txn {
	/** Whether an entry was written or taken under it. */
	boolean changed;
    }

    /** A kept entry. */
    private static final class Stored extends Leased {
	final EntryRep rep;
	/** The transaction it was written under until that commits, else null. */
	Txn writtenBy;
	/** The transaction it is being taken under, else null. */
	Txn takenBy;

	Stored(Long cookie, long expiration, EntryRep rep, Txn writtenBy) {
	    super(cookie, expiration);
	    this.rep = rep;
	    this.writtenBy = writtenBy;
	}

	/** Whether it is seen under the transaction, null for none. */
	boolean seenUnder(Txn t) {
	    return takenBy == null && (writtenBy == null || writtenBy == t);
	}
    }

    /** A listener registered for the writes of entries that a template matches. */
    private static final class Registration extends Leased {
	final EntryRep tmpl;
	final RemoteEventListener listener;
	final MarshalledObject handback;
	final long eventID;
	/** The transaction it was made under, with which it ends; null for none. */
	final Txn txn;
	long seqNum;

	Registration(Long cookie, long expiration, EntryRep tmpl, Txn txn,
		     RemoteEventListener listener, MarshalledObject handback, long eventID) {
	    super(cookie, expiration);
	    this.tmpl = tmpl;
	    this.txn = txn;
	    this.listener = listener;
	    this.handback = handback;
	    this.eventID = eventID;
	}
    }

    /** The sending of one event to a registration's listener, unless the registration ended. */
    private final class Delivery implements Runnable {
	private final Registration reg;
	private final RemoteEvent event;

	Delivery(Registration reg, RemoteEvent event) {
	    this.reg = reg;
	    this.event = event;
	}

	public void run() {
	    synchronized (BasicSpace.this) {
		if (registrations.get(reg.cookie) != reg || reg.ended(System.currentTimeMillis())) {
		    return;
		}
	    }
	    try {
		reg.listener.notify(event);
	    } catch (UnknownEventException e) {
		synchronized (BasicSpace.this) {
		    registrations.remove(reg.cookie);
		}
	    } catch (RemoteException e) {
		// the listener may answer the next event
	    }
	}
    }

    /** An exported iterator over the entries that a template matched. */
    private static final class Iter implements RemoteIter {
	private final Iterator<EntryRep> reps;

	Iter(List<EntryRep> reps) {
	    this.reps = reps.iterator();
	}

	public synchronized EntryRep next() {
	    return reps.hasNext() ? reps.next() : null;
	}
    }

    /**
     * Creates an empty space; export it to use it.
     */
    public BasicSpace() {
    }

    /**
     * Returns the expiration of a lease of the duration, Long.MAX_VALUE for one that never ends.
     */
    private static long expiration(long duration) {
	long now = System.currentTimeMillis();
	if (duration == Lease.ANY || duration > Long.MAX_VALUE - now) {
	    return Long.MAX_VALUE;
	}
	return now + duration;
    }

    private static boolean matches(EntryRep tmpl, EntryRep entry) {
	return tmpl == null || tmpl.matches(entry);
    }

    /** Returns the kept entries that the template matches, dropping the ended ones. */
    private List<Stored> matching(EntryRep tmpl) {
	long now = System.currentTimeMillis();
	List<Stored> found = new ArrayList<Stored>();
	for (Iterator<Stored> it = entries.values().iterator(); it.hasNext();) {
	    Stored s = it.next();
	    if (s.ended(now)) {
		it.remove();
	    } else if (matches(tmpl, s.rep)) {
		found.add(s);
	    }
	}
	return found;
    }

    /** Returns the unended thing leased under the cookie. */
    private Leased leased(Object cookie) throws UnknownLeaseException {
	Leased held = entries.get(cookie);
	if (held == null) {
	    held = registrations.get(cookie);
	}
	if (held == null || held.ended(System.currentTimeMillis())) {
	    throw new UnknownLeaseException("no lease for " + cookie);
	}
	return held;
    }

    /**
     * Returns the space's record of the transaction, null for none, joining the space to it on
     * first use.
     */
    private Txn enlist(Transaction txn) throws TransactionException, RemoteException {
	if (txn == null) {
	    return null;
	}
	ServerTransaction st = (ServerTransaction) txn;
	synchronized (this) {
	    Txn t = txns.get(st);
	    if (t != null) {
		return t;
	    }
	}
	st.join(this, crashCount);
	synchronized (this) {
	    Txn t = txns.get(st);
	    if (t == null) {
		t = new Txn();
		txns.put(st, t);
	    }
	    return t;
	}
    }

    /** Throws when the transaction was settled after the call joined it. */
    private void checkActive(Txn t) throws TransactionException {
	if (t != null && !txns.containsValue(t)) {
	    throw new TransactionException("transaction already settled");
	}
    }

    // javadoc inherited from supertype
    public Lease write(EntryRep entry, Transaction txn, long lease)
	throws TransactionException, RemoteException
    {
	Txn t = enlist(txn);
	synchronized (this) {
	    checkActive(t);
	    Stored s = new Stored(Long.valueOf(nextId++), expiration(lease), entry, t);
	    entries.put(s.cookie, s);
	    if (t != null) {
		t.changed = true;
	    }
	    fire(entry, t);
	    notifyAll();
	    return new LandlordLease(s.cookie, this, s.expiration);
	}
    }

    // javadoc inherited from supertype
    public EntryRep getMatch(EntryRep tmpl, Transaction txn, long timeout, boolean takeIt,
			     boolean ifExists)
	throws TransactionException, RemoteException
    {
	Txn t = enlist(txn);
	synchronized (this) {
	    return match(tmpl, t, timeout, takeIt, ifExists);
	}
    }

    /**
     * Returns the first entry that the template matches and the transaction sees, taking it when
     * takeIt, and waits up to timeout for one. With ifExists it returns null at once when no
     * matching entry is being taken under another transaction, and throws
     * TransactionConflictException when one still is at the end; throws TransactionException
     * once the transaction is settled.
     */
    private EntryRep match(EntryRep tmpl, Txn t, long timeout, boolean takeIt, boolean ifExists)
	throws TransactionException
    {
	long deadline = expiration(timeout);
	while (true) {
	    checkActive(t);
	    boolean conflict = false;
	    for (Stored s : matching(tmpl)) {
		if (s.seenUnder(t)) {
		    if (takeIt) {
			take(s, t);
		    }
		    return s.rep;
		}
		conflict |= s.takenBy != null && s.takenBy != t;
	    }
	    long left = deadline - System.currentTimeMillis();
	    if (ifExists && !conflict) {
		return null;
	    }
	    if (left <= 0) {
		if (ifExists) {
		    throw new TransactionConflictException("matching entries are being taken");
		}
		return null;
	    }
	    try {
		wait(left);
	    } catch (InterruptedException e) {
		Thread.currentThread().interrupt();
		return null;
	    }
	}
    }

    /** Takes the entry: at once without a transaction, else when the transaction commits. */
    private void take(Stored s, Txn t) {
	if (t == null || s.writtenBy == t) {
	    entries.remove(s.cookie);
	} else {
	    s.takenBy = t;
	    t.changed = true;
	}
    }

    /**
     * Returns an entry that the template matches at once, or else registers the listener for
     * timeout milliseconds under the event id given and returns that EventRegistration.
     */
    public Object getMatch(EntryRep tmpl, Transaction txn, long timeout, boolean takeIt,
			   boolean ifExists, RemoteEventListener listener, long eventID)
	throws TransactionException, RemoteException
    {
	Txn t = enlist(txn);
	synchronized (this) {
	    EntryRep found = match(tmpl, t, JavaSpace.NO_WAIT, takeIt, ifExists);
	    if (found != null) {
		return found;
	    }
	    return register(tmpl, t, listener, timeout, null, eventID);
	}
    }

    /**
     * Registers the listener for the writes of entries that the template matches, under a lease
     * and a new event id.
     */
    public EventRegistration notify(EntryRep tmpl, Transaction txn, RemoteEventListener listener,
				    long lease, MarshalledObject handback)
	throws TransactionException, RemoteException
    {
	Txn t = enlist(txn);
	synchronized (this) {
	    checkActive(t);
	    return register(tmpl, t, listener, lease, handback, nextId++);
	}
    }

    private EventRegistration register(EntryRep tmpl, Txn t, RemoteEventListener listener,
				       long lease, MarshalledObject handback, long eventID) {
	Registration r = new Registration(Long.valueOf(nextId++), expiration(lease), tmpl, t,
					  listener, handback, eventID);
	registrations.put(r.cookie, r);
	return new EventRegistration(eventID, this, new LandlordLease(r.cookie, this, r.expiration),
				     r.seqNum);
    }

    /**
     * Queues an event for each registration that sees the entry written under the transaction
     * and whose template matches it.
     */
    private void fire(EntryRep entry, Txn t) {
	long now = System.currentTimeMillis();
	for (Iterator<Registration> it = registrations.values().iterator(); it.hasNext();) {
	    Registration r = it.next();
	    if (r.ended(now)) {
		it.remove();
	    } else if ((t == null || r.txn == t) && matches(r.tmpl, entry)) {
		events.execute(new Delivery(r, new RemoteEvent(this, r.eventID, ++r.seqNum,
								r.handback)));
	    }
	}
    }

    // javadoc inherited from supertype
    public synchronized long renew(Object cookie, long duration) throws UnknownLeaseException {
	Leased held = leased(cookie);
	held.expiration = expiration(duration);
	return held.expiration;
    }

    // javadoc inherited from supertype
    public synchronized void cancel(Object cookie) throws UnknownLeaseException {
	leased(cookie);
	entries.remove(cookie);
	registrations.remove(cookie);
    }

    // javadoc inherited from supertype
    public synchronized Landlord.RenewResults renewAll(Object[] cookies, long[] durations) {
	long[] granted = new long[cookies.length];
	Exception[] denied = new Exception[cookies.length];
	for (int i = 0; i < cookies.length; i++) {
	    try {
		granted[i] = renew(cookies[i], durations[i]);
	    } catch (UnknownLeaseException e) {
		denied[i] = e;
	    }
	}
	return new Landlord.RenewResults(granted, denied);
    }

    // javadoc inherited from supertype
    public synchronized Map cancelAll(Object[] cookies) {
	Map<Object, Exception> failed = new HashMap<Object, Exception>();
	for (int i = 0; i < cookies.length; i++) {
	    try {
		cancel(cookies[i]);
	    } catch (UnknownLeaseException e) {
		failed.put(cookies[i], e);
	    }
	}
	return failed.isEmpty() ? null : failed;
    }

    // javadoc inherited from supertype
    public RemoteIter contents(EntryRep tmpl, Transaction txn)
	throws TransactionException, RemoteException
    {
	Txn t = enlist(txn);
	List<EntryRep> reps = new ArrayList<EntryRep>();
	synchronized (this) {
	    for (Stored s : matching(tmpl)) {
		if (s.seenUnder(t)) {
		    reps.add(s.rep);
		}
	    }
	}
	Iter iter = new Iter(reps);
	synchronized (iters) {
	    iters.add(iter);
	    return (RemoteIter) UnicastRemoteObject.exportObject(iter, 0);
	}
    }

    // javadoc inherited from supertype
    public SpaceProxy getSpaceProxy() {
	return new SpaceProxy(this);
    }

    // javadoc inherited from supertype
    public JavaSpace space() {
	return getSpaceProxy();
    }

    // javadoc inherited from supertype
    public Object getAdmin() {
	return this;
    }

    // javadoc inherited from supertype
    public synchronized Entry[] getLookupAttributes() {
	return attributes.toArray(new Entry[attributes.size()]);
    }

    // javadoc inherited from supertype
    public synchronized void addLookupAttributes(Entry[] attrs) {
	addNew(attributes, attrs);
    }

    /**
     * For each i, removes every attribute that templates[i] matches when modifications[i] is
     * null, and otherwise sets on it each non-null field of modifications[i].
     */
    public synchronized void modifyLookupAttributes(Entry[] templates, Entry[] modifications) {
	for (int i = 0; i < templates.length; i++) {
	    EntryRep tmpl = new EntryRep(templates[i]);
	    for (Iterator<Entry> it = attributes.iterator(); it.hasNext();) {
		Entry attr = it.next();
		if (!tmpl.matches(new EntryRep(attr))) {
		    continue;
		}
		if (modifications[i] == null) {
		    it.remove();
		} else {
		    modify(attr, modifications[i]);
		}
	    }
	}
    }

    /** Sets on the attribute each non-null field of the modification. */
    private static void modify(Entry attr, Entry modification) {
	Field[] fields = EntryRep.usableFields(modification.getClass());
	try {
	    for (int i = 0; i < fields.length; i++) {
		Object value = fields[i].get(modification);
		if (value != null) {
		    attr.getClass().getField(fields[i].getName()).set(attr, value);
		}
	    }
	} catch (ReflectiveOperationException e) {
	    throw new IllegalArgumentException("cannot modify " + attr, e);
	}
    }

    /** Appends to the list each item that it does not hold yet. */
    private static <T> void addNew(List<T> list, T[] items) {
	for (int i = 0; i < items.length; i++) {
	    if (!list.contains(items[i])) {
		list.add(items[i]);
	    }
	}
    }

    // javadoc inherited from supertype
    public synchronized String[] getLookupGroups() {
	return groups.toArray(new String[groups.size()]);
    }

    // javadoc inherited from supertype
    public synchronized void addLookupGroups(String[] add) {
	addNew(groups, add);
    }

    // javadoc inherited from supertype
    public synchronized void removeLookupGroups(String[] remove) {
	groups.removeAll(Arrays.asList(remove));
    }

    // javadoc inherited from supertype
    public synchronized void setLookupGroups(String[] set) {
	groups.clear();
	addNew(groups, set);
    }

    // javadoc inherited from supertype
    public synchronized LookupLocator[] getLookupLocators() {
	return locators.values().toArray(new LookupLocator[locators.size()]);
    }

    // javadoc inherited from supertype
    public synchronized void addLookupLocators(LookupLocator[] add) {
	for (int i = 0; i < add.length; i++) {
	    if (!locators.containsKey(add[i].toString())) {
		locators.put(add[i].toString(), add[i]);
	    }
	}
    }

    // javadoc inherited from supertype
    public synchronized void removeLookupLocators(LookupLocator[] remove) {
	for (int i = 0; i < remove.length; i++) {
	    locators.remove(remove[i].toString());
	}
    }

    // javadoc inherited from supertype
    public synchronized void setLookupLocators(LookupLocator[] set) {
	locators.clear();
	addLookupLocators(set);
    }

    /**
     * Ends the space: unexports it at once, so that later calls fail, and drops what it keeps.
     */
    public void destroy() throws NoSuchObjectException {
	UnicastRemoteObject.unexportObject(this, true);
	end();
    }

    /**
     * Drops what the space keeps, unexports the iterators that contents exported and, once the
     * last reply has had time to go, unexports the registry that main created, so that a
     * started process ends by itself.
     */
    void end() {
	synchronized (this) {
	    entries.clear();
	    registrations.clear();
	    notifyAll();
	}
	synchronized (iters) {
	    for (Iter iter : iters) {
		unexport(iter);
	    }
	    iters.clear();
	}
	if (registry != null) {
	    afterReply(new TimerTask() {
		public void run() {
		    unexport(registry);
		}
	    });
	}
    }

    private static void unexport(Remote obj) {
	try {
	    UnicastRemoteObject.unexportObject(obj, true);
	} catch (NoSuchObjectException e) {
	    // already unexported
	}
    }

    /** Runs the task in a moment, once the reply of the current call has gone. */
    private static void afterReply(TimerTask task) {
	new Timer(true).schedule(task, REPLY_DELAY);
    }

    /**
     * Ends the java process that holds the space right after the reply has gone.
     *
     * @return the id of that process
     */
    public long killVM() {
	afterReply(new TimerTask() {
	    public void run() {
		System.exit(0);
	    }
	});
	return ProcessHandle.current().pid();
    }

    /**
     * Prepares the transaction: PREPARED when it changed entries here, else NOTCHANGED, and the
     * transaction is forgotten.
     */
    public synchronized int prepare(TransactionManager mgr, long id)
	throws UnknownTransactionException
    {
	Txn t = txns.get(new ServerTransaction(mgr, id));
	if (t != null && t.changed) {
	    return PREPARED;
	}
	settle(mgr, id, false);
	return NOTCHANGED;
    }

    /**
     * Commits the transaction: its writes are seen by all, its takes are removed.
     */
    public synchronized void commit(TransactionManager mgr, long id)
	throws UnknownTransactionException
    {
	settle(mgr, id, true);
    }

    /**
     * Aborts the transaction: its writes are dropped, its takes are back.
     */
    public synchronized void abort(TransactionManager mgr, long id)
	throws UnknownTransactionException
    {
	settle(mgr, id, false);
    }

    /**
     * Prepares and commits the transaction: COMMITTED, or NOTCHANGED when it changed nothing
     * here.
     */
    public synchronized int prepareAndCommit(TransactionManager mgr, long id)
	throws UnknownTransactionException
    {
	int result = prepare(mgr, id);
	if (result == PREPARED) {
	    commit(mgr, id);
	    return COMMITTED;
	}
	return result;
    }

    /**
     * Ends the transaction here, committed or aborted: its registrations end, and the waiting
     * calls look again.
     */
    private void settle(TransactionManager mgr, long id, boolean commit)
	throws UnknownTransactionException
    {
	Txn t = txns.remove(new ServerTransaction(mgr, id));
	if (t == null) {
	    throw new UnknownTransactionException("unknown transaction " + id);
	}
	for (Iterator<Registration> it = registrations.values().iterator(); it.hasNext();) {
	    if (it.next().txn == t) {
		it.remove();
	    }
	}
	List<EntryRep> written = new ArrayList<EntryRep>();
	for (Iterator<Stored> it = entries.values().iterator(); it.hasNext();) {
	    Stored s = it.next();
	    if (s.writtenBy == t && commit) {
		s.writtenBy = null;
		written.add(s.rep);
	    } else if (s.takenBy == t && !commit) {
		s.takenBy = null;
	    } else if (s.writtenBy == t || s.takenBy == t) {
		it.remove();
	    }
	}
	for (EntryRep rep : written) {
	    fire(rep, null);
	}
	notifyAll();
    }

    /**
     * Starts a space: a new BasicSpace, exported and bound under the name "BasicSpace" in an RMI
     * registry created on the port args[0] (default 1099).
     */
    public static void main(String[] args) throws RemoteException, AlreadyBoundException {
	start(new BasicSpace(), "BasicSpace", args);
    }

    /**
     * Exports the space and binds it under the name in an RMI registry created on the port
     * args[0] (default 1099).
     */
    static void start(BasicSpace space, String name, String[] args)
	throws RemoteException, AlreadyBoundException
    {
	int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
	Remote stub = UnicastRemoteObject.exportObject(space, 0);
	space.registry = LocateRegistry.createRegistry(port);
	space.registry.bind(name, stub);
	System.out.println(name + " ready on port " + port);
    }
}
