/*
 * Converts between Message objects and the binary header-plus-body layout carried in Netty
 * ChannelBuffers. decodeMessage reads a fixed header sequence: id, version, sequenceId,
 * encryption, compress, respCode, respStatus, loginId, a length-prefixed sessionId and serverId.
 * It then uses the id to pick a class from MessageType, instantiates it reflectively and lets it
 * decode the body. encodeMessage writes the same fields in the same order and picks an encode
 * overload from respCode and encryption. readString/writeString share one int length-prefix
 * format, and decryption/encryption wrap XxTea around the body bytes using the key
 * MessageUtil.getClientKey returns for an ip.
 */
package com.garvalix.common.message;

import com.garvalix.common.cipher.XxTea;
import com.garvalix.common.exception.MessageException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

public abstract class AbstractMessage implements Message {

    public String sessionId;

    //消息ID
    public short messageId = 0;

    //协议版本，占2字节
    public short version = 1;

    //消息序列号，该消息序列号由每次由请求方产生，返回方的时候返回该消息对应的序列号
    public int sequenceId = 0;

    //加密模式：0为不加密
    public byte encryption = 0;

    //压缩模式
    public byte compress = 0;

    //返回状态码，0为成功，其他错误码
    public int respCode = 0;
    
    //返回描述
    public String respDesc = null;

    //下次请求状态
    public int respStatus = 0;
    
    //登陆的roleId
    private int loginId = -1;
    
    /**
     * Like loginId, this starts at -1 and is written to the header unchanged if nothing sets it.
     */
    private int serverId = -1;
    
    /**
     * decodeMessage creates subclasses through Class.newInstance, so each concrete message needs
     * an accessible no-argument constructor.
     */
    protected AbstractMessage() {}
    
    /**
     * 解码报文
     * @param ib
     * @param ip
     * @return
     */
    public static Message decodeMessage(ChannelBuffer ib,String ip) throws MessageException{
        //读取消息id
    	Short id = ib.readShort();
    	// An unknown id throws a plain RuntimeException, not MessageException. It is thrown before
    	// the try block, so it is not wrapped below.
    	MessageType type = MessageType.get(id);
    	if(type == null){
    		String errorMsg = "no message:"+id;
    		throw new RuntimeException(errorMsg);
    	}
    	Class<? extends Message> meta = type.getMsgMeta();
    	try {
            // Every read from here on must follow the exact order and widths that encodeMessage
            // writes, or all later fields shift.
            Message message = meta.newInstance();
            
            //协议版本，占2字节
            message.setVersion(ib.readShort());
            
            //消息序列号，该消息序列号由每次由请求方产生，返回方的时候返回该消息对应的序列号
            message.setSequenceId(ib.readInt());
            
            //加密模式：0 无
            message.setEncryption(ib.readByte());
            //压缩模式
            message.setCompress(ib.readByte());
            //返回码(请求时为0)
            message.setRespCode(ib.readInt());
            //下次所请求状态
            message.setRespStatus(ib.readInt());
            //登录角色id
            message.setLoginId(ib.readInt());
            //sessionId
            message.setSessionId(readString(ib));
            //serverId
            message.setServerId(ib.readInt());
            
            //剩下工作就是读取数据对象的数据部分
            if(message.getEncryption() == 0){
            	// After the header has been read, ib is positioned at the start of the body.
            	message.decode(ib);
            }else{
            	// Any nonzero encryption value takes this branch. The base version does nothing,
            	// so the body stays unread unless the subclass overrides it.
            	message.decode(ib,ip);
            }
            
            return message;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure in the block, including a buffer that is too short, is reported as a
            // MessageException that carries only the original exception's message text.
            throw new MessageException("实例化消息异常：" + ex.getMessage ());
        }
    }
    
    /**
     * respDesc has no slot in the header. A message that needs it must write it in its own body
     * encoding.
     */
    public static void encodeMessage(Message message,ChannelBuffer ob,String ip){
    	//消息id
    	ob.writeShort(message.getMessageId());
    	//消息版本号
    	ob.writeShort(message.getVersion());
    	//消息序列号
    	ob.writeInt(message.getSequenceId());
    	//消息是否加密
    	ob.writeByte(message.getEncryption());
    	//消息是否压缩
    	ob.writeByte(message.getCompress());
    	//消息状态码
    	ob.writeInt(message.getRespCode());
    	//下一步请求状态码
    	ob.writeInt(message.getRespStatus());
    	//roleId
    	ob.writeInt(message.getLoginId());
    	//sessionId
    	writeString(ob, message.getSessionId());
    	//serverId
    	ob.writeInt(message.getServerId());
    	
    	// respCode 0 and negative respCode both use the plain overloads. Only a positive code
    	// passes error=true. For example, respCode 3 with encryption 1 calls encode(ob, key,
    	// true).
    	if (message.getRespCode() == 0 ) { 
    	    if (message.getEncryption() == 0) {  
    	        message.encode(ob); 
    	    } else { 
    	        message.encode(ob, MessageUtil.getClientKey(ip)); 
    	    }
    	} else if(message.getRespCode() > 0) { 
    	    if (message.getEncryption() == 0) { 
    	        message.encode(ob, true); 
    	    } else { 
    	        message.encode(ob, MessageUtil.getClientKey(ip), true); 
    	    }
    	} else { 
    	    if (message.getEncryption() == 0) { 
    	        message.encode(ob); 
    	    } else { 
    	    	message.encode(ob, MessageUtil.getClientKey(ip)); 
    	  }
    	} 
    }

    /**
     * The base class provides empty versions of these four overloads, so a subclass only overrides
     * the ones its traffic reaches.
     */
    @Override  
    public void encode(ChannelBuffer ob, Boolean error) {}
    
    @Override  
    public void decode(ChannelBuffer ib, String ip) {}
    
    @Override  
    public void encode(ChannelBuffer ob, String desKey) {}
     
    @Override  
    public void encode(ChannelBuffer ob, String desKey, Boolean error) {}

    @Override  
    public void setMessageId(short messageId) {
        this.messageId = messageId;
    }

    @Override  
    public short getMessageId() {
        return messageId;
    }

    @Override  
    public void setVersion(short version) {
        this.version = version;
    }

    @Override  
    public short getVersion() {
        return version;
    }

    @Override  
    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    @Override  
    public int getSequenceId() {
        return sequenceId;
    }

    @Override  
    public void setEncryption(byte encryption) {
        this.encryption = encryption;
    }

    @Override  
    public byte getEncryption() {
        return encryption;
    }

    @Override  
    public void setCompress(byte compress) {
        this.compress = compress;
    }

    @Override  
    public byte getCompress() {
        return compress;
    }

	@Override
    public int getRespCode() {
		return respCode;
    }

	@Override
    public void setRespCode(int respCode) {
		this.respCode = respCode;
    }

	@Override
    public String getRespDesc() {
		return respDesc;
    }

	@Override
    public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
    }

	@Override
    public int getRespStatus() {
		return respStatus;
    }

	@Override
    public void setRespStatus(int respStatus) {
		this.respStatus = respStatus;
    }

	@Override
    public int getLoginId() {
		return loginId;
    }

	@Override
    public void setLoginId(int loginId) {
		this.loginId = loginId;
    }
	
	public static String readString(ChannelBuffer ib){
		int temp = ib.readInt();
		// The declared length is checked against the remaining bytes before any array is
		// allocated. For example, a length of 5 with 3 readable bytes throws here.
		if(temp < 0 || temp > ib.readableBytes()){
			throw new IndexOutOfBoundsException("string length " + temp + " exceeds readable bytes " + ib.readableBytes());
		}
		byte[] bytes = new byte[temp];
		ib.readBytes(bytes);
		// Uses the platform default charset, as writeString does, so both ends must share it.
		return new String(bytes);
	}
	
	public static void writeString(ChannelBuffer ob, String str){
		// A null string is written with length 0, so it reads back as an empty string, not null.
		byte[] bytes = str==null?"".getBytes():str.getBytes();
		ob.writeInt(bytes.length);
		ob.writeBytes(bytes);
	}
	
	public static void writeString(ChannelBuffer ob, byte[] bytes){
		ob.writeInt(bytes.length);
		ob.writeBytes(bytes);
	}
	
	/**
	 * Consumes every byte from readerIndex up to writerIndex of ib, leaving it fully read.
	 */
	public static ChannelBuffer decryption(ChannelBuffer ib, String ip){
		byte[] info = new byte[ib.writerIndex()-ib.readerIndex()];
        ib.readBytes(info);
        byte[] dyInfo = XxTea.decrypt(info, MessageUtil.getClientKey(ip).getBytes());
        ChannelBuffer dynamic = ChannelBuffers.dynamicBuffer(dyInfo.length);
        dynamic.setBytes(0, dyInfo);
        // Setting writerIndex makes the decrypted bytes readable, since setBytes does not move the
        // indexes.
        dynamic.writerIndex(dyInfo.length);
        return dynamic;
	}
	
	/**
	 * getBytes with an absolute index leaves dynamic's readerIndex unchanged. The ciphertext is
	 * appended to ob.
	 */
	public static void encryption(ChannelBuffer ob, ChannelBuffer dynamic, String key){
		byte[] data = new byte[dynamic.readableBytes()];
		dynamic.getBytes(dynamic.readerIndex(), data);
		byte[] info = XxTea.encrypt(data,key.getBytes());
    	ob.writeBytes(info);
	}

	@Override
    public String getSessionId() {
		return sessionId;
    }

	@Override
    public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
    }

	public int getServerId() {
	    return serverId;
    }

	public void setServerId(int serverId) {
	    this.serverId = serverId;
    }
	
}
