package com.lorradex.request;

/**
 * Receives the response to a Request; handed on with it to the RequestHandler.
 */
public interface ResponseCallback {
}
