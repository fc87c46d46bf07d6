package com.sun.jini.outrigger;

import net.jini.core.transaction.TransactionException;

/**
 * Thrown when the only entries that would answer a request are held by other transactions.
 */
public class TransactionConflictException extends TransactionException {
    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception with its message.
     */
    public TransactionConflictException(String message) {
	super(message);
    }
}
