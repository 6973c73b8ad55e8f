package com.minevex.golfvocab;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
