/*
 * Checked exception with no message, cause or extra state.
 */
package com.belleria.error;

public final class FailureException extends Exception {}
