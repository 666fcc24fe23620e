package com.lorradex.model;

/**
 * A splash ad that a SplashCallback loads or updates.
 */
public class SplashItem {
}
