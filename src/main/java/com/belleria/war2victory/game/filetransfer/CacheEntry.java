/*
 * Mutable pair of a voice key and the local file path that VoiceFileCache stores for it.
 */
package com.belleria.war2victory.game.filetransfer;

final class CacheEntry
{
	public String key;
	public String path;
}
