package com.belleria.war2victory;

/**
 * 布局ID
 */
public final class LayoutIds {
	
    /**
     * These are fixed resource ids and must match the app's generated resource table.
     */
    public final static int dialogLayoutA = 0x7f040000;
    
    public final static int dialogLayoutB = 0x7f040001;

    public final static int listLayoutA = 0x7f040009;
    
    public final static int listLayoutB = 0x7f04000a;
}
