/*
 * Callback taking one int progress value, named percent.
 */
package com.belleria.war2victory.io;

public interface ProgressListener {
	void onProgress(int percent);
}
