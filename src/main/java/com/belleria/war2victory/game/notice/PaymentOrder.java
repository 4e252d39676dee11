package com.belleria.war2victory.game.notice;

/**
 * One recharge order: the product's name and description, its price in cents and its id.
 */
public final class PaymentOrder {
	public final String subject;
	public final String body;
	public final int price;
	public final int productId;

	public PaymentOrder(String subject, String body, int price, int productId) {
		this.subject = subject;
		this.body = body;
		this.price = price;
		this.productId = productId;
	}
}
