/*
 * Forwards every OutriggerSpace call to a remote server through the RemoteRef inherited from
 * RemoteStub. Each method packs any arguments into an Object array, boxing primitives, then calls
 * ref.invoke with the matching java.lang.reflect.Method and a fixed long operation number, and
 * casts or unboxes the reply to the declared return type. Runtime, remote and declared checked
 * exceptions reach the caller unchanged, and any other checked exception becomes an
 * UnexpectedException. The Method objects are resolved once by the static initializer when the
 * class loads, and every forwarding method depends on that lookup having succeeded.
 */
package com.sun.jini.outrigger;

import com.sun.jini.lease.landlord.Landlord;

import java.lang.reflect.Method;
import java.rmi.MarshalledObject;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Map;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.entry.Entry;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;
import net.jini.core.lease.LeaseDeniedException;
import net.jini.core.lease.UnknownLeaseException;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;
import net.jini.core.transaction.UnknownTransactionException;
import net.jini.core.transaction.server.TransactionManager;
import net.jini.space.JavaSpace;

/**
 * Instances hold no state of their own beyond the inherited remote reference, so each method here
 * is a thin remote call whose behaviour is decided by the server the reference points to.
 */
public final class BasicSpace_Stub
    extends RemoteStub
    implements OutriggerSpace
{
    // Constructor required by RMI "stub" definition
    public BasicSpace_Stub(RemoteRef ref) {
	// RemoteObject stores this reference in its protected ref field, and every forwarding method
	// below reads it from there.
	super(ref);
    }

    // inherits equals, hashCode & toString from RemoteStub

    // javadoc inherited from supertype
    public void abort(TransactionManager transactionmanager, long id)
	throws RemoteException, UnknownTransactionException
    {
	// Every method in this class follows the same shape. The try covers only the remote call, and
	// the catches run from RuntimeException through the declared checked exceptions to a final
	// Exception catch. That last catch must come last because Java rejects a catch for a subclass
	// placed after one for its superclass.
	try {
	    // The id is boxed into a Long because the argument array holds only objects, while
	    // abortMethod declares that slot as a primitive long. The trailing constant is the
	    // operation number handed to RemoteRef.invoke, and each method here passes its own.
	    ref.invoke(this, abortMethod, new Object[] {
		transactionmanager, new Long(id)
	    }, 6453339918227979758L);
	} catch (RuntimeException runtimeexception) {
	    // Unchecked exceptions, including any the reference rethrows from the server, reach the
	    // caller unwrapped. Without this clause the final catch would turn them into
	    // UnexpectedException.
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    // Covers communication failures as well as RemoteExceptions raised remotely, passing both
	    // through as the declared type.
	    throw remoteexception;
	} catch (UnknownTransactionException unknowntransactionexception) {
	    // Passes through because abort declares it. A checked exception missing from the throws
	    // clause cannot be rethrown as is, which is why the last catch wraps it instead.
	    throw unknowntransactionexception;
	} catch (Exception exception) {
	    // Needed because RemoteRef.invoke is declared to throw Exception. Any checked exception
	    // the interface does not declare is reported as UnexpectedException, with the original as
	    // its cause. Errors are not caught here and propagate unchanged.
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void addLookupAttributes(Entry[] attrs)
	throws RemoteException
    {
	// The attribute array travels as a single argument, exactly as given; the stub applies no
	// checks of its own, even to a null array.
	try {
	    ref.invoke(this, addLookupAttributesMethod, new Object[] {
		attrs
	    }, 495230068873959748L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void addLookupGroups(String[] groups)
	throws RemoteException
    {
	try {
	    // Like the other lookup setters, this declares only RemoteException, so every other
	    // checked failure arrives as UnexpectedException from the last catch.
	    ref.invoke(this, addLookupGroupsMethod, new Object[] {
		groups
	    }, -8033838016655335476L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void addLookupLocators(LookupLocator[] locators)
	throws RemoteException
    {
	try {
	    ref.invoke(this, addLookupLocatorsMethod, new Object[] {
		locators
	    }, 5285081001827630511L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void cancel(Object cookie)
	throws UnknownLeaseException, RemoteException
    {
	try {
	    // The cookie is an opaque Object sent as is. UnknownLeaseException from the server is
	    // rethrown unwrapped because cancel declares it.
	    ref.invoke(this, cancelMethod, new Object[] {
		cookie
	    }, -7019438009129597702L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (UnknownLeaseException unknownleaseexception) {
	    throw unknownleaseexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public Map cancelAll(Object[] cookies)
	throws RemoteException
    {
	try {
	    // Unlike cancel, this declares only RemoteException, so an UnknownLeaseException or any
	    // other checked exception thrown remotely surfaces here as UnexpectedException.
	    Object object = ref.invoke(this, cancelAllMethod, new Object[] {
		cookies
	    }, 8599820510354594243L);
	    // The cast is unchecked until it runs: a reply of another type fails here with
	    // ClassCastException, which the RuntimeException clause then passes through unchanged.
	    return (Map)object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void commit(TransactionManager transactionmanager, long id)
	throws RemoteException, UnknownTransactionException
    {
	try {
	    // Mirrors abort: the transaction manager and the boxed id are the two arguments, matching
	    // the (TransactionManager, long) signature resolved for commitMethod.
	    ref.invoke(this, commitMethod, new Object[] {
		transactionmanager, new Long(id)
	    }, -4824188504637219834L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (UnknownTransactionException unknowntransactionexception) {
	    throw unknowntransactionexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public RemoteIter contents(EntryRep entryrep, Transaction transaction)
	throws RemoteException, TransactionException
    {
	try {
	    // Sends the template and the transaction as objects and expects a RemoteIter back.
	    // TransactionException is the only extra checked exception passed through.
	    Object object = ref.invoke(this, contentsMethod, new Object[] {
		entryrep, transaction
	    }, 1413214262953773603L);
	    return (RemoteIter)object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (TransactionException transactionexception) {
	    throw transactionexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void destroy()
	throws RemoteException
    {
	try {
	    // A method with no parameters passes null rather than an empty array as its argument list.
	    // getAdmin, the three lookup getters, getSpaceProxy, killVM and space do the same.
	    ref.invoke(this, destroyMethod, null, 6818594404755407126L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public Object getAdmin()
	throws RemoteException
    {
	try {
	    // The return type is Object, so the invoke result is returned without a cast.
	    return ref.invoke(this, getAdminMethod, null, -3932229466367774995L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public Entry[] getLookupAttributes()
	throws RemoteException
    {
	try {
	    // The reply is cast to Entry[]. A null reply passes the cast and is returned as null.
	    Object object = ref.invoke(this, getLookupAttributesMethod, null, -3066153955492126058L);
	    return (Entry[])object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public String[] getLookupGroups()
	throws RemoteException
    {
	try {
	    Object object = ref.invoke(this, getLookupGroupsMethod, null, 251476207564230156L);
	    return (String[])object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public LookupLocator[] getLookupLocators()
	throws RemoteException
    {
	try {
	    // Array replies are cast to the exact array type. An array created with a wider component
	    // type, such as Object[], would fail this cast even if every element were a LookupLocator.
	    Object object = ref.invoke(this, getLookupLocatorsMethod, null, -34252160162550728L);
	    return (LookupLocator[])object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public EntryRep getMatch(EntryRep entryrep, Transaction transaction, long timeout,boolean takeIt, boolean ifExists)
	throws TransactionConflictException, RemoteException, TransactionException
    {
	try {
	    // Three primitives are boxed, two of them as Boolean, in the order the five-parameter
	    // getMatchMethod declares: template, transaction, timeout, takeIt, ifExists. Swapping
	    // takeIt and ifExists would still compile and marshal, since both are Boolean, but the
	    // server would read them in the opposite roles.
	    Object object = ref.invoke(this, getMatchMethod, new Object[] {
		entryrep, transaction, new Long(timeout), new Boolean(takeIt), new Boolean(ifExists)
	    }, 2093971754836272352L);
	    return (EntryRep)object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (TransactionConflictException transactionconflictexception) {
	    // Both transaction exceptions that getMatch declares pass through unchanged, so callers
	    // can tell a conflict apart from other transaction failures.
	    throw transactionconflictexception;
	} catch (TransactionException transactionexception) {
	    throw transactionexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public Object getMatch(EntryRep entryrep, Transaction transaction, long timeout,boolean takeIt, boolean ifExists, RemoteEventListener remoteeventlistener, long eventID)
	throws TransactionConflictException, RemoteException, TransactionException
    {
	try {
	    // This seven-argument overload uses getMatchWithNotifyMethod, a separate Method resolved
	    // from the longer parameter list. It also uses its own operation number, and it returns
	    // the reply as a plain Object.
	    return ref.invoke(this, getMatchWithNotifyMethod, new Object[] {
		entryrep, transaction, new Long(timeout), new Boolean(takeIt), new Boolean(ifExists), remoteeventlistener, new Long(eventID)
	    }, -1174097275698406443L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (TransactionConflictException transactionconflictexception) {
	    throw transactionconflictexception;
	} catch (TransactionException transactionexception) {
	    throw transactionexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public SpaceProxy getSpaceProxy()
	throws RemoteException
    {
	try {
	    // The server hands back the proxy object, and this stub only casts it.
	    Object object = ref.invoke(this, getSpaceProxyMethod, null, 8637049657603514517L);
	    return (SpaceProxy)object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public long killVM()
	throws RemoteException
    {
	try {
	    // The server's long result arrives boxed as a Long and is unboxed here; prepare and
	    // prepareAndCommit do the same with Integer.
	    Object object = ref.invoke(this, killVMMethod, null, -6458979503315254155L);
	    return ((Long)object).longValue();
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void modifyLookupAttributes(Entry[] templates, Entry[] modifications)
	throws RemoteException
    {
	try {
	    // templates and modifications go as two separate array arguments in that order;
	    // modifyLookupAttributesMethod is resolved with Entry[] for both slots.
	    ref.invoke(this, modifyLookupAttributesMethod, new Object[] {
		templates, modifications
	    }, 2468085044107373363L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public EventRegistration notify(EntryRep entryrep, Transaction transaction, RemoteEventListener remoteeventlistener, long lease, MarshalledObject marshalledobject)
	throws RemoteException, TransactionException
    {
	try {
	    // The lease is boxed into a Long and sits between the listener and the MarshalledObject,
	    // matching the five parameter types given to notifyMethod. The MarshalledObject itself is
	    // sent as is.
	    Object object = ref.invoke(this, notifyMethod, new Object[] {
		entryrep, transaction, remoteeventlistener, new Long(lease), marshalledobject
	    }, 2221258817580006806L);
	    return (EventRegistration)object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (TransactionException transactionexception) {
	    throw transactionexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public int prepare(TransactionManager transactionmanager, long id)
	throws RemoteException, UnknownTransactionException
    {
	try {
	    // The int result is unboxed from the Integer reply.
	    Object object = ref.invoke(this, prepareMethod, new Object[] {
		transactionmanager, new Long(id)
	    }, 6712869487572224562L);
	    return ((Integer)object).intValue();
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (UnknownTransactionException unknowntransactionexception) {
	    throw unknowntransactionexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public int prepareAndCommit(TransactionManager transactionmanager, long id)
	throws RemoteException, UnknownTransactionException
    {
	try {
	    // Takes the same (TransactionManager, long) arguments as prepare and also unboxes an
	    // Integer. It does so under its own Method and operation number.
	    Object object = ref.invoke(this, prepareAndCommitMethod, new Object[] {
		transactionmanager, new Long(id)
	    }, -5362015305467031464L);
	    return ((Integer)object).intValue();
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (UnknownTransactionException unknowntransactionexception) {
	    throw unknowntransactionexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void removeLookupGroups(String[] groups)
	throws RemoteException
    {
	try {
	    // Only RemoteException is declared, so any other checked failure from the server comes
	    // back through the final catch as UnexpectedException.
	    ref.invoke(this, removeLookupGroupsMethod, new Object[] {
		groups
	    }, 838483172169936249L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void removeLookupLocators(LookupLocator[] locators)
	throws RemoteException
    {
	try {
	    ref.invoke(this, removeLookupLocatorsMethod, new Object[] {
		locators
	    }, -4444041175166262018L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public long renew(Object cookie, long duration)
	throws LeaseDeniedException, UnknownLeaseException, RemoteException
    {
	try {
	    // The duration is boxed as a Long, and the long result also comes back boxed and is
	    // unboxed below. Both LeaseDeniedException and UnknownLeaseException are declared and so
	    // pass through.
	    Object object = ref.invoke(this, renewMethod, new Object[] {
		cookie, new Long(duration)
	    }, 6383706010821042857L);
	    return ((Long)object).longValue();
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (LeaseDeniedException leasedeniedexception) {
	    throw leasedeniedexception;
	} catch (UnknownLeaseException unknownleaseexception) {
	    throw unknownleaseexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public Landlord.RenewResults renewAll(Object[] cookies, long[] durations)
	throws RemoteException
    {
	try {
	    // cookies and durations travel as two arrays, sent exactly as given; the stub does not
	    // compare their lengths.
	    Object object = ref.invoke(this, renewAllMethod, new Object[] {
		cookies, durations
	    }, -6123150850103711266L);
	    return (Landlord.RenewResults)object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void setLookupGroups(String[] groups)
	throws RemoteException
    {
	try {
	    ref.invoke(this, setLookupGroupsMethod, new Object[] {
		groups
	    }, 4773486190817653271L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public void setLookupLocators(LookupLocator[] locators)
	throws RemoteException
    {
	try {
	    ref.invoke(this, setLookupLocatorsMethod, new Object[] {
		locators
	    }, -435475758538673208L);
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public JavaSpace space()
	throws RemoteException
    {
	try {
	    // Returns whatever JavaSpace object the server sends back; the cast is the only check
	    // applied to it.
	    Object object = ref.invoke(this, spaceMethod, null, 7969051337042362555L);
	    return (JavaSpace)object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // javadoc inherited from supertype
    public Lease write(EntryRep entryrep, Transaction transaction, long lease)
	throws RemoteException, TransactionException
    {
	try {
	    // The lease duration is boxed as a Long, and the Lease reply is cast and returned to the
	    // caller.
	    Object object = ref.invoke(this, writeMethod, new Object[] {
		entryrep, transaction, new Long(lease)
	    }, -7011269791106585516L);
	    return (Lease)object;
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (TransactionException transactionexception) {
	    throw transactionexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }

    // Static members and methods
    private static final long serialVersionUID = 2L;

    /**
     * Turns a missing class into NoClassDefFoundError, which is an Error rather than an Exception.
     * During the static initializer it therefore escapes the NoSuchMethodException catch, and
     * class initialization fails. Class.forName here uses the class loader that defined this stub.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * One resolved Method per remote operation, filled in once by the static block and read by the
     * matching forwarding method. The two getMatch overloads each need their own field.
     */
    private static Method abortMethod;
    private static Method addLookupAttributesMethod;
    private static Method addLookupGroupsMethod;
    private static Method addLookupLocatorsMethod;
    private static Method cancelMethod;
    private static Method cancelAllMethod;
    private static Method commitMethod;
    private static Method contentsMethod;
    private static Method destroyMethod;
    private static Method getAdminMethod;
    private static Method getLookupAttributesMethod;
    private static Method getLookupGroupsMethod;
    private static Method getLookupLocatorsMethod;
    private static Method getMatchMethod;
    private static Method getMatchWithNotifyMethod;
    private static Method getSpaceProxyMethod;
    private static Method killVMMethod;
    private static Method modifyLookupAttributesMethod;
    private static Method notifyMethod;
    private static Method prepareMethod;
    private static Method prepareAndCommitMethod;
    private static Method removeLookupGroupsMethod;
    private static Method removeLookupLocatorsMethod;
    private static Method renewMethod;
    private static Method renewAllMethod;
    private static Method setLookupGroupsMethod;
    private static Method setLookupLocatorsMethod;
    private static Method spaceMethod;
    private static Method writeMethod;

    // these next fields are used in <clinit>
    static Class transactionParticipantClass;
    /**
     * These start null and are set on first need inside the static block, so a type used by
     * several lookups, such as JoinAdmin, is loaded once. They and the Method fields sit above the
     * static block because Java forbids reading a static field by simple name in an initializer
     * that appears before its declaration.
     */
    static Class transactionManagerClass;
    static Class joinAdminClass;
    static Class entryArrayClass;
    static Class stringArrayClass;
    static Class lookupLocatorArrayClass;
    static Class landlordClass;
    static Class objectClass;
    static Class objectArrayClass;
    static Class outriggerAdminClass;
    static Class entryRepClass;
    static Class transactionClass;
    static Class destroyAdminClass;
    static Class outriggerSpaceClass;
    static Class remoteEventListenerClass;
    static Class killVMAdminClass;
    static Class marshalledObjectClass;
    static Class longArrayClass;

    static {
        // Each lookup names the interface that declares the method rather than OutriggerSpace
        // alone. JoinAdmin, Landlord, TransactionParticipant, OutriggerAdmin, DestroyAdmin and
        // KillVMAdmin all supply methods here. Class.getMethod finds only public methods and needs
        // the exact parameter types, with Long.TYPE and Boolean.TYPE standing for the primitives.
        try {
            // The form x != null ? x : (x = loadClass(...)) loads a class on first use and reuses
            // the cached value afterwards. Here transactionParticipantClass is loaded, then reused
            // by the commit, prepare and prepareAndCommit lookups.
            abortMethod = (transactionParticipantClass != null ? transactionParticipantClass : (transactionParticipantClass = loadClass("net.jini.core.transaction.server.TransactionParticipant"))).getMethod("abort", new Class[] {
                (transactionManagerClass != null ? transactionManagerClass : (transactionManagerClass = loadClass("net.jini.core.transaction.server.TransactionManager"))), Long.TYPE
            });
            // Array parameter types are loaded by their binary names, such as
            // [Lnet.jini.core.entry.Entry; for Entry[], which is the form Class.forName expects
            // for arrays.
            addLookupAttributesMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("addLookupAttributes", new Class[] {
                (entryArrayClass != null ? entryArrayClass : (entryArrayClass = loadClass("[Lnet.jini.core.entry.Entry;")))
            });
            addLookupGroupsMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("addLookupGroups", new Class[] {
                (stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")))
            });
            addLookupLocatorsMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("addLookupLocators", new Class[] {
                (lookupLocatorArrayClass != null ? lookupLocatorArrayClass : (lookupLocatorArrayClass = loadClass("[Lnet.jini.core.discovery.LookupLocator;")))
            });
            cancelMethod = (landlordClass != null ? landlordClass : (landlordClass = loadClass("com.sun.jini.lease.landlord.Landlord"))).getMethod("cancel", new Class[] {
                (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")))
            });
            cancelAllMethod = (landlordClass != null ? landlordClass : (landlordClass = loadClass("com.sun.jini.lease.landlord.Landlord"))).getMethod("cancelAll", new Class[] {
                (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")))
            });
            commitMethod = (transactionParticipantClass != null ? transactionParticipantClass : (transactionParticipantClass = loadClass("net.jini.core.transaction.server.TransactionParticipant"))).getMethod("commit", new Class[] {
                (transactionManagerClass != null ? transactionManagerClass : (transactionManagerClass = loadClass("net.jini.core.transaction.server.TransactionManager"))), Long.TYPE
            });
            contentsMethod = (outriggerAdminClass != null ? outriggerAdminClass : (outriggerAdminClass = loadClass("com.sun.jini.outrigger.OutriggerAdmin"))).getMethod("contents", new Class[] {
                (entryRepClass != null ? entryRepClass : (entryRepClass = loadClass("com.sun.jini.outrigger.EntryRep"))), (transactionClass != null ? transactionClass : (transactionClass = loadClass("net.jini.core.transaction.Transaction")))
            });
            // Methods without parameters are looked up with an empty Class array.
            destroyMethod = (destroyAdminClass != null ? destroyAdminClass : (destroyAdminClass = loadClass("com.sun.jini.admin.DestroyAdmin"))).getMethod("destroy", new Class[0]);
            getAdminMethod = (outriggerSpaceClass != null ? outriggerSpaceClass : (outriggerSpaceClass = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("getAdmin", new Class[0]);
            getLookupAttributesMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("getLookupAttributes", new Class[0]);
            getLookupGroupsMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("getLookupGroups", new Class[0]);
            getLookupLocatorsMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("getLookupLocators", new Class[0]);
            // getMatch is looked up twice with different parameter lists, and getMethod picks the
            // overload whose parameter types match exactly. This five-type list yields the plain
            // variant, and the lookup below adds RemoteEventListener and a long.
            getMatchMethod = (outriggerSpaceClass != null ? outriggerSpaceClass : (outriggerSpaceClass = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("getMatch", new Class[] {
                (entryRepClass != null ? entryRepClass : (entryRepClass = loadClass("com.sun.jini.outrigger.EntryRep"))), (transactionClass != null ? transactionClass : (transactionClass = loadClass("net.jini.core.transaction.Transaction"))), Long.TYPE, Boolean.TYPE, Boolean.TYPE
            });
            getMatchWithNotifyMethod = (outriggerSpaceClass != null ? outriggerSpaceClass : (outriggerSpaceClass = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("getMatch", new Class[] {
                (entryRepClass != null ? entryRepClass : (entryRepClass = loadClass("com.sun.jini.outrigger.EntryRep"))), (transactionClass != null ? transactionClass : (transactionClass = loadClass("net.jini.core.transaction.Transaction"))), Long.TYPE, Boolean.TYPE, Boolean.TYPE, (remoteEventListenerClass != null ? remoteEventListenerClass : (remoteEventListenerClass = loadClass("net.jini.core.event.RemoteEventListener"))), Long.TYPE
            });
            getSpaceProxyMethod = (outriggerSpaceClass != null ? outriggerSpaceClass : (outriggerSpaceClass = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("getSpaceProxy", new Class[0]);
            killVMMethod = (killVMAdminClass != null ? killVMAdminClass : (killVMAdminClass = loadClass("com.sun.jini.mahout.KillVMAdmin"))).getMethod("killVM", new Class[0]);
            // modifyLookupAttributes takes Entry[] twice, so the second conditional finds
            // entryArrayClass already set and loads nothing.
            modifyLookupAttributesMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("modifyLookupAttributes", new Class[] {
                (entryArrayClass != null ? entryArrayClass : (entryArrayClass = loadClass("[Lnet.jini.core.entry.Entry;"))), (entryArrayClass != null ? entryArrayClass : (entryArrayClass = loadClass("[Lnet.jini.core.entry.Entry;")))
            });
            notifyMethod = (outriggerSpaceClass != null ? outriggerSpaceClass : (outriggerSpaceClass = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("notify", new Class[] {
                (entryRepClass != null ? entryRepClass : (entryRepClass = loadClass("com.sun.jini.outrigger.EntryRep"))), (transactionClass != null ? transactionClass : (transactionClass = loadClass("net.jini.core.transaction.Transaction"))), (remoteEventListenerClass != null ? remoteEventListenerClass : (remoteEventListenerClass = loadClass("net.jini.core.event.RemoteEventListener"))), Long.TYPE, (marshalledObjectClass != null ? marshalledObjectClass : (marshalledObjectClass = loadClass("java.rmi.MarshalledObject")))
            });
            prepareMethod = (transactionParticipantClass != null ? transactionParticipantClass : (transactionParticipantClass = loadClass("net.jini.core.transaction.server.TransactionParticipant"))).getMethod("prepare", new Class[] {
                (transactionManagerClass != null ? transactionManagerClass : (transactionManagerClass = loadClass("net.jini.core.transaction.server.TransactionManager"))), Long.TYPE
            });
            prepareAndCommitMethod = (transactionParticipantClass != null ? transactionParticipantClass : (transactionParticipantClass = loadClass("net.jini.core.transaction.server.TransactionParticipant"))).getMethod("prepareAndCommit", new Class[] {
                (transactionManagerClass != null ? transactionManagerClass : (transactionManagerClass = loadClass("net.jini.core.transaction.server.TransactionManager"))), Long.TYPE
            });
            removeLookupGroupsMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("removeLookupGroups", new Class[] {
                (stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")))
            });
            removeLookupLocatorsMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("removeLookupLocators", new Class[] {
                (lookupLocatorArrayClass != null ? lookupLocatorArrayClass : (lookupLocatorArrayClass = loadClass("[Lnet.jini.core.discovery.LookupLocator;")))
            });
            renewMethod = (landlordClass != null ? landlordClass : (landlordClass = loadClass("com.sun.jini.lease.landlord.Landlord"))).getMethod("renew", new Class[] {
                (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))), Long.TYPE
            });
            // The second parameter type is loaded by the name [J, the Class.getName form of
            // long[], matching renewAll's durations array.
            renewAllMethod = (landlordClass != null ? landlordClass : (landlordClass = loadClass("com.sun.jini.lease.landlord.Landlord"))).getMethod("renewAll", new Class[] {
                (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))), (longArrayClass != null ? longArrayClass : (longArrayClass = loadClass("[J")))
            });
            setLookupGroupsMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("setLookupGroups", new Class[] {
                (stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")))
            });
            setLookupLocatorsMethod = (joinAdminClass != null ? joinAdminClass : (joinAdminClass = loadClass("net.jini.admin.JoinAdmin"))).getMethod("setLookupLocators", new Class[] {
                (lookupLocatorArrayClass != null ? lookupLocatorArrayClass : (lookupLocatorArrayClass = loadClass("[Lnet.jini.core.discovery.LookupLocator;")))
            });
            spaceMethod = (outriggerAdminClass != null ? outriggerAdminClass : (outriggerAdminClass = loadClass("com.sun.jini.outrigger.OutriggerAdmin"))).getMethod("space", new Class[0]);
            writeMethod = (outriggerSpaceClass != null ? outriggerSpaceClass : (outriggerSpaceClass = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("write", new Class[] {
                (entryRepClass != null ? entryRepClass : (entryRepClass = loadClass("com.sun.jini.outrigger.EntryRep"))), (transactionClass != null ? transactionClass : (transactionClass = loadClass("net.jini.core.transaction.Transaction"))), Long.TYPE
            });
        }
        catch (NoSuchMethodException nosuchmethodexception) {
            // A NoSuchMethodException means the interfaces on the class path lack a method with
            // one of these exact signatures. Turning it into NoSuchMethodError makes class
            // initialization fail, so the stub cannot be used at all, instead of leaving a null
            // Method to fail at call time.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
