package com.lorradex.model;

/**
 * A listener that a RequestCallback hands on with a loaded item.
 */
public interface RequestListener {
}
