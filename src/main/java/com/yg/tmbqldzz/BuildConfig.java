package com.yg.tmbqldzz;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
