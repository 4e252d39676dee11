/*
 * Holds two separate long values: setBalance() fills the one that describe() renders after type
 * 1811, while parseResponse() on status 1 stores a single long from the "data" bytes into coins
 * and leaves balance unchanged.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CoinBalance extends NetRequest {
    long coins;
    private long balance;

    @Override
    public final String describe() {
        return messageType + "," + balance;
    }
    
    public CoinBalance() {
        messageType = 1811;
    }
    
    public final void setBalance(long coinBalance) {
        balance = coinBalance;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            // Any other status leaves coins at its previous value.
            this.coins = getData.readLong();
            break;
        }
    }
}
