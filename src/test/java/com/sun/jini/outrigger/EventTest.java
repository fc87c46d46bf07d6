/*
 * Checks the events a space sends. A Listener exported over RMI records each RemoteEvent and wakes
 * any waiters. Each test registers it through notify or through the listener form of getMatch,
 * writes entries, and counts what arrived with await. A fresh BasicSpace and listener are exported
 * before each test, and both are unexported afterwards with calls in progress forced out.
 */
package com.sun.jini.outrigger;

import static org.junit.Assert.*;

import java.rmi.MarshalledObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEvent;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.event.UnknownEventException;
import net.jini.core.lease.Lease;
import net.jini.space.JavaSpace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EventTest {
    /** Keeps the events it is sent; throws UnknownEventException when told to. */
    static class Listener implements RemoteEventListener {
	final List<RemoteEvent> events = new ArrayList<RemoteEvent>();
	boolean unknown;

	/**
	 * The event is recorded and waiters are woken before the throw, so a listener that rejects
	 * events still counts the one event that made it reject.
	 */
	public synchronized void notify(RemoteEvent event) throws UnknownEventException {
	    events.add(event);
	    notifyAll();
	    if (unknown) {
		throw new UnknownEventException("unknown");
	    }
	}

	/** Waits a while for the count of events, and returns the count it saw. */
	synchronized int await(int count) throws InterruptedException {
	    // The wait is bounded at about two seconds and the clock is rechecked every 100 ms, so a
	    // count that never arrives yields the smaller count; tests use this both to wait for
	    // events and to show that none came.
	    long end = System.currentTimeMillis() + 2000;
	    while (events.size() < count && System.currentTimeMillis() < end) {
		wait(100);
	    }
	    return events.size();
	}
    }

    private BasicSpace impl;
    private OutriggerSpace stub;
    private JavaSpace space;
    private Listener listener = new Listener();
    private RemoteEventListener listenerStub;

    @Before
    public void export() throws Exception {
	impl = new BasicSpace();
	stub = (OutriggerSpace) UnicastRemoteObject.exportObject(impl, 0);
	space = stub.getSpaceProxy();
	listenerStub = (RemoteEventListener) UnicastRemoteObject.exportObject(listener, 0);
    }

    @After
    public void unexport() throws Exception {
	UnicastRemoteObject.unexportObject(impl, true);
	UnicastRemoteObject.unexportObject(listener, true);
    }

    @Test
    public void notifySendsMatchingWritesUntilCancelled() throws Exception {
	EventRegistration reg = space.notify(new Item("a", null), null, listenerStub,
					     Lease.FOREVER, new MarshalledObject("hb"));
	space.write(new Item("a", 1), null, Lease.FOREVER);
	space.write(new Item("b", 1), null, Lease.FOREVER);
	space.write(new Item("a", 2), null, Lease.FOREVER);
	// Only the two writes named "a" match the template, so the "b" write sends nothing and exactly
	// two events arrive.
	assertEquals(2, listener.await(2));
	RemoteEvent first = listener.events.get(0);
	RemoteEvent second = listener.events.get(1);
	assertEquals(reg.getID(), first.getID());
	// Sequence numbers must rise past the registration's starting number, and again with each
	// later event.
	assertTrue(first.getSequenceNumber() > reg.getSequenceNumber());
	assertTrue(second.getSequenceNumber() > first.getSequenceNumber());
	assertEquals("hb", second.getRegistrationObject().get());
	// Once the registration's lease is cancelled, the third matching write must not reach the
	// listener, so await(3) times out still at 2.
	reg.getLease().cancel();
	space.write(new Item("a", 3), null, Lease.FOREVER);
	assertEquals(2, listener.await(3));
    }

    @Test
    public void listenerThatDoesNotKnowEventIsDropped() throws Exception {
	// The null template matches every entry. The listener rejects the first event, after which the
	// space is expected to drop the registration: no second event arrives, and its lease can no
	// longer be renewed.
	listener.unknown = true;
	EventRegistration reg = space.notify(null, null, listenerStub, Lease.FOREVER, null);
	space.write(new Item("a", 1), null, Lease.FOREVER);
	assertEquals(1, listener.await(1));
	space.write(new Item("a", 2), null, Lease.FOREVER);
	assertEquals(1, listener.await(2));
	try {
	    reg.getLease().renew(1000);
	    fail("dropped registration renewed");
	} catch (net.jini.core.lease.UnknownLeaseException e) {
	}
    }

    @Test
    public void getMatchWithListenerReturnsEntryOrRegistration() throws Exception {
	space.write(new Item("x", 1), null, Lease.FOREVER);
	// A matching entry already exists, so getMatch returns that EntryRep rather than a
	// registration.
	Object found = stub.getMatch(new EntryRep(new Item("x", null)), null, 10000, false, false,
				     listenerStub, 42);
	assertEquals("x", ((Item) ((EntryRep) found).entry()).name);
	// With no "y" entry present, getMatch registers the listener under event id 42 and returns the
	// EventRegistration; the later write of "y" fires one event carrying that id.
	Object reg = stub.getMatch(new EntryRep(new Item("y", null)), null, 10000, false, false,
				   listenerStub, 42);
	assertEquals(42, ((EventRegistration) reg).getID());
	space.write(new Item("y", 2), null, Lease.FOREVER);
	assertEquals(1, listener.await(1));
	assertEquals(42, listener.events.get(0).getID());
    }
}
