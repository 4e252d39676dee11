package com.alipay;

/**
 * Stand-in for the Alipay secure-pay plugin's result callback, handed to {@link i#a}. The game
 * reads nothing from it; this stand-in is never paid, so it carries no result.
 */
public final class a {
}
