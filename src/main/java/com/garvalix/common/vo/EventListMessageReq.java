/*
 * Carries message 261 as a query made of two shorts and two ints (eventClass, eventType, objectId
 * and curPageSize), a 12-byte body in that order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EventListMessageReq extends AbstractMessage {
    private Short  eventClass;
    private Short  eventType;
    private Integer  objectId;
    private Integer  curPageSize;

    public EventListMessageReq() {
        this.messageId = 261;
        this.sequenceId=0;
        this.compress=0;
        this.encryption=0;
        this.version=1;

    }

    @Override
    public void decode(ChannelBuffer ib) {
        // Reads in the same order encode writes; changing one method without the other shifts
        // every later field.
        eventClass = ib.readShort();
        eventType = ib.readShort();
        objectId = ib.readInt();
        curPageSize = ib.readInt();

    }

    @Override
    public void encode(ChannelBuffer ob) {
        // No field has a null default here, so all four must be set before encode; a null one
        // throws NullPointerException when unboxed.
        ob.writeShort(eventClass);
        ob.writeShort(eventType);
        ob.writeInt(objectId);
        ob.writeInt(curPageSize);

    }

    public Short getEventClass() {
        return eventClass;
    }

    public void setEventClass(Short eventClass) {
        this.eventClass = eventClass;
    }

    public Short getEventType() {
        return eventType;
    }

    public void setEventType(Short eventType) {
        this.eventType = eventType;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getCurPageSize() {
        return curPageSize;
    }

    public void setCurPageSize(Integer curPageSize) {
        this.curPageSize = curPageSize;
    }
}
