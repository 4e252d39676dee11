/*
 * Decodes message 1054 into lists of Unit records sorted by their kind byte, plus a total count
 * and a trailing title. The request string comes from NetRequest, because buildRequest is not
 * overridden here. Each list field is replaced only after every unit has been read.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

/**
 * 花名册数据应答包
 */
public final class RosterResponse extends NetRequest {
	
	/** 步兵 */
	public ArrayList guards;

	/** 弓箭兵 */
	public ArrayList archers;
	
	/** 骑兵 */
	public ArrayList cavalry;
	
	/** 工程兵 */
	public ArrayList engineers;
	
	/** 斥候 */
	public ArrayList scouts;
	
	/** 预备将领 */
	private ArrayList reserves;
	
	/** 标题 */
	public String title;
	
	/** 武将总数 */
	public int totalCount;
	
	/** 分组数 */
	public short groupCount;

	public RosterResponse() {
		messageType = 1054;
	}

	@Override
	public void parseResponse(PropertyTable pt, int count) {
		switch (count) {
			case 1 :
				byte[] bytes = pt.getByteArray("data");
				ByteReader reader = new ByteReader(bytes);
				// 武将总数
				totalCount = reader.readInt();
				// 分组数
				short groups = groupCount = reader.readShort();
				// 步兵集合
				ArrayList g = new ArrayList();
				// 弓兵集合
				ArrayList s = new ArrayList();
				// 斥候集合
				ArrayList a = new ArrayList();
				// 骑兵集合
				ArrayList c = new ArrayList();
				// 工兵集合
				ArrayList e = new ArrayList();
				// 预备集合
				ArrayList r = new ArrayList();
				for (int i = 0; i < groups; i++) {
					// Every unit reads the same fields in the same order whatever its kind. That
					// keeps the reader in step even for kinds that are later dropped.
					Unit unit = new Unit();
					// 类别
					byte kind = unit.type = reader.readByte();
					// 编号
					unit.id = reader.readLong();
					// 排名
					unit.rank = reader.readInt();
					// 姓名
					unit.name = reader.readString();
					// 头衔
					unit.title = reader.readString();
					// 描述
					unit.description = reader.readString();
					// 昵称
					unit.nickname = reader.readString();
					// 等级
					unit.level = reader.readByte();
					// 分类
					unit.category = reader.readByte();
					// 品质
					unit.quality = reader.readInt();
					// 状态
					unit.state = reader.readByte();
					// 重量
					unit.weight = reader.readInt();
					// 阶级
					unit.grade = reader.readByte();
					// 标志
					unit.flag = reader.readByte();
					unit.extra = reader.readString();
					// Kind 9 goes to reserves with slot 9. Kinds 3, 6, 4, 5 and 7 map to slots 0
					// to 4. Any other kind is read, given no slot, and discarded.
					if (kind == 9) {
						// 编队类型
						unit.slot = 9;
						r.add(unit);
					} else {
						switch (kind) {
							case 3 :
								// 编队类型
								unit.slot = 0;
								g.add(unit);
								break;
							case 6 :
								// 编队类型
								unit.slot = 1;
								// The local names do not match their targets. List a, holding kind
								// 6, becomes scouts, and list s, holding kind 4, becomes archers.
								a.add(unit);
								break;
							case 4 :
								// 编队类型
								unit.slot = 2;
								s.add(unit);
								break;
							case 5 :
								// 编队类型
								unit.slot = 3;
								c.add(unit);
								break;
							case 7 :
								// 编队类型
								unit.slot = 4;
								e.add(unit);
								break;
						}						
					}
				}
				guards = g;
				scouts = a;
				archers = s;
				cavalry = c;
				engineers = e;
				reserves = r;
				// 标题
				title = reader.readString();
				break;
		}
	}

	/**
	 * 返回预备将领集合
	 */
	public ArrayList getReserves() {
		// Unlike the public lists, which stay null before a parse, this getter never returns null.
		if (reserves == null) reserves = new ArrayList(0);
		return reserves;
	}
	
}
