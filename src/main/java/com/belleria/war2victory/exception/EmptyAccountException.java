package com.belleria.war2victory.exception;

/**
 * Thrown by AccountUtils when there is no password to store.
 */
public final class EmptyAccountException extends Exception {
}
