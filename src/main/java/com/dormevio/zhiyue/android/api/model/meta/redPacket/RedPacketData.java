/*
 * Red packet part of a Message, filled from JSON. It holds only the id.
 */
package com.dormevio.zhiyue.android.api.model.meta.redPacket;

public class RedPacketData {
    private String redPacketId;

    public String getRedPacketId() {
        return redPacketId;
    }
}
