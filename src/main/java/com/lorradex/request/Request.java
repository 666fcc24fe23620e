package com.lorradex.request;

/**
 * A request that a CallbackDelegate hands on to its RequestHandler.
 */
public class Request {
}
