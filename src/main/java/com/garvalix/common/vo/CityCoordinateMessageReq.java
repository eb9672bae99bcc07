/*
 * Carries a single city name as message 407; decode and encode both use the inherited string
 * helpers, so the body is exactly one encoded string.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityCoordinateMessageReq extends AbstractMessage{
    private String cityName;

    public CityCoordinateMessageReq() {
        this.messageId = 407;
        this.sequenceId=0;
        this.compress=0;
        this.encryption=0;
        this.version=1;

    }
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        // Overwrites cityName with the one string in the body, which keeps decode symmetric with
        // encode.
        cityName = readString(ib);

    }

    @Override
    public void encode(ChannelBuffer ob) {
        writeString(ob, cityName);
    }
}
