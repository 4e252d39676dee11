package com.belleria.war2victory.net.list;

/**
 * Used by all three rank lists. Each response fills only the fields it reads; the others stay 0 or
 * null.
 */
public final class RankEntry {

    /** Id */
    long id;

    /** 名次 */
    int rank;

    /** 公会 */
    String guild;

    /** 名称 */
    String name;

    /** 等级 */
    int level;

    /** 分数 */
    int score;
}
