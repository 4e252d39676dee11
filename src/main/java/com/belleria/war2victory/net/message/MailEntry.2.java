package com.belleria.war2victory.net.message;

/**
 * Mail header with its sender and a read flag kept as an int.
 */
public final class MailEntry {
    public long mailId;
    public String sender;
    public int readFlag;
}
