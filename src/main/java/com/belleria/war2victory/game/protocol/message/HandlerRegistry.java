/*
 * Maps numeric message ids to MessageHandler objects, building each handler on first request and
 * caching it for later lookups. One shared registry is reached through getInstance. On a cache
 * miss getHandler picks a handler class for the id and passes it the object
 * EventHandlerRegistry.getInstance().getHandler returns for a small group index such as 0, 1, 2, 3
 * or 8. Many ids share a handler class, yet each id gets its own instance, and ids with no case
 * yield null.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.event.EventHandlerRegistry;

import java.util.HashMap;

/**
 * 消息处理注册器类
 * 
 */
public final class HandlerRegistry {

	// 单例模式
	private static HandlerRegistry instance;

	/**
	 * Cache keyed by the boxed Integer message id; entries are added only by getHandler and never
	 * removed. It is a raw HashMap, so getHandler casts each value back to MessageHandler.
	 */
	private final HashMap handlers;

	private HandlerRegistry() {
		this.handlers = new HashMap();
	}

	/**
	 * 获取消息处理注册器
	 * 
	 * @return 消息处理注册器
	 */
	public static HandlerRegistry getInstance() {
		// Created on the first call; every later call returns the same registry, so all callers
		// share one handler cache.
		if (instance == null) {
			instance = new HandlerRegistry();
		}
		return instance;
	}

	/**
	 * 获取消息的处理器
	 * 
	 * @param messageId
	 *            消息的id
	 * @return 消息处理器
	 */
	public final MessageHandler getHandler(int messageId) {
		// A cached handler is returned without touching EventHandlerRegistry; only a miss runs the
		// switch and its group lookup.
		MessageHandler messageHandler = (MessageHandler) this.handlers
				.get(messageId);
		// An id stored with a null value also lands here, because get cannot tell a null entry
		// from a missing one, so such ids rerun the switch on each call.
		if (messageHandler == null) {
			switch (messageId) {
			// Each case wraps the EventHandlerRegistry handler for a fixed group index; for
			// example id 6 builds a ForwardHandler6 around getHandler(1). Id 8 below builds
			// another ForwardHandler6 on the same group, as a separate instance.
			case 6:
				messageHandler = new ForwardHandler6(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			case 7:
				messageHandler = new ForwardingHandler7(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			case 8:
				messageHandler = new ForwardHandler6(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			case 9:
				messageHandler = new ForwardHandler9(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			case 10:
				messageHandler = new ForwardHandler10(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			// Ids 11 and 12, used by TickPacket and ItemUsePacket, are the only ones on group 0.
			case 11:
				messageHandler = new ForwardingHandler11(EventHandlerRegistry
						.getInstance().getHandler(0));
				break;
			case 12:
				messageHandler = new ForwardingHandler12(EventHandlerRegistry
						.getInstance().getHandler(0));
				break;
			// Id 13, GeneralPacket's id, gets its own ForwardingHandler7 on group 1, set up like
			// id 7.
			case 13:
				messageHandler = new ForwardingHandler7(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			case 16:
				messageHandler = new ForwardHandler16(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			// Group 2 serves ids 17, 18, 21, 41, 44 and 55 through 61.
			case 17:
				messageHandler = new ForwardHandler17(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 18:
				messageHandler = new ForwardHandler18(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 19:
				messageHandler = new ForwardingHandler19(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			case 20:
				messageHandler = new ForwardingHandler20(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			case 21:
				messageHandler = new ForwardHandler21(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			// Cased ids from 24 through 37 use group 3, except 34, which goes to group 1.
			case 24:
				messageHandler = new ForwardHandler24(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 25:
				messageHandler = new ForwardingHandler25(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 27:
				messageHandler = new ForwardHandler27(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 28:
				messageHandler = new ForwardingHandler28(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			// Ids 30 and 31 each build their own ForwardingHandler30 on group 3; 38 and 39 pair
			// the same way on group 4, and 76 and 77 on group 6.
			case 30:
				messageHandler = new ForwardingHandler30(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 31:
				messageHandler = new ForwardingHandler30(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 32:
				messageHandler = new ForwardingHandler32(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 34:
				messageHandler = new ForwardHandler34(EventHandlerRegistry
						.getInstance().getHandler(1));
				break;
			case 35:
				messageHandler = new ForwardingHandler35(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 36:
				messageHandler = new ForwardHandler36(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 37:
				messageHandler = new ForwardingHandler37(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 38:
				messageHandler = new ForwardingHandler38(EventHandlerRegistry
						.getInstance().getHandler(4));
				break;
			case 39:
				messageHandler = new ForwardingHandler38(EventHandlerRegistry
						.getInstance().getHandler(4));
				break;
			case 41:
				messageHandler = new ForwardingHandler41(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			// Ids 42 and 111 get the same setup as id 37: ForwardingHandler37 on group 3.
			case 42:
			case 111:
				messageHandler = new ForwardingHandler37(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			// These thirteen ids, including 84 from ScorePacket's default rank, each build a
			// ForwardingHandler43 on group 5; ids 105 and 106 below use the same class on groups
			// 11 and 10.
			case 43:
			case 70:
			case 84:
			case 89:
			case 93:
			case 94:
			case 95:
			case 102:
			case 112:
			case 113:
			case 114:
			case 115:
			case 116:
				messageHandler = new ForwardingHandler43(EventHandlerRegistry
						.getInstance().getHandler(5));
				break;
			case 44:
				messageHandler = new ForwardingHandler44(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 55:
				messageHandler = new ForwardHandler55(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 56:
				messageHandler = new ForwardHandler56(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 57:
				messageHandler = new ForwardHandler57(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 58:
				messageHandler = new ForwardingHandler58(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 59:
				messageHandler = new ForwardingHandler59(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 60:
				messageHandler = new ForwardingHandler60(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 61:
				messageHandler = new ForwardHandler61(EventHandlerRegistry
						.getInstance().getHandler(2));
				break;
			case 62:
				messageHandler = new ForwardHandler62(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			// Ids 66 through 92 use group 8, except 69, 76 and 77 on group 6.
			case 66:
				messageHandler = new ForwardingHandler66(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 69:
				messageHandler = new ForwardingHandler69(EventHandlerRegistry
						.getInstance().getHandler(6));
				break;
			case 73:
				messageHandler = new ForwardHandler73(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 74:
				messageHandler = new ForwardHandler74(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 75:
				messageHandler = new ForwardingHandler75(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 76:
				messageHandler = new ForwardingHandler76(EventHandlerRegistry
						.getInstance().getHandler(6));
				break;
			case 77:
				messageHandler = new ForwardingHandler76(EventHandlerRegistry
						.getInstance().getHandler(6));
				break;
			case 78:
				messageHandler = new ForwardHandler78(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 79:
				messageHandler = new ForwardHandler79(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 80:
				messageHandler = new ForwardingHandler80(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 82:
				messageHandler = new ForwardHandler82(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 85:
				messageHandler = new ForwardingHandler85(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 87:
				messageHandler = new ForwardingHandler87(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 88:
				messageHandler = new ForwardingHandler88(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 90:
				messageHandler = new ForwardingHandler90(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 91:
				messageHandler = new ForwardingHandler91(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 92:
				messageHandler = new ForwardingHandler92(EventHandlerRegistry
						.getInstance().getHandler(8));
				break;
			case 97:
				messageHandler = new ForwardHandler97(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 98:
				messageHandler = new ForwardingHandler98(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 101:
				messageHandler = new ForwardingHandler101(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			// Ids 103 to 110 spread over groups 10 to 12; only 104 stays on group 3.
			case 103:
				messageHandler = new ForwardingHandler103(EventHandlerRegistry
						.getInstance().getHandler(10));
				break;
			case 104:
				messageHandler = new ForwardHandler104(EventHandlerRegistry
						.getInstance().getHandler(3));
				break;
			case 105:
				messageHandler = new ForwardingHandler43(EventHandlerRegistry
						.getInstance().getHandler(11));
				break;
			case 106:
				messageHandler = new ForwardingHandler43(EventHandlerRegistry
						.getInstance().getHandler(10));
				break;
			case 107:
				messageHandler = new ForwardingHandler107(EventHandlerRegistry
						.getInstance().getHandler(12));
				break;
			case 108:
				messageHandler = new ForwardingHandler108(EventHandlerRegistry
						.getInstance().getHandler(12));
				break;
			case 110:
				messageHandler = new ForwardingHandler110(EventHandlerRegistry
						.getInstance().getHandler(11));
				break;
			// Any id without a case, such as 14 or 200, leaves messageHandler null.
			default:
				break;
			}
			// Stores the result so later calls for this id reuse the same handler; a null result
			// is stored too but still misses on the next call.
			this.handlers.put(messageId, messageHandler);
		}
		// Cached or newly built handler, or null for an unmapped id, which callers must handle.
		return messageHandler;
	}
}
