package com.belleria.account;

/**
 * Empty element type into which setSpUsers parses the sp-user JSON array.
 */
public class SpUser {
}
