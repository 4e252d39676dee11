/*
 * Carries one stamina value set through setStamina() and rendered by describe() after type 1812;
 * replies are ignored, so the private value changes only through the setter.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class StaminaValue extends NetRequest {
    private long stamina;
    
    public StaminaValue() {
        this.messageType = 1812;
    }
    
    @Override
    public final String describe() {
        return messageType + "," + stamina;
    }
    
    public final void setStamina(long staminaValue) {
        this.stamina = staminaValue;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int propertyTable) {
    }
}
