package com.lorradex.model;

/**
 * An entry that a ListCallback loads.
 */
public class ListItem {
}
