/*
 * Defines the contract every wire message fulfils: body encode/decode hooks, plus getters and
 * setters for the header fields that AbstractMessage.encodeMessage and decodeMessage read and
 * write. encodeMessage picks among the four encode variants using respCode and encryption.
 * decodeMessage picks between the two decode variants using encryption alone.
 */
package com.garvalix.common.message;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 消息接口
 */
public interface Message {

    /**
     * Called when respCode is 0 or negative and encryption is 0. AbstractMessage has no version of
     * this, so every concrete message must provide it.
     */
    void encode(ChannelBuffer ob);

    /**
     * Called by decodeMessage when encryption is 0, with ib already positioned past the header at
     * the start of the body.
     */
    void decode(ChannelBuffer ib);

    /**
     * Called with error set to true when respCode is positive and encryption is 0.
     */
    void encode(ChannelBuffer ob, Boolean error);

    /**
     * Called when encryption is nonzero. Ip is the address string decodeMessage received, which
     * AbstractMessage.decryption passes to MessageUtil.getClientKey.
     */
    void decode(ChannelBuffer ib, String Ip);

    /**
     * desKey is the string from MessageUtil.getClientKey. AbstractMessage.encryption turns its
     * bytes into an XxTea key, whatever the parameter name suggests.
     */
    void encode(ChannelBuffer ob, String desKey);

    /**
     * Called with error set to true when respCode is positive and encryption is nonzero.
     */
    void encode(ChannelBuffer ob, String desKey, Boolean error);

    /**
     * <p>
     * Setter for the field <code>messageId</code>.
     * </p>
     * 
     * @param messageId
     *            a short.
     */
    void setMessageId(short messageId);

    /**
     * <p>
     * Getter for the field <code>messageId</code>.
     * </p>
     * 
     * @return a short.
     */
    short getMessageId();

    /**
     * <p>
     * Setter for the field <code>version</code>.
     * </p>
     * 
     * @param version
     *            a short.
     */
    void setVersion(short version);

    /**
     * <p>
     * Getter for the field <code>version</code>.
     * </p>
     * 
     * @return a short.
     */
    short getVersion();

    /**
     * <p>
     * Setter for the field <code>sequenceId</code>.
     * </p>
     * 
     * @param sequenceId
     *            a int.
     */
    void setSequenceId(int sequenceId);

    /**
     * <p>
     * Getter for the field <code>sequenceId</code>.
     * </p>
     * 
     * @return a int.
     */
    int getSequenceId();

    /**
     * <p>
     * Setter for the field <code>encryption</code>.
     * </p>
     * 
     * @param encryption
     *            a byte.
     */
    void setEncryption(byte encryption);

    /**
     * <p>
     * Getter for the field <code>encryption</code>.
     * </p>
     * 
     * @return a byte.
     */
    byte getEncryption();

    /**
     * <p>
     * Setter for the field <code>compress</code>.
     * </p>
     * 
     * @param compress
     *            a byte.
     */
    void setCompress(byte compress);

    /**
     * <p>
     * Getter for the field <code>compress</code>.
     * </p>
     * 
     * @return a byte.
     */
    byte getCompress();

    /**
     * <p>
     * Getter for the field <code>respCode</code>.
     * </p>
     * 
     * @return a int.
     */
    int getRespCode();

    /**
     * <p>
     * Setter for the field <code>respCode</code>.
     * </p>
     * 
     * @param respCode
     *            a int.
     */
    void setRespCode(int respCode);
    
    /**
     * <p>
     * Getter for the field <code>respDesc</code>.
     * </p>
     * 
     * @return a String.
     */
    String getRespDesc();

    /**
     * <p>
     * Setter for the field <code>respDesc</code>.
     * </p>
     * 
     * @param respDesc
     *            a String.
     */
    void setRespDesc(String respDesc);

	/**
     * <p>
     * Getter for the field <code>respStatus</code>.
     * </p>
     * 
     * @return a int.
     */
    int getRespStatus();

    /**
     * <p>
     * Setter for the field <code>respStatus</code>.
     * </p>
     * 
     * @param respStatus
     *            a int.
     */
    void setRespStatus(int respStatus);

    /**
     * <p>
     * Getter for the field <code>loginId</code>.
     * </p>
     * 
     * @return a int.
     */
    int getLoginId();

    /**
     * <p>
     * Setter for the field <code>loginId</code>.
     * </p>
     * 
     * @param loginId
     *            a int.
     */
    void setLoginId(int loginId);
    
    /**
     * <p>
     * Getter for the field <code>sessionId</code>.
     * </p>
     * 
     * @return a String.
     */
    String getSessionId();

    /**
     * <p>
     * Setter for the field <code>sessionId</code>.
     * </p>
     * 
     * @param sessionId
     *            a String.
     */
    void setSessionId(String sessionId);
    
    
    /**
     * <p>
     * Getter for the field <code>serverId</code>.
     * </p>
     * 
     * @return a int.
     */
    int getServerId();

    /**
     * <p>
     * Setter for the field <code>serverId</code>.
     * </p>
     * 
     * @param serverId
     *            a int.
     */
    void setServerId(int serverId);
}
