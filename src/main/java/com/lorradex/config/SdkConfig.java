package com.lorradex.config;

/**
 * The SDK's one configuration. Bit 0 of the flags makes CallbackDelegate handle requests inline
 * in states 3 and 4.
 */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private volatile int flags;

    private SdkConfig() {}

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
