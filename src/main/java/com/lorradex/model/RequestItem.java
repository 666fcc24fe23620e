package com.lorradex.model;

/**
 * An item that a RequestCallback loads or updates.
 */
public class RequestItem {
}
