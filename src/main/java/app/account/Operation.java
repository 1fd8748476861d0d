/*
 * One unit of work run against a request context, returning its typed result or throwing
 * ApiException.
 */
package app.account;

import app.api.ApiException;

import requests.RequestContext;

public interface Operation<T> {
    T execute(RequestContext requestContext) throws ApiException;
}
