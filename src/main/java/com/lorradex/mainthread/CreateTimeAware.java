/*
 * Exposes a creation timestamp, which the callbacks here take from System.currentTimeMillis() when
 * they are built.
 */
package com.lorradex.mainthread;

public interface CreateTimeAware {
    long getCreateTime();
}
