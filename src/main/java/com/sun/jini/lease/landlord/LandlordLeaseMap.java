package com.sun.jini.lease.landlord;

import com.sun.jini.lease.AbstractLeaseMap;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import net.jini.core.lease.LeaseMapException;

/**
 * A map of the leases of one {@link Landlord}, each to the duration to renew it for, renewed or
 * cancelled together in one call to the landlord.
 */
public class LandlordLeaseMap extends AbstractLeaseMap {
    private final Landlord landlord;

    /**
     * Creates the map holding the lease with the duration.
     */
    public LandlordLeaseMap(Landlord landlord, LandlordLease lease, long duration) {
	super(lease, duration);
	this.landlord = landlord;
    }

    /** True for a LandlordLease of this map's landlord. */
    public boolean canContainKey(Object key) {
	return key instanceof LandlordLease && landlord.equals(((LandlordLease) key).landlord());
    }

    private LandlordLease[] leases() {
	return (LandlordLease[]) map.keySet().toArray(new LandlordLease[map.size()]);
    }

    private static Object[] cookies(LandlordLease[] leases) {
	Object[] cookies = new Object[leases.length];
	for (int i = 0; i < leases.length; i++) {
	    cookies[i] = leases[i].cookie();
	}
	return cookies;
    }

    /**
     * Renews all the leases, each for its duration.
     *
     * @throws LeaseMapException holding the leases that were not renewed, which are dropped from
     *         the map
     */
    public void renewAll() throws LeaseMapException, RemoteException {
	LandlordLease[] leases = leases();
	long[] durations = new long[leases.length];
	for (int i = 0; i < leases.length; i++) {
	    durations[i] = ((Long) map.get(leases[i])).longValue();
	}
	Landlord.RenewResults results = landlord.renewAll(cookies(leases), durations);
	Map failed = new HashMap();
	for (int i = 0; i < leases.length; i++) {
	    if (results.denied[i] == null) {
		leases[i].setExpiration(results.granted[i]);
	    } else {
		failed.put(leases[i], results.denied[i]);
	    }
	}
	dropFailed(failed);
    }

    /**
     * Cancels all the leases.
     *
     * @throws LeaseMapException holding the leases that were not cancelled, which are dropped
     *         from the map
     */
    public void cancelAll() throws LeaseMapException, RemoteException {
	LandlordLease[] leases = leases();
	Map errors = landlord.cancelAll(cookies(leases));
	Map failed = new HashMap();
	for (int i = 0; errors != null && i < leases.length; i++) {
	    if (errors.containsKey(leases[i].cookie())) {
		failed.put(leases[i], errors.get(leases[i].cookie()));
	    }
	}
	dropFailed(failed);
    }

    private void dropFailed(Map failed) throws LeaseMapException {
	if (!failed.isEmpty()) {
	    map.keySet().removeAll(failed.keySet());
	    throw new LeaseMapException("some leases failed", failed);
	}
    }
}
