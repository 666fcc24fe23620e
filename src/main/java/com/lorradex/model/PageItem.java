package com.lorradex.model;

/**
 * A page that a PageCallback loads.
 */
public class PageItem {
}
