/*
 * Type ids matching getTypeId of AlipayPayMethod (0) and ShenzhoufuPayMethod (1).
 */
package com.belleria.war2victory.payment;

public final class PayTypes
{
  public static final byte[] TYPES = { 0, 1 };
}
