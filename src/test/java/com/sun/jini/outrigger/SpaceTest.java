/*
 * Checks the basic JavaSpace operations through the SpaceProxy of a BasicSpace exported in
 * process. It covers template matching, take, waiting reads and timeouts, lease ending, renewal
 * and cancelling, lease maps, the admin contents iterator and snapshots, plus a space started in a
 * child process. Each test gets a fresh space that is unexported afterwards, so no entries carry
 * over between tests.
 */
package com.sun.jini.outrigger;

import static org.junit.Assert.*;

import java.rmi.server.UnicastRemoteObject;
import java.util.concurrent.TimeUnit;

import net.jini.core.entry.Entry;
import net.jini.core.lease.Lease;
import net.jini.core.lease.LeaseMap;
import net.jini.core.lease.LeaseMapException;
import net.jini.core.lease.UnknownLeaseException;
import net.jini.space.JavaSpace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SpaceTest {
    private BasicSpace impl;
    private OutriggerSpace stub;
    private JavaSpace space;

    @Before
    public void export() throws Exception {
	impl = new BasicSpace();
	stub = (OutriggerSpace) UnicastRemoteObject.exportObject(impl, 0);
	// The exported object must be represented by the BasicSpace_Stub class.
	assertTrue(stub instanceof BasicSpace_Stub);
	space = stub.getSpaceProxy();
    }

    @After
    public void unexport() throws Exception {
	UnicastRemoteObject.unexportObject(impl, true);
    }

    /**
     * With NO_WAIT, readIfExists returns at once: either the match or null.
     */
    private Item readNow(Item tmpl) throws Exception {
	return (Item) space.readIfExists(tmpl, null, JavaSpace.NO_WAIT);
    }

    @Test
    public void matchesByClassFieldSuperclassAndNull() throws Exception {
	space.write(new Item("a", 1), null, Lease.FOREVER);
	space.write(new Item.Big("b", 2, "x"), null, Lease.FOREVER);
	assertEquals("a", readNow(new Item("a", null)).name);
	assertEquals(Integer.valueOf(1), readNow(new Item(null, 1)).size);
	// The template's size of 2 differs from entry a's size of 1, so nothing matches.
	assertNull(readNow(new Item("a", 2)));
	Item big = readNow(new Item("b", null));
	// The match comes back as its own class, Item.Big, with its extra field intact, even though
	// the template was a plain Item.
	assertEquals("x", ((Item.Big) big).extra);
	// A Big template cannot match the plain Item "a", because a template matches only its own
	// class or a subclass.
	assertNull(readNow(new Item.Big("a", null, null)));
	// An all-null Item matches both entries, and "a" is expected; a null template, two lines on,
	// matches in the same way.
	assertEquals("a", readNow(new Item()).name);
	assertEquals("a", ((Item) space.readIfExists(null, null, 0)).name);
    }

    @Test
    public void takeRemoves() throws Exception {
	space.write(new Item("a", 1), null, Lease.FOREVER);
	// take returns the entry and removes it, so neither a later read nor takeIfExists finds it.
	assertEquals("a", ((Item) space.take(new Item(), null, 0)).name);
	assertNull(readNow(new Item()));
	assertNull(space.takeIfExists(new Item(), null, 0));
    }

    @Test
    public void readWaitsForLaterWrite() throws Exception {
	// The writer sleeps 300 ms, so the read below is already waiting when the entry arrives; the
	// 10-second timeout only bounds a failure.
	Thread writer = new Thread() {
	    public void run() {
		try {
		    Thread.sleep(300);
		    space.write(new Item("late", 1), null, Lease.FOREVER);
		} catch (Exception e) {
		    throw new RuntimeException(e);
		}
	    }
	};
	writer.start();
	assertEquals("late", ((Item) space.read(new Item("late", null), null, 10000)).name);
	writer.join();
    }

    @Test
    public void timeoutAndIfExistsGiveNull() throws Exception {
	long start = System.nanoTime();
	// With nothing in the space, read waits out its full 300 ms before returning null, measured
	// with nanoTime.
	assertNull(space.read(new Item(), null, 300));
	assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 300);
	start = System.nanoTime();
	// readIfExists returns null at once when nothing matches, well before its 5000 ms timeout; the
	// 3000 ms bound leaves slack.
	assertNull(space.readIfExists(new Item(), null, 5000));
	assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) < 3000);
    }

    @Test
    public void leasesEndRenewAndCancel() throws Exception {
	// The "short" entry keeps its 1000 ms lease, "renewed" is extended to 60000 ms, and
	// "cancelled" is ended at once. After the 1300 ms sleep, only "renewed" is expected to remain.
	space.write(new Item("short", 1), null, 1000);
	Lease renewed = space.write(new Item("renewed", 1), null, 1000);
	Lease cancelled = space.write(new Item("cancelled", 1), null, Lease.FOREVER);
	renewed.renew(60000);
	// The new expiration must fall between 30 and 60 seconds from now; the upper bound checks that
	// no more than the 60000 ms asked for is granted.
	assertTrue(renewed.getExpiration() > System.currentTimeMillis() + 30000);
	assertTrue(renewed.getExpiration() <= System.currentTimeMillis() + 60000);
	cancelled.cancel();
	assertNull(readNow(new Item("cancelled", null)));
	Thread.sleep(1300);
	assertNull(readNow(new Item("short", null)));
	assertNotNull(readNow(new Item("renewed", null)));
	try {
	    // A cancelled lease is unknown to the space, so renewing it raises UnknownLeaseException.
	    cancelled.renew(1000);
	    fail("renewed a cancelled lease");
	} catch (UnknownLeaseException e) {
	}
    }

    @Test
    public void leaseMapReportsCancelledLease() throws Exception {
	Lease a = space.write(new Item("a", 1), null, 1000);
	Lease b = space.write(new Item("b", 1), null, 1000);
	Lease gone = space.write(new Item("gone", 1), null, 1000);
	gone.cancel();
	// The map made from a holds a at 60000 ms; b and the already cancelled "gone" are then added
	// with the same duration.
	LeaseMap map = a.createLeaseMap(60000);
	assertTrue(map.canContainKey(b));
	map.put(b, Long.valueOf(60000));
	map.put(gone, Long.valueOf(60000));
	try {
	    // renewAll must renew a and b and report only "gone", with UnknownLeaseException; the
	    // assertions after it check that "gone" was then dropped from the map.
	    map.renewAll();
	    fail("renewed a cancelled lease");
	} catch (LeaseMapException e) {
	    assertTrue(e.exceptionMap.get(gone) instanceof UnknownLeaseException);
	    assertEquals(1, e.exceptionMap.size());
	}
	assertFalse(map.containsKey(gone));
	assertTrue(b.getExpiration() > System.currentTimeMillis() + 30000);
	// After 1300 ms the original 1000 ms leases would have ended, so finding "a" shows the map's
	// renewal took effect.
	Thread.sleep(1300);
	assertNotNull(readNow(new Item("a", null)));
	map.put(gone, Long.valueOf(1000));
	try {
	    // With "gone" put back, cancelAll reports only "gone" yet still cancels a and b, which
	    // leaves the space empty.
	    map.cancelAll();
	    fail("cancelled a cancelled lease");
	} catch (LeaseMapException e) {
	    assertEquals(1, e.exceptionMap.size());
	    assertTrue(e.exceptionMap.containsKey(gone));
	}
	assertNull(readNow(new Item()));
    }

    @Test
    public void contentsListsMatchingEntries() throws Exception {
	space.write(new Item("a", 1), null, Lease.FOREVER);
	space.write(new Item("b", 2), null, Lease.FOREVER);
	space.write(new Item("c", 1), null, Lease.FOREVER);
	OutriggerAdmin admin = (OutriggerAdmin) stub.getAdmin();
	// The iterator is taken before "d" is written, so it lists only the size-1 entries present at
	// that moment: a, then c, then null.
	RemoteIter it = admin.contents(new EntryRep(new Item(null, 1)), null);
	space.write(new Item("d", 1), null, Lease.FOREVER);
	assertEquals("a", ((Item) it.next().entry()).name);
	assertEquals("c", ((Item) it.next().entry()).name);
	assertNull(it.next());
    }

    @Test
    public void snapshotServesAsTemplate() throws Exception {
	space.write(new Item("a", 1), null, Lease.FOREVER);
	space.write(new Item("b", 2), null, Lease.FOREVER);
	// snapshot returns an EntryRep, which the proxy passes on unchanged. Used as a template it
	// takes "b", after which nothing matches it.
	Entry snap = space.snapshot(new Item("b", null));
	assertTrue(snap instanceof EntryRep);
	assertEquals(Integer.valueOf(2), ((Item) space.take(snap, null, 0)).size);
	assertNull(space.readIfExists(snap, null, 0));
    }

    @Test
    public void mainStartsSpaceThatClientsReach() throws Exception {
	// Runs BasicSpace's main in a separate JVM and reaches it through the registry; destroy in
	// finally ends the child whether or not the checks pass.
	Child child = new Child("com.sun.jini.outrigger.BasicSpace", "BasicSpace");
	try {
	    JavaSpace remote = child.space.getSpaceProxy();
	    remote.write(new Item("far", 7), null, Lease.FOREVER);
	    assertEquals(Integer.valueOf(7), ((Item) remote.read(new Item("far", null), null, 0)).size);
	} finally {
	    child.process.destroy();
	}
    }
}
