/*
 * Routes Message objects by their exact runtime class. Inbound messages go to a registered
 * upstream handler and outbound writes to a registered downstream handler. Unregistered classes
 * and non-Message objects continue along the pipeline through SimpleChannelHandler's defaults.
 * Registering a class also calls MessageType.registry, which is how decodeMessage finds the class
 * for an incoming id. MessageFactory shares one instance across all pipelines, so these plain
 * HashMaps are shared by every channel.
 */
package com.garvalix.common.message;

import java.util.HashMap;
import java.util.Map;

import org.jboss.netty.channel.ChannelDownstreamHandler;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ChannelUpstreamHandler;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

/**
 * 消息分发处理器
 */
public class MessageDispatchHandler extends SimpleChannelHandler {
	/**
	 * Keys are exact classes. A subclass of a registered class does not match and falls through to
	 * the default path.
	 */
	private Map<Class<? extends Message>, ChannelDownstreamHandler> downHandlers = new HashMap<Class<? extends Message>, ChannelDownstreamHandler>(100);
	private Map<Class<? extends Message>, ChannelUpstreamHandler> upHandlers = new HashMap<Class<? extends Message>, ChannelUpstreamHandler>(100);

    /**
     * <p>
     * messageReceived.
     * </p>
     * 
     * @param ctx
     *            a {@link org.jboss.netty.channel.ChannelHandlerContext} object
     * @param e
     *            a {@link org.jboss.netty.channel.MessageEvent} object
     * @throws Exception
     *             if any.
     */
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {

    	Object obj = e.getMessage();
    	if(obj instanceof Message){
    		Message msg = (Message)obj;
        	ChannelUpstreamHandler handler = upHandlers.get(msg.getClass());
        	if(null != handler){
        		// The handler receives the same context and event. The dispatcher does not forward
        		// the event further when a handler is found.
        		handler.handleUpstream(ctx, e);
        	}else{
                super.messageReceived(ctx, e);
        	}
    	}else{
            super.messageReceived(ctx, e);
    	}
    }
    
    /**
     * <p>
     * writeRequested.
     * </p>
     * 
     * @param ctx
     *            a {@link org.jboss.netty.channel.ChannelHandlerContext} object
     * @param e
     *            a {@link org.jboss.netty.channel.MessageEvent} object
     * @throws Exception
     *             if any.
     */
    public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
    	
    	Object obj = e.getMessage();
    	if(obj instanceof Message){
    		Message msg = (Message)obj;
        	ChannelDownstreamHandler handler = downHandlers.get(msg.getClass());
        	if(null != handler){
        		handler.handleDownstream(ctx, e);
        	}else{
                super.writeRequested(ctx, e);
        	}
    	}else{
            super.writeRequested(ctx, e);
    	}
    	
    }

    /**
     * <p>
     * channelConnected.
     * </p>
     * 
     * @param ctx
     *            a {@link org.jboss.netty.channel.ChannelHandlerContext} object
     * @param e
     *            a {@link org.jboss.netty.channel.ChannelStateEvent} object
     * @throws Exception
     *             if any.
     */
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelConnected(ctx, e);
    }

    /**
     * <p>
     * exceptionCaught.
     * </p>
     * 
     * @param ctx
     *            a {@link org.jboss.netty.channel.ChannelHandlerContext} object
     * @param e
     *            a {@link org.jboss.netty.channel.ExceptionEvent} object
     * @throws Exception
     *             if any.
     */
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        super.exceptionCaught(ctx, e);
        // super passes the exception on first, and the channel is closed after that.
        e.getChannel().close();
    }
    
    public void addUpMessageHandler(Class<? extends Message> msgClazz,ChannelUpstreamHandler handler){
    	// Registers the class with MessageType before storing the handler. Registering the same
    	// class again replaces its earlier handler.
    	MessageType.registry(msgClazz);
    	
    	upHandlers.put(msgClazz, handler);

    }
    
    public ChannelUpstreamHandler removeUpMessageHandler(Class<? extends Message> msgClazz){
    	// Returns the removed handler, or null if none was registered. The MessageType
    	// registration is left in place.
    	return upHandlers.remove(msgClazz);
    }
    
    public void addDownMessageHandler(Class<? extends Message> msgClazz,ChannelDownstreamHandler handler){
    	MessageType.registry(msgClazz);
    	
    	downHandlers.put(msgClazz, handler);

    }
    
    public ChannelDownstreamHandler removeDownMessageHandler(Class<? extends Message> msgClazz){
    	return downHandlers.remove(msgClazz);
    }
}
