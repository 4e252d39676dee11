package com.alipay.android.app;

/**
 * Stand-in for the Alipay app's callback interface, which the game implements and keeps; the
 * game calls none of its members.
 */
public interface c {
}
