package com.sun.jini.lease.landlord;

import com.sun.jini.lease.AbstractLease;

import java.rmi.RemoteException;

import net.jini.core.lease.Lease;
import net.jini.core.lease.LeaseDeniedException;
import net.jini.core.lease.LeaseMap;
import net.jini.core.lease.UnknownLeaseException;

/**
 * A lease granted by a {@link Landlord}, known to it by a cookie.
 */
public class LandlordLease extends AbstractLease {
    private static final long serialVersionUID = 1L;

    private final Object cookie;
    private final Landlord landlord;

    /**
     * Creates the lease of the cookie, granted by the landlord until the expiration.
     */
    public LandlordLease(Object cookie, Landlord landlord, long expiration) {
	super(expiration);
	this.cookie = cookie;
	this.landlord = landlord;
    }

    Object cookie() {
	return cookie;
    }

    Landlord landlord() {
	return landlord;
    }

    synchronized void setExpiration(long expiration) {
	this.expiration = expiration;
    }

    /** Asks the landlord to renew the lease and returns the duration granted. */
    protected long doRenew(long duration)
	throws UnknownLeaseException, LeaseDeniedException, RemoteException
    {
	// renew adds the current time back, and makes the overflow of Long.MAX_VALUE Long.MAX_VALUE
	return landlord.renew(cookie, duration) - System.currentTimeMillis();
    }

    /** {@inheritDoc} */
    public void cancel() throws UnknownLeaseException, RemoteException {
	landlord.cancel(cookie);
    }

    /** True for another LandlordLease of the same landlord. */
    public boolean canBatch(Lease lease) {
	return lease instanceof LandlordLease && landlord.equals(((LandlordLease) lease).landlord);
    }

    /** {@inheritDoc} */
    public LeaseMap createLeaseMap(long duration) {
	return new LandlordLeaseMap(landlord, this, duration);
    }

    /** Two leases are equal when they have the same cookie and landlord. */
    public boolean equals(Object other) {
	return other instanceof LandlordLease && cookie.equals(((LandlordLease) other).cookie)
	    && landlord.equals(((LandlordLease) other).landlord);
    }

    /** {@inheritDoc} */
    public int hashCode() {
	return cookie.hashCode();
    }
}
