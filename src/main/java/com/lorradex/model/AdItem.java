package com.lorradex.model;

/**
 * An ad that an AdCallback loads.
 */
public class AdItem {
}
