/*
 * Background task that runs one of four store queries through the account session and casts the
 * result to the type that query yields. Variant 0 reads the cart, 1 a list, 2 an invoice status,
 * and any other value a lookup result. Every query passes true as the executeWithSession flag.
 */
package app.account;

import app.api.ApiException;

import cart.Cart;

import lookup.LookupResult;

import app.payment2.InvoiceStatus;

import queries.StoreQuery;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
    public final int variant;
    public final AccountSession client;

    public QueryTask(AccountSession accountSession, int variant) {
        this.variant = variant;
        this.client = accountSession;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ApiException {
        switch (this.variant) {
            case 0: {
                StoreQuery operation = new StoreQuery(3);
                // The explicit cast is checked at run time, so a result of another type fails with
                // a ClassCastException raised from call.
                return (Cart) this.client.executeWithSession(operation, true);
            }
            case 1: {
                StoreQuery operation = new StoreQuery(4);
                return (List) this.client.executeWithSession(operation, true);
            }
            case 2: {
                StoreQuery operation = new StoreQuery(2);
                return (InvoiceStatus) this.client.executeWithSession(operation, true);
            }
            default: {
                StoreQuery operation = new StoreQuery(5);
                return (LookupResult) this.client.executeWithSession(operation, true);
            }
        }
    }
}
