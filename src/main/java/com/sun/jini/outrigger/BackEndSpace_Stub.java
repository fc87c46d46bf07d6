/*
 * Forwards every call on the BackEndControl and OutriggerSpace interfaces to a remote object
 * through the RemoteRef that the RemoteStub superclass holds. The static initializer resolves,
 * once per class load, a reflected Method for each remote operation from the interface that
 * declares it. Each instance method then packs its arguments into an Object array, boxing
 * primitives, and passes the Method, the array and a constant long to ref.invoke, then casts or
 * unboxes the returned Object to the declared type. Unchecked exceptions, RemoteException and each
 * method's declared checked exceptions are rethrown unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package com.sun.jini.outrigger;

import java.rmi.server.RemoteStub;

/**
 * The class is final and keeps no instance state besides the inherited reference, so everything an
 * instance does lies in the forwarding methods below, and the stub itself imposes no order on
 * calls.
 */
public final class BackEndSpace_Stub extends RemoteStub
  implements BackEndControl,
             OutriggerSpace
{
  /**
   * A constant serialVersionUID keeps the serialized class identity at 2L instead of having
   * serialization compute it from the class's members, so a stub written by one build reads back
   * in another only if both declare this same value.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Each $method_ field holds the interface Method that names one remote operation to ref.invoke;
   * the numeric suffix only keeps the names distinct. All are assigned together in the static
   * initializer, which either sets every one or fails class initialization, so a forwarding method
   * never sees one unset.
   */
  private static java.lang.reflect.Method $method_abort_0;
  private static java.lang.reflect.Method $method_addLookupAttributes_1;
  private static java.lang.reflect.Method $method_addLookupGroups_2;
  private static java.lang.reflect.Method $method_addLookupLocators_3;
  private static java.lang.reflect.Method $method_cancel_4;
  private static java.lang.reflect.Method $method_cancelAll_5;
  private static java.lang.reflect.Method $method_commit_6;
  private static java.lang.reflect.Method $method_contents_7;
  private static java.lang.reflect.Method $method_destroy_8;
  private static java.lang.reflect.Method $method_finishAndTerminate_9;
  private static java.lang.reflect.Method $method_getAdmin_10;
  private static java.lang.reflect.Method $method_getLookupAttributes_11;
  private static java.lang.reflect.Method $method_getLookupGroups_12;
  private static java.lang.reflect.Method $method_getLookupLocators_13;
  /**
   * This is the five-parameter getMatch; the next field is the seven-parameter overload that adds
   * a RemoteEventListener and an event id, so pairing a method with the wrong field would send an
   * argument array of the wrong length.
   */
  private static java.lang.reflect.Method $method_getMatch_14;
  private static java.lang.reflect.Method $method_getMatch_15;
  private static java.lang.reflect.Method $method_getSpaceProxy_16;
  private static java.lang.reflect.Method $method_killVM_17;
  private static java.lang.reflect.Method $method_modifyLookupAttributes_18;
  private static java.lang.reflect.Method $method_notify_19;
  private static java.lang.reflect.Method $method_prepare_20;
  private static java.lang.reflect.Method $method_prepareAndCommit_21;
  private static java.lang.reflect.Method $method_removeLookupGroups_22;
  private static java.lang.reflect.Method $method_removeLookupLocators_23;
  private static java.lang.reflect.Method $method_renew_24;
  private static java.lang.reflect.Method $method_renewAll_25;
  private static java.lang.reflect.Method $method_setLookupGroups_26;
  private static java.lang.reflect.Method $method_setLookupLocators_27;
  private static java.lang.reflect.Method $method_space_28;
  private static java.lang.reflect.Method $method_write_29;
  /**
   * Lazily filled Class caches. Each use site tests for null and calls loadClass only on first use,
   * so repeated references to the same type in the static initializer resolve it once.
   */
  static java.lang.Class class$net$jini$core$transaction$server$TransactionParticipant;
  static java.lang.Class class$net$jini$core$transaction$server$TransactionManager;
  static java.lang.Class class$net$jini$admin$JoinAdmin;
  /**
   * Array-type caches are filled by loading JVM descriptor names such as "[Ljava.lang.String;",
   * which Class.forName accepts for array classes; array$J is loaded as "[J", the long[] class
   * that renewAll's lookup needs.
   */
  static java.lang.Class array$Lnet$jini$core$entry$Entry;
  static java.lang.Class array$Ljava$lang$String;
  static java.lang.Class array$Lnet$jini$core$discovery$LookupLocator;
  static java.lang.Class class$com$sun$jini$lease$landlord$Landlord;
  static java.lang.Class class$java$lang$Object;
  static java.lang.Class array$Ljava$lang$Object;
  static java.lang.Class class$com$sun$jini$outrigger$OutriggerAdmin;
  static java.lang.Class class$com$sun$jini$outrigger$EntryRep;
  static java.lang.Class class$net$jini$core$transaction$Transaction;
  static java.lang.Class class$com$sun$jini$admin$DestroyAdmin;
  static java.lang.Class class$com$sun$jini$outrigger$BackEndControl;
  static java.lang.Class class$com$sun$jini$outrigger$OutriggerSpace;
  static java.lang.Class class$net$jini$core$event$RemoteEventListener;
  static java.lang.Class class$com$sun$jini$mahout$KillVMAdmin;
  static java.lang.Class class$java$rmi$MarshalledObject;
  static java.lang.Class array$J;

  static {
    // All lookups share one try block, so the first interface lacking a method with exactly the
    // listed parameter types stops the initializer; an Error escaping a static initializer fails
    // class initialization, and under JVM rules later uses of the class then throw
    // NoClassDefFoundError without retrying the lookups.
    try {
      // Primitive parameters are matched with Long.TYPE, the class of primitive long, so the
      // lookup finds abort(TransactionManager, long) and would not match a declaration taking a
      // boxed Long; the method is looked up on TransactionParticipant, the interface that declares
      // it.
      $method_abort_0 = (class$net$jini$core$transaction$server$TransactionParticipant != null ? class$net$jini$core$transaction$server$TransactionParticipant : (class$net$jini$core$transaction$server$TransactionParticipant = loadClass("net.jini.core.transaction.server.TransactionParticipant"))).getMethod("abort", new java.lang.Class[] {(class$net$jini$core$transaction$server$TransactionManager != null ? class$net$jini$core$transaction$server$TransactionManager : (class$net$jini$core$transaction$server$TransactionManager = loadClass("net.jini.core.transaction.server.TransactionManager"))), java.lang.Long.TYPE});
      // The JoinAdmin lookups differ only in the array type each takes; the Entry[] class loaded
      // here is reused from its cache by modifyLookupAttributes further down.
      $method_addLookupAttributes_1 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("addLookupAttributes", new java.lang.Class[] {(array$Lnet$jini$core$entry$Entry != null ? array$Lnet$jini$core$entry$Entry : (array$Lnet$jini$core$entry$Entry = loadClass("[Lnet.jini.core.entry.Entry;")))});
      $method_addLookupGroups_2 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("addLookupGroups", new java.lang.Class[] {(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = loadClass("[Ljava.lang.String;")))});
      $method_addLookupLocators_3 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("addLookupLocators", new java.lang.Class[] {(array$Lnet$jini$core$discovery$LookupLocator != null ? array$Lnet$jini$core$discovery$LookupLocator : (array$Lnet$jini$core$discovery$LookupLocator = loadClass("[Lnet.jini.core.discovery.LookupLocator;")))});
      // getMethod matches parameter types exactly, so the Landlord cancel and renew lookups
      // require those methods to be declared with Object as the cookie type, and cancelAll and
      // renewAll with Object[].
      $method_cancel_4 = (class$com$sun$jini$lease$landlord$Landlord != null ? class$com$sun$jini$lease$landlord$Landlord : (class$com$sun$jini$lease$landlord$Landlord = loadClass("com.sun.jini.lease.landlord.Landlord"))).getMethod("cancel", new java.lang.Class[] {(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object")))});
      $method_cancelAll_5 = (class$com$sun$jini$lease$landlord$Landlord != null ? class$com$sun$jini$lease$landlord$Landlord : (class$com$sun$jini$lease$landlord$Landlord = loadClass("com.sun.jini.lease.landlord.Landlord"))).getMethod("cancelAll", new java.lang.Class[] {(array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = loadClass("[Ljava.lang.Object;")))});
      $method_commit_6 = (class$net$jini$core$transaction$server$TransactionParticipant != null ? class$net$jini$core$transaction$server$TransactionParticipant : (class$net$jini$core$transaction$server$TransactionParticipant = loadClass("net.jini.core.transaction.server.TransactionParticipant"))).getMethod("commit", new java.lang.Class[] {(class$net$jini$core$transaction$server$TransactionManager != null ? class$net$jini$core$transaction$server$TransactionManager : (class$net$jini$core$transaction$server$TransactionManager = loadClass("net.jini.core.transaction.server.TransactionManager"))), java.lang.Long.TYPE});
      $method_contents_7 = (class$com$sun$jini$outrigger$OutriggerAdmin != null ? class$com$sun$jini$outrigger$OutriggerAdmin : (class$com$sun$jini$outrigger$OutriggerAdmin = loadClass("com.sun.jini.outrigger.OutriggerAdmin"))).getMethod("contents", new java.lang.Class[] {(class$com$sun$jini$outrigger$EntryRep != null ? class$com$sun$jini$outrigger$EntryRep : (class$com$sun$jini$outrigger$EntryRep = loadClass("com.sun.jini.outrigger.EntryRep"))), (class$net$jini$core$transaction$Transaction != null ? class$net$jini$core$transaction$Transaction : (class$net$jini$core$transaction$Transaction = loadClass("net.jini.core.transaction.Transaction")))});
      // Methods without parameters are looked up with an empty Class array; the matching
      // forwarding methods likewise pass null as their argument array.
      $method_destroy_8 = (class$com$sun$jini$admin$DestroyAdmin != null ? class$com$sun$jini$admin$DestroyAdmin : (class$com$sun$jini$admin$DestroyAdmin = loadClass("com.sun.jini.admin.DestroyAdmin"))).getMethod("destroy", new java.lang.Class[] {});
      $method_finishAndTerminate_9 = (class$com$sun$jini$outrigger$BackEndControl != null ? class$com$sun$jini$outrigger$BackEndControl : (class$com$sun$jini$outrigger$BackEndControl = loadClass("com.sun.jini.outrigger.BackEndControl"))).getMethod("finishAndTerminate", new java.lang.Class[] {});
      $method_getAdmin_10 = (class$com$sun$jini$outrigger$OutriggerSpace != null ? class$com$sun$jini$outrigger$OutriggerSpace : (class$com$sun$jini$outrigger$OutriggerSpace = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("getAdmin", new java.lang.Class[] {});
      $method_getLookupAttributes_11 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("getLookupAttributes", new java.lang.Class[] {});
      $method_getLookupGroups_12 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("getLookupGroups", new java.lang.Class[] {});
      $method_getLookupLocators_13 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("getLookupLocators", new java.lang.Class[] {});
      // Both getMatch lookups list their parameters in declared order, and the forwarding methods
      // must box their arguments in that same order, because invoke pairs array elements with
      // parameters by position.
      $method_getMatch_14 = (class$com$sun$jini$outrigger$OutriggerSpace != null ? class$com$sun$jini$outrigger$OutriggerSpace : (class$com$sun$jini$outrigger$OutriggerSpace = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("getMatch", new java.lang.Class[] {(class$com$sun$jini$outrigger$EntryRep != null ? class$com$sun$jini$outrigger$EntryRep : (class$com$sun$jini$outrigger$EntryRep = loadClass("com.sun.jini.outrigger.EntryRep"))), (class$net$jini$core$transaction$Transaction != null ? class$net$jini$core$transaction$Transaction : (class$net$jini$core$transaction$Transaction = loadClass("net.jini.core.transaction.Transaction"))), java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE});
      $method_getMatch_15 = (class$com$sun$jini$outrigger$OutriggerSpace != null ? class$com$sun$jini$outrigger$OutriggerSpace : (class$com$sun$jini$outrigger$OutriggerSpace = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("getMatch", new java.lang.Class[] {(class$com$sun$jini$outrigger$EntryRep != null ? class$com$sun$jini$outrigger$EntryRep : (class$com$sun$jini$outrigger$EntryRep = loadClass("com.sun.jini.outrigger.EntryRep"))), (class$net$jini$core$transaction$Transaction != null ? class$net$jini$core$transaction$Transaction : (class$net$jini$core$transaction$Transaction = loadClass("net.jini.core.transaction.Transaction"))), java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, (class$net$jini$core$event$RemoteEventListener != null ? class$net$jini$core$event$RemoteEventListener : (class$net$jini$core$event$RemoteEventListener = loadClass("net.jini.core.event.RemoteEventListener"))), java.lang.Long.TYPE});
      $method_getSpaceProxy_16 = (class$com$sun$jini$outrigger$OutriggerSpace != null ? class$com$sun$jini$outrigger$OutriggerSpace : (class$com$sun$jini$outrigger$OutriggerSpace = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("getSpaceProxy", new java.lang.Class[] {});
      $method_killVM_17 = (class$com$sun$jini$mahout$KillVMAdmin != null ? class$com$sun$jini$mahout$KillVMAdmin : (class$com$sun$jini$mahout$KillVMAdmin = loadClass("com.sun.jini.mahout.KillVMAdmin"))).getMethod("killVM", new java.lang.Class[] {});
      // modifyLookupAttributes takes two Entry[] parameters; the second test of the cache finds
      // the field already filled, so loadClass runs once for that type.
      $method_modifyLookupAttributes_18 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("modifyLookupAttributes", new java.lang.Class[] {(array$Lnet$jini$core$entry$Entry != null ? array$Lnet$jini$core$entry$Entry : (array$Lnet$jini$core$entry$Entry = loadClass("[Lnet.jini.core.entry.Entry;"))), (array$Lnet$jini$core$entry$Entry != null ? array$Lnet$jini$core$entry$Entry : (array$Lnet$jini$core$entry$Entry = loadClass("[Lnet.jini.core.entry.Entry;")))});
      $method_notify_19 = (class$com$sun$jini$outrigger$OutriggerSpace != null ? class$com$sun$jini$outrigger$OutriggerSpace : (class$com$sun$jini$outrigger$OutriggerSpace = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("notify", new java.lang.Class[] {(class$com$sun$jini$outrigger$EntryRep != null ? class$com$sun$jini$outrigger$EntryRep : (class$com$sun$jini$outrigger$EntryRep = loadClass("com.sun.jini.outrigger.EntryRep"))), (class$net$jini$core$transaction$Transaction != null ? class$net$jini$core$transaction$Transaction : (class$net$jini$core$transaction$Transaction = loadClass("net.jini.core.transaction.Transaction"))), (class$net$jini$core$event$RemoteEventListener != null ? class$net$jini$core$event$RemoteEventListener : (class$net$jini$core$event$RemoteEventListener = loadClass("net.jini.core.event.RemoteEventListener"))), java.lang.Long.TYPE, (class$java$rmi$MarshalledObject != null ? class$java$rmi$MarshalledObject : (class$java$rmi$MarshalledObject = loadClass("java.rmi.MarshalledObject")))});
      $method_prepare_20 = (class$net$jini$core$transaction$server$TransactionParticipant != null ? class$net$jini$core$transaction$server$TransactionParticipant : (class$net$jini$core$transaction$server$TransactionParticipant = loadClass("net.jini.core.transaction.server.TransactionParticipant"))).getMethod("prepare", new java.lang.Class[] {(class$net$jini$core$transaction$server$TransactionManager != null ? class$net$jini$core$transaction$server$TransactionManager : (class$net$jini$core$transaction$server$TransactionManager = loadClass("net.jini.core.transaction.server.TransactionManager"))), java.lang.Long.TYPE});
      $method_prepareAndCommit_21 = (class$net$jini$core$transaction$server$TransactionParticipant != null ? class$net$jini$core$transaction$server$TransactionParticipant : (class$net$jini$core$transaction$server$TransactionParticipant = loadClass("net.jini.core.transaction.server.TransactionParticipant"))).getMethod("prepareAndCommit", new java.lang.Class[] {(class$net$jini$core$transaction$server$TransactionManager != null ? class$net$jini$core$transaction$server$TransactionManager : (class$net$jini$core$transaction$server$TransactionManager = loadClass("net.jini.core.transaction.server.TransactionManager"))), java.lang.Long.TYPE});
      $method_removeLookupGroups_22 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("removeLookupGroups", new java.lang.Class[] {(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = loadClass("[Ljava.lang.String;")))});
      $method_removeLookupLocators_23 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("removeLookupLocators", new java.lang.Class[] {(array$Lnet$jini$core$discovery$LookupLocator != null ? array$Lnet$jini$core$discovery$LookupLocator : (array$Lnet$jini$core$discovery$LookupLocator = loadClass("[Lnet.jini.core.discovery.LookupLocator;")))});
      $method_renew_24 = (class$com$sun$jini$lease$landlord$Landlord != null ? class$com$sun$jini$lease$landlord$Landlord : (class$com$sun$jini$lease$landlord$Landlord = loadClass("com.sun.jini.lease.landlord.Landlord"))).getMethod("renew", new java.lang.Class[] {(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"))), java.lang.Long.TYPE});
      // renewAll is the only operation needing long[], which is why array$J is referenced nowhere
      // else.
      $method_renewAll_25 = (class$com$sun$jini$lease$landlord$Landlord != null ? class$com$sun$jini$lease$landlord$Landlord : (class$com$sun$jini$lease$landlord$Landlord = loadClass("com.sun.jini.lease.landlord.Landlord"))).getMethod("renewAll", new java.lang.Class[] {(array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = loadClass("[Ljava.lang.Object;"))), (array$J != null ? array$J : (array$J = loadClass("[J")))});
      $method_setLookupGroups_26 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("setLookupGroups", new java.lang.Class[] {(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = loadClass("[Ljava.lang.String;")))});
      $method_setLookupLocators_27 = (class$net$jini$admin$JoinAdmin != null ? class$net$jini$admin$JoinAdmin : (class$net$jini$admin$JoinAdmin = loadClass("net.jini.admin.JoinAdmin"))).getMethod("setLookupLocators", new java.lang.Class[] {(array$Lnet$jini$core$discovery$LookupLocator != null ? array$Lnet$jini$core$discovery$LookupLocator : (array$Lnet$jini$core$discovery$LookupLocator = loadClass("[Lnet.jini.core.discovery.LookupLocator;")))});
      $method_space_28 = (class$com$sun$jini$outrigger$OutriggerAdmin != null ? class$com$sun$jini$outrigger$OutriggerAdmin : (class$com$sun$jini$outrigger$OutriggerAdmin = loadClass("com.sun.jini.outrigger.OutriggerAdmin"))).getMethod("space", new java.lang.Class[] {});
      $method_write_29 = (class$com$sun$jini$outrigger$OutriggerSpace != null ? class$com$sun$jini$outrigger$OutriggerSpace : (class$com$sun$jini$outrigger$OutriggerSpace = loadClass("com.sun.jini.outrigger.OutriggerSpace"))).getMethod("write", new java.lang.Class[] {(class$com$sun$jini$outrigger$EntryRep != null ? class$com$sun$jini$outrigger$EntryRep : (class$com$sun$jini$outrigger$EntryRep = loadClass("com.sun.jini.outrigger.EntryRep"))), (class$net$jini$core$transaction$Transaction != null ? class$net$jini$core$transaction$Transaction : (class$net$jini$core$transaction$Transaction = loadClass("net.jini.core.transaction.Transaction"))), java.lang.Long.TYPE});
    } catch (java.lang.NoSuchMethodException e) {
      // NoSuchMethodException is checked and may not leave a static initializer, so it is replaced
      // by NoSuchMethodError with a constant message; the original exception, and with it the name
      // of the missing method, is not attached.
      throw new java.lang.NoSuchMethodError(
        "stub class initialization failed");
    }
  }
  // constructors
  public BackEndSpace_Stub(java.rmi.server.RemoteRef ref) {
    // The superclass stores the given reference in the protected ref field that every forwarding
    // method calls invoke on.
    super(ref);
  }
  // methods from remote interfaces
  // implementation of abort(TransactionManager, long)
  public void abort(net.jini.core.transaction.server.TransactionManager transactionmanager, long id)
    throws java.rmi.RemoteException,
           net.jini.core.transaction.UnknownTransactionException
  {
    // Every forwarding method has this shape: box arguments, call ref.invoke with the method's
    // Method field, its argument array and a constant long passed as invoke's method hash
    // parameter, then convert the result and sort any exception.
    try {
      // The id is boxed into a Long so it can sit in the Object array, after the transaction
      // manager, matching the parameter order of $method_abort_0.
      ref.invoke(this, $method_abort_0, new java.lang.Object[] {transactionmanager, new java.lang.Long(id)}, 6453339918227979758L);
    } catch (java.lang.RuntimeException e) {
      // RuntimeException is caught first so that unchecked failures, including a
      // ClassCastException from a result cast elsewhere, reach the caller untouched instead of
      // being wrapped by the last clause.
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (net.jini.core.transaction.UnknownTransactionException e) {
      // abort declares UnknownTransactionException, so it passes to the caller as is; without this
      // clause the generic catch would turn it into UnexpectedException.
      throw e;
    } catch (java.lang.Exception e) {
      // Any other checked exception is one this method does not declare, so it is wrapped in
      // UnexpectedException, a RemoteException subtype, with the original kept as cause, which
      // keeps the throws clause satisfied.
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of addLookupAttributes(Entry[])
  public void addLookupAttributes(net.jini.core.entry.Entry[] attrs)
    throws java.rmi.RemoteException
  {
    // addLookupAttributes comes from JoinAdmin and declares only RemoteException, so every other
    // checked exception raised by invoke ends up wrapped.
    try {
      // The whole attrs array is one element of the argument array rather than being spread into
      // it; a null attrs simply becomes a null element.
      ref.invoke(this, $method_addLookupAttributes_1, new java.lang.Object[] {attrs}, 495230068873959748L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of addLookupGroups(String[])
  public void addLookupGroups(java.lang.String[] groups)
    throws java.rmi.RemoteException
  {
    try {
      // groups travels as a single String[] argument; the Object that invoke returns for this void
      // method is discarded.
      ref.invoke(this, $method_addLookupGroups_2, new java.lang.Object[] {groups}, -8033838016655335476L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of addLookupLocators(LookupLocator[])
  public void addLookupLocators(net.jini.core.discovery.LookupLocator[] locators)
    throws java.rmi.RemoteException
  {
    try {
      // As with the other JoinAdmin setters, locators is passed as one array element and nothing
      // is returned.
      ref.invoke(this, $method_addLookupLocators_3, new java.lang.Object[] {locators}, 5285081001827630511L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of cancel(Object)
  public void cancel(java.lang.Object cookie)
    throws net.jini.core.lease.UnknownLeaseException,
           java.rmi.RemoteException
  {
    // cancel is looked up on Landlord with an Object cookie, so any cookie type can be sent, and
    // UnknownLeaseException is one of the declared exceptions that skip wrapping.
    try {
      ref.invoke(this, $method_cancel_4, new java.lang.Object[] {cookie}, -7019438009129597702L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (net.jini.core.lease.UnknownLeaseException e) {
      // UnknownLeaseException comes after RemoteException and before the generic clause, so it
      // reaches the caller unchanged.
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of cancelAll(Object[])
  public java.util.Map cancelAll(java.lang.Object[] cookies)
    throws java.rmi.RemoteException
  {
    try {
      // The cookies array is one argument; the returned Object is cast to Map, where a null result
      // stays null and any other non-Map value raises ClassCastException, rethrown by the first
      // clause.
      Object $result = ref.invoke(this, $method_cancelAll_5, new java.lang.Object[] {cookies}, 8599820510354594243L);
      return ((java.util.Map) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // resolves a class by name for the cached Class fields
  static java.lang.Class loadClass(java.lang.String className)
  {
    // Used only by the static initializer's cache fields, each of which calls this on first need.
    try {
      // Single-argument Class.forName loads and initializes the named class through this class's
      // defining loader, and for descriptor names like "[J" returns the array class.
      return (java.lang.Class.forName(className));
    } catch (java.lang.ClassNotFoundException e) {
      // ClassNotFoundException becomes NoClassDefFoundError carrying only the message; thrown
      // inside the static initializer it is not caught by the NoSuchMethodException handler, so it
      // also fails class initialization.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  // implementation of commit(TransactionManager, long)
  public void commit(net.jini.core.transaction.server.TransactionManager transactionmanager, long id)
    throws java.rmi.RemoteException,
           net.jini.core.transaction.UnknownTransactionException
  {
    // commit has the same parameters and declared exceptions as abort and differs only in the
    // Method field and constant long it sends.
    try {
      // id is boxed after the transaction manager so the array lines up with
      // commit(TransactionManager, long).
      ref.invoke(this, $method_commit_6, new java.lang.Object[] {transactionmanager, new java.lang.Long(id)}, -4824188504637219834L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (net.jini.core.transaction.UnknownTransactionException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of contents(EntryRep, Transaction)
  public com.sun.jini.outrigger.RemoteIter contents(com.sun.jini.outrigger.EntryRep entryrep, net.jini.core.transaction.Transaction transaction)
    throws java.rmi.RemoteException,
           net.jini.core.transaction.TransactionException
  {
    // contents is looked up on OutriggerAdmin; it sends the template EntryRep and the Transaction,
    // which may be null, as plain array elements.
    try {
      Object $result = ref.invoke(this, $method_contents_7, new java.lang.Object[] {entryrep, transaction}, 1413214262953773603L);
      // The result is cast to RemoteIter; the cast fails only for a non-null object of another
      // type.
      return ((com.sun.jini.outrigger.RemoteIter) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (net.jini.core.transaction.TransactionException e) {
      // TransactionException is declared by contents, so it passes through, while any other
      // checked exception is wrapped below.
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of destroy()
  public void destroy()
    throws java.rmi.RemoteException
  {
    // destroy takes no parameters, and its Method comes from DestroyAdmin.
    try {
      // null stands in for the argument array because the method has no parameters.
      ref.invoke(this, $method_destroy_8, null, 6818594404755407126L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of finishAndTerminate()
  public void finishAndTerminate()
    throws java.rmi.RemoteException
  {
    // finishAndTerminate is the one operation looked up on BackEndControl; it declares only
    // RemoteException.
    try {
      // The call passes null arguments and ignores invoke's return value, so a caller learns only
      // of success or a thrown exception.
      ref.invoke(this, $method_finishAndTerminate_9, null, 8854441836553041200L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of getAdmin()
  public java.lang.Object getAdmin()
    throws java.rmi.RemoteException
  {
    // getAdmin declares Object as its return type, so no cast follows and a result of any type, or
    // null, is returned.
    try {
      // The admin object comes back exactly as the server sent it.
      return ref.invoke(this, $method_getAdmin_10, null, -3932229466367774995L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of getLookupAttributes()
  public net.jini.core.entry.Entry[] getLookupAttributes()
    throws java.rmi.RemoteException
  {
    // getLookupAttributes, like the next two getters, sends no arguments and casts the result to
    // an array type.
    try {
      // Array casts are covariant in Java, so a returned array whose runtime component type is
      // Entry or a subtype passes this cast, while an Object[] holding Entry values would throw
      // ClassCastException.
      Object $result = ref.invoke(this, $method_getLookupAttributes_11, null, -3066153955492126058L);
      return ((net.jini.core.entry.Entry[]) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of getLookupGroups()
  public java.lang.String[] getLookupGroups()
    throws java.rmi.RemoteException
  {
    try {
      // The result must be a String[] at runtime or null; anything else fails the cast and is
      // rethrown by the RuntimeException clause.
      Object $result = ref.invoke(this, $method_getLookupGroups_12, null, 251476207564230156L);
      return ((java.lang.String[]) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of getLookupLocators()
  public net.jini.core.discovery.LookupLocator[] getLookupLocators()
    throws java.rmi.RemoteException
  {
    try {
      // Returns the LookupLocator[] from JoinAdmin.getLookupLocators, cast the same way as the
      // other array getters.
      Object $result = ref.invoke(this, $method_getLookupLocators_13, null, -34252160162550728L);
      return ((net.jini.core.discovery.LookupLocator[]) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of getMatch(EntryRep, Transaction, long, boolean, boolean)
  public com.sun.jini.outrigger.EntryRep getMatch(com.sun.jini.outrigger.EntryRep entryrep, net.jini.core.transaction.Transaction transaction, long timeout, boolean takeIt, boolean ifExists)
    throws com.sun.jini.outrigger.TransactionConflictException,
           java.rmi.RemoteException,
           net.jini.core.transaction.TransactionException
  {
    // This overload binds to the five-parameter Method; it declares two checked exceptions, each
    // with its own clause.
    try {
      // timeout is boxed into a Long and takeIt and ifExists into Booleans; for example, timeout 0
      // with takeIt true and ifExists false sends {entryrep, transaction, 0L, true, false} in that
      // order.
      Object $result = ref.invoke(this, $method_getMatch_14, new java.lang.Object[] {entryrep, transaction, new java.lang.Long(timeout), new java.lang.Boolean(takeIt), new java.lang.Boolean(ifExists)}, 2093971754836272352L);
      return ((com.sun.jini.outrigger.EntryRep) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.sun.jini.outrigger.TransactionConflictException e) {
      // TransactionConflictException is declared, so it is rethrown here rather than wrapped.
      throw e;
    } catch (net.jini.core.transaction.TransactionException e) {
      // TransactionException likewise passes unchanged; only checked exceptions outside both
      // declared types reach UnexpectedException.
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of getMatch(EntryRep, Transaction, long, boolean, boolean, RemoteEventListener, long)
  public java.lang.Object getMatch(com.sun.jini.outrigger.EntryRep entryrep, net.jini.core.transaction.Transaction transaction, long timeout, boolean takeIt, boolean ifExists, net.jini.core.event.RemoteEventListener remoteeventlistener, long eventID)
    throws com.sun.jini.outrigger.TransactionConflictException,
           java.rmi.RemoteException,
           net.jini.core.transaction.TransactionException
  {
    // This overload binds to the seven-parameter Method, adding the listener and event id after
    // the five arguments of the shorter getMatch.
    try {
      // eventID is boxed last, after the listener, and the result is returned as a plain Object
      // with no cast, so callers must test its type themselves.
      return ref.invoke(this, $method_getMatch_15, new java.lang.Object[] {entryrep, transaction, new java.lang.Long(timeout), new java.lang.Boolean(takeIt), new java.lang.Boolean(ifExists), remoteeventlistener, new java.lang.Long(eventID)}, -1174097275698406443L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.sun.jini.outrigger.TransactionConflictException e) {
      // The same two transaction exceptions as in the shorter overload are passed through before
      // the generic catch.
      throw e;
    } catch (net.jini.core.transaction.TransactionException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of getSpaceProxy()
  public com.sun.jini.outrigger.SpaceProxy getSpaceProxy()
    throws java.rmi.RemoteException
  {
    // getSpaceProxy is one of the OutriggerSpace operations and sends no arguments.
    try {
      // The result is cast to SpaceProxy, a type in the same package; a null result comes back as
      // null.
      Object $result = ref.invoke(this, $method_getSpaceProxy_16, null, 8637049657603514517L);
      return ((com.sun.jini.outrigger.SpaceProxy) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of killVM()
  public long killVM()
    throws java.rmi.RemoteException
  {
    // killVM is looked up on KillVMAdmin and returns a primitive long.
    try {
      // The primitive long result arrives boxed, so it is cast to Long and unboxed; a null result
      // would throw NullPointerException at longValue, which the RuntimeException clause rethrows.
      Object $result = ref.invoke(this, $method_killVM_17, null, -6458979503315254155L);
      return ((java.lang.Long) $result).longValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of modifyLookupAttributes(Entry[], Entry[])
  public void modifyLookupAttributes(net.jini.core.entry.Entry[] templates, net.jini.core.entry.Entry[] modifications)
    throws java.rmi.RemoteException
  {
    // modifyLookupAttributes takes two Entry[] arguments that must keep their order.
    try {
      // templates goes first and modifications second; both are Entry[], so swapping them would
      // pass every type check and still send the arrays in the wrong roles.
      ref.invoke(this, $method_modifyLookupAttributes_18, new java.lang.Object[] {templates, modifications}, 2468085044107373363L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of notify(EntryRep, Transaction, RemoteEventListener, long, MarshalledObject)
  public net.jini.core.event.EventRegistration notify(com.sun.jini.outrigger.EntryRep entryrep, net.jini.core.transaction.Transaction transaction, net.jini.core.event.RemoteEventListener remoteeventlistener, long lease, java.rmi.MarshalledObject marshalledobject)
    throws java.rmi.RemoteException,
           net.jini.core.transaction.TransactionException
  {
    // notify takes five parameters and declares TransactionException besides RemoteException.
    try {
      // Only lease is primitive and boxed into a Long; the MarshalledObject is placed in the array
      // as the fifth element, matching the order of the notify lookup.
      Object $result = ref.invoke(this, $method_notify_19, new java.lang.Object[] {entryrep, transaction, remoteeventlistener, new java.lang.Long(lease), marshalledobject}, 2221258817580006806L);
      // The result is cast to EventRegistration.
      return ((net.jini.core.event.EventRegistration) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (net.jini.core.transaction.TransactionException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of prepare(TransactionManager, long)
  public int prepare(net.jini.core.transaction.server.TransactionManager transactionmanager, long id)
    throws java.rmi.RemoteException,
           net.jini.core.transaction.UnknownTransactionException
  {
    // prepare is a TransactionParticipant operation returning a primitive int.
    try {
      // The primitive int result arrives as an Integer, so it is cast and unboxed; a null result
      // would end in NullPointerException, passed on by the first catch clause.
      Object $result = ref.invoke(this, $method_prepare_20, new java.lang.Object[] {transactionmanager, new java.lang.Long(id)}, 6712869487572224562L);
      return ((java.lang.Integer) $result).intValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (net.jini.core.transaction.UnknownTransactionException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of prepareAndCommit(TransactionManager, long)
  public int prepareAndCommit(net.jini.core.transaction.server.TransactionManager transactionmanager, long id)
    throws java.rmi.RemoteException,
           net.jini.core.transaction.UnknownTransactionException
  {
    // prepareAndCommit has the same parameters, return type and declared exception as prepare.
    try {
      // Its int result is unboxed from the returned Integer in the same way as prepare's.
      Object $result = ref.invoke(this, $method_prepareAndCommit_21, new java.lang.Object[] {transactionmanager, new java.lang.Long(id)}, -5362015305467031464L);
      return ((java.lang.Integer) $result).intValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (net.jini.core.transaction.UnknownTransactionException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of removeLookupGroups(String[])
  public void removeLookupGroups(java.lang.String[] groups)
    throws java.rmi.RemoteException
  {
    // removeLookupGroups mirrors addLookupGroups, sending the String[] as one argument and
    // returning nothing.
    try {
      ref.invoke(this, $method_removeLookupGroups_22, new java.lang.Object[] {groups}, 838483172169936249L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of removeLookupLocators(LookupLocator[])
  public void removeLookupLocators(net.jini.core.discovery.LookupLocator[] locators)
    throws java.rmi.RemoteException
  {
    // removeLookupLocators mirrors addLookupLocators, with one LookupLocator[] argument and no
    // result.
    try {
      ref.invoke(this, $method_removeLookupLocators_23, new java.lang.Object[] {locators}, -4444041175166262018L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of renew(Object, long)
  public long renew(java.lang.Object cookie, long duration)
    throws net.jini.core.lease.LeaseDeniedException,
           net.jini.core.lease.UnknownLeaseException,
           java.rmi.RemoteException
  {
    // renew declares two lease exceptions, LeaseDeniedException and UnknownLeaseException, each
    // handled by its own pass-through clause.
    try {
      // duration is boxed after the cookie; the granted value returns as a Long and is unboxed, so
      // a null result would throw NullPointerException.
      Object $result = ref.invoke(this, $method_renew_24, new java.lang.Object[] {cookie, new java.lang.Long(duration)}, 6383706010821042857L);
      return ((java.lang.Long) $result).longValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (net.jini.core.lease.LeaseDeniedException e) {
      // LeaseDeniedException and the next UnknownLeaseException clause both rethrow unchanged,
      // keeping these declared failures out of UnexpectedException.
      throw e;
    } catch (net.jini.core.lease.UnknownLeaseException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of renewAll(Object[], long[])
  public com.sun.jini.lease.landlord.Landlord.RenewResults renewAll(java.lang.Object[] cookies, long[] durations)
    throws java.rmi.RemoteException
  {
    // renewAll declares only RemoteException, so any other checked exception from invoke is
    // wrapped.
    try {
      // cookies and durations travel as two separate array elements in that order, and the result
      // is cast to the nested Landlord.RenewResults type.
      Object $result = ref.invoke(this, $method_renewAll_25, new java.lang.Object[] {cookies, durations}, -6123150850103711266L);
      return ((com.sun.jini.lease.landlord.Landlord.RenewResults) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of setLookupGroups(String[])
  public void setLookupGroups(java.lang.String[] groups)
    throws java.rmi.RemoteException
  {
    // setLookupGroups sends its String[] as a single argument to the JoinAdmin method resolved in
    // the static initializer.
    try {
      ref.invoke(this, $method_setLookupGroups_26, new java.lang.Object[] {groups}, 4773486190817653271L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of setLookupLocators(LookupLocator[])
  public void setLookupLocators(net.jini.core.discovery.LookupLocator[] locators)
    throws java.rmi.RemoteException
  {
    // setLookupLocators is the last JoinAdmin setter; it sends its LookupLocator[] as one element.
    try {
      ref.invoke(this, $method_setLookupLocators_27, new java.lang.Object[] {locators}, -435475758538673208L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of space()
  public net.jini.space.JavaSpace space()
    throws java.rmi.RemoteException
  {
    // space is looked up on OutriggerAdmin and takes no arguments, so null is passed for the
    // argument array.
    try {
      // The result is cast to JavaSpace, the interface type from the net.jini.space package.
      Object $result = ref.invoke(this, $method_space_28, null, 7969051337042362555L);
      return ((net.jini.space.JavaSpace) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }

  // implementation of write(EntryRep, Transaction, long)
  public net.jini.core.lease.Lease write(com.sun.jini.outrigger.EntryRep entryrep, net.jini.core.transaction.Transaction transaction, long lease)
    throws java.rmi.RemoteException,
           net.jini.core.transaction.TransactionException
  {
    // write sends the EntryRep, the Transaction and a lease duration, and declares
    // TransactionException.
    try {
      // lease is boxed into a Long as the third element, matching write(EntryRep, Transaction,
      // long), and the result is cast to Lease.
      Object $result = ref.invoke(this, $method_write_29, new java.lang.Object[] {entryrep, transaction, new java.lang.Long(lease)}, -7011269791106585516L);
      return ((net.jini.core.lease.Lease) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (net.jini.core.transaction.TransactionException e) {
      // TransactionException passes through unchanged, and any other checked exception is wrapped
      // as in every other method.
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
        "undeclared checked exception", e);
    }
  }
}
