/*
 * IOException subtype with no message, cause or extra state.
 */
package com.belleria.error;

import java.io.IOException;

public final class StreamException extends IOException {}
