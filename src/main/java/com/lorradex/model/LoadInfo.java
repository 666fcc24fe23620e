package com.lorradex.model;

/**
 * The state of a load that a LoadCallback reports.
 */
public class LoadInfo {
}
