package com.dalnolia.exam;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
