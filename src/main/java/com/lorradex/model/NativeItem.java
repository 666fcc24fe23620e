package com.lorradex.model;

/**
 * A native ad that a NativeCallback loads.
 */
public class NativeItem {
}
