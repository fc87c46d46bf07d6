/*
 * Checks the admin side of a space. An in-process BasicSpace exported over RMI has its join state
 * (groups, locators, attributes) changed and read back, then is destroyed. Spaces run in child
 * processes through Child are ended by destroy, by killVM, or by
 * BackEndControl.finishAndTerminate. Each child test forcibly ends its process in finally, so a
 * failed assertion leaves no JVM running, and assertEnds checks both that the process exited and
 * that a remote call then fails.
 */
package com.sun.jini.outrigger;

import static org.junit.Assert.*;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.entry.Entry;
import net.jini.core.lease.Lease;
import net.jini.lookup.entry.Name;
import net.jini.space.JavaSpace;

import org.junit.Test;

public class AdminTest {
    @Test
    public void joinAdminKeepsGroupsLocatorsAndAttributes() throws Exception {
	OutriggerSpace stub = (OutriggerSpace) UnicastRemoteObject.exportObject(new BasicSpace(), 0);
	// The admin comes from the exported stub, so every call below crosses RMI rather than reaching
	// the BasicSpace object directly.
	OutriggerAdmin admin = (OutriggerAdmin) stub.getAdmin();
	assertEquals(0, admin.getLookupGroups().length);
	admin.addLookupGroups(new String[] {"g1", "g2"});
	// Adding g1 a second time must not duplicate it: after both adds the expected list is exactly
	// g1 then g2.
	admin.addLookupGroups(new String[] {"g1"});
	assertEquals(Arrays.asList("g1", "g2"), Arrays.asList(admin.getLookupGroups()));
	admin.removeLookupGroups(new String[] {"g1"});
	assertEquals(Arrays.asList("g2"), Arrays.asList(admin.getLookupGroups()));
	admin.setLookupGroups(new String[] {"g3"});
	assertEquals(Arrays.asList("g3"), Arrays.asList(admin.getLookupGroups()));

	LookupLocator l1 = new LookupLocator("localhost", 4160);
	LookupLocator l2 = new LookupLocator("localhost", 4161);
	admin.addLookupLocators(new LookupLocator[] {l1, l2});
	assertEquals(2, admin.getLookupLocators().length);
	admin.removeLookupLocators(new LookupLocator[] {l1});
	// The comparison goes through Arrays.toString and LookupLocator's toString, so it checks both
	// how many locators are left and which one stayed.
	assertEquals("[" + l2 + "]", Arrays.toString(admin.getLookupLocators()));
	admin.setLookupLocators(new LookupLocator[] {l1});
	assertEquals("[" + l1 + "]", Arrays.toString(admin.getLookupLocators()));

	admin.addLookupAttributes(new Entry[] {new Name("one"), new Name("two")});
	// Each template is paired with the replacement at the same index: "one" becomes "uno", and the
	// null replacement for "two" removes it, leaving only "uno".
	admin.modifyLookupAttributes(new Entry[] {new Name("one"), new Name("two")},
				     new Entry[] {new Name("uno"), null});
	assertEquals(Arrays.asList(new Name("uno")), Arrays.asList(admin.getLookupAttributes()));

	// Once destroyed, the space is expected to be unexported, so the next remote call must fail
	// with NoSuchObjectException instead of answering.
	admin.destroy();
	try {
	    admin.getLookupGroups();
	    fail("destroyed space answered");
	} catch (NoSuchObjectException e) {
	}
    }

    private static void assertEnds(Child child) throws Exception {
	// waitFor returns false after 20 seconds instead of blocking, which fails the assertion rather
	// than hanging the test.
	assertTrue("process ended", child.process.waitFor(20, TimeUnit.SECONDS));
	// Any RemoteException is accepted, since an ended process may refuse the connection rather
	// than report a missing object.
	try {
	    child.space.getSpaceProxy();
	    fail("ended space answered");
	} catch (RemoteException e) {
	}
    }

    @Test
    public void destroyEndsStartedProcess() throws Exception {
	Child child = new Child("com.sun.jini.outrigger.BasicSpace", "BasicSpace");
	try {
	    child.space.getSpaceProxy().write(new Item("kept", 1), null, Lease.FOREVER);
	    OutriggerAdmin admin = (OutriggerAdmin) child.space.getAdmin();
	    // A null template and a null transaction take in every entry, so a non-null next shows the
	    // write above is held before destroy is called.
	    RemoteIter iter = admin.contents(null, null);
	    assertNotNull(iter.next());
	    admin.destroy();
	    assertEnds(child);
	} finally {
	    child.process.destroyForcibly();
	}
    }

    @Test
    public void killVMReturnsPidAndEndsProcess() throws Exception {
	Child child = new Child("com.sun.jini.outrigger.BasicSpace", "BasicSpace");
	try {
	    // killVM is expected to return the id of the JVM it ends, compared with the id that
	    // Process reports for the child.
	    assertEquals(child.process.pid(), ((OutriggerAdmin) child.space.getAdmin()).killVM());
	    assertEnds(child);
	} finally {
	    child.process.destroyForcibly();
	}
    }

    @Test
    public void backEndServesThenFinishesAndTerminates() throws Exception {
	Child child = new Child("com.sun.jini.outrigger.BackEndSpace", "BackEndSpace");
	try {
	    // The registry lookup must yield a BackEndSpace_Stub, and the cast to BackEndControl below
	    // relies on that stub.
	    assertTrue(child.space instanceof BackEndSpace_Stub);
	    JavaSpace space = child.space.getSpaceProxy();
	    space.write(new Item("back", 3), null, Lease.FOREVER);
	    // The template's null size matches any size, so the read finds the entry by name alone and
	    // its size 3 comes back.
	    assertEquals(Integer.valueOf(3), ((Item) space.read(new Item("back", null), null, 0)).size);
	    ((BackEndControl) child.space).finishAndTerminate();
	    assertEnds(child);
	} finally {
	    child.process.destroyForcibly();
	}
    }
}
