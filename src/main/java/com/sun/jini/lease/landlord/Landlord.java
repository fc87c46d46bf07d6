package com.sun.jini.lease.landlord;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

import net.jini.core.lease.LeaseDeniedException;
import net.jini.core.lease.UnknownLeaseException;

/**
 * The remote side of a {@link LandlordLease}: the server that grants leases, each known to it by
 * a cookie, and renews or cancels them on request.
 */
public interface Landlord extends Remote {
    /**
     * Renews the lease of the cookie for the duration asked.
     *
     * @return the new expiration time
     */
    long renew(Object cookie, long duration)
	throws LeaseDeniedException, UnknownLeaseException, RemoteException;

    /**
     * Cancels the lease of the cookie.
     */
    void cancel(Object cookie) throws UnknownLeaseException, RemoteException;

    /**
     * Renews the lease of each cookie for the duration at the same index.
     *
     * @return the expirations granted and the exceptions of the leases denied
     */
    RenewResults renewAll(Object[] cookies, long[] durations) throws RemoteException;

    /**
     * Cancels the lease of each cookie.
     *
     * @return cookie to exception for each lease that could not be cancelled, or null when all
     *         were cancelled
     */
    Map cancelAll(Object[] cookies) throws RemoteException;

    /**
     * The outcome of {@link Landlord#renewAll}, index by index.
     */
    public static class RenewResults implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The new expiration of each lease renewed. */
	public long[] granted;

	/** The exception of each lease denied, null where the lease was renewed. */
	public Exception[] denied;

	/**
	 * Creates the results of a batch renewal.
	 */
	public RenewResults(long[] granted, Exception[] denied) {
	    this.granted = granted;
	    this.denied = denied;
	}
    }
}
