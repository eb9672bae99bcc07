/*
 * Checks that the message codec from MessageFactory carries messages across the wire and refuses
 * frames it cannot read. A frame is a 4-byte length prefix counting the bytes after it, followed
 * by a short message id and the body. roundTrip pairs the pipeline's encoder, the handler named
 * "1", with its decoder, the first handler, in Netty embedders over little-endian heap buffers.
 * One test sends a registered request and a registered response through both handlers and compares
 * their fields. The other builds frames by hand and expects the decoder to throw.
 */
package com.garvalix.common.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteOrder;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBufferFactory;
import org.jboss.netty.buffer.HeapChannelBufferFactory;
import org.jboss.netty.channel.ChannelDownstreamHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelUpstreamHandler;
import org.jboss.netty.handler.codec.embedder.CodecEmbedderException;
import org.jboss.netty.handler.codec.embedder.DecoderEmbedder;
import org.jboss.netty.handler.codec.embedder.EncoderEmbedder;
import org.jboss.netty.handler.codec.frame.TooLongFrameException;
import org.junit.Test;

import com.garvalix.common.login.po.ServerInfo;
import com.garvalix.common.login.vo.ChannelsLoginMessageReq;
import com.garvalix.common.login.vo.ServerListMessageResp;

public class MessageFactoryTest {

	/**
	 * Both embedders and the hand-built frames use this factory, so writeInt and getInt(0) read
	 * the length prefix in the same byte order the embedders pass on.
	 */
	private static final ChannelBufferFactory LITTLE_ENDIAN = new HeapChannelBufferFactory(ByteOrder.LITTLE_ENDIAN);

	/** Encodes with the pipeline's encoder, then decodes the frame with its decoder. */
	private static Message roundTrip(Message msg) throws Exception {
		// Each round trip builds its own pipeline, so no decoder state carries over from an
		// earlier message.
		ChannelPipeline pipeline = new MessageFactory().getPipeline();
		// The encoder is found by the name "1" and the decoder by position; either cast throws
		// ClassCastException if those handlers change.
		EncoderEmbedder<ChannelBuffer> encoder = new EncoderEmbedder<ChannelBuffer>(LITTLE_ENDIAN,
				(ChannelDownstreamHandler) pipeline.get("1"));
		encoder.offer(msg);
		ChannelBuffer frame = encoder.poll();
		// The prefix counts only the bytes after itself: a frame with 30 readable bytes must start
		// with 26.
		assertEquals(frame.readableBytes() - 4, frame.getInt(0));
		DecoderEmbedder<Message> decoder = new DecoderEmbedder<Message>(LITTLE_ENDIAN,
				(ChannelUpstreamHandler) pipeline.getFirst());
		decoder.offer(frame);
		// poll returns null when the decoder produced no message, and the caller's first getter on
		// it then throws NullPointerException.
		return decoder.poll();
	}

	@Test
	public void requestAndResponseComeBackWithHeaderAndBody() throws Exception {
		// Both classes are registered before encoding so the decoder can map their ids back to
		// classes; an unregistered id fails as the next test shows.
		MessageType.registry(ChannelsLoginMessageReq.class);
		MessageType.registry(ServerListMessageResp.class);
		ChannelsLoginMessageReq req = new ChannelsLoginMessageReq();
		req.setChannelId(12);
		req.setSid("token");
		req.setLoginChar("mid");
		req.setSequenceId(889);
		req.setLoginId(7);
		req.setSessionId("session7");
		ChannelsLoginMessageReq reqBack = (ChannelsLoginMessageReq) roundTrip(req);
		assertEquals(889, reqBack.getSequenceId());
		assertEquals(7, reqBack.getLoginId());
		assertEquals("session7", reqBack.getSessionId());
		// getChannelId returns an Integer, so the expected value is boxed to match.
		assertEquals(Integer.valueOf(12), reqBack.getChannelId());
		assertEquals("token", reqBack.getSid());
		assertEquals("mid", reqBack.getLoginChar());

		ServerListMessageResp resp = new ServerListMessageResp();
		resp.setRespStatus(1);
		ServerInfo server = new ServerInfo();
		server.setId(3);
		// A non-ASCII server name checks that strings keep their characters through encode and
		// decode.
		server.setServerName("一区");
		server.setServerMemo((short) 0);
		server.setServerStatus((short) 1);
		server.setFlag((short) 1);
		server.setUniteFlag((short) 0);
		server.setRiseFlag((short) 0);
		server.setHotFlag((short) 1);
		resp.getServerListInfo().add(server);
		ServerListMessageResp respBack = (ServerListMessageResp) roundTrip(resp);
		assertEquals(1, respBack.getRespStatus());
		assertEquals(1, respBack.getServerListInfo().size());
		assertEquals("一区", respBack.getServerListInfo().get(0).getServerName());
		assertEquals(Short.valueOf((short) 1), respBack.getServerListInfo().get(0).getHotFlag());
	}

	/** An unknown message id; a frame far longer than any message, which is not held to be read. */
	@Test
	public void framesThatCannotBeReadAreRefused() throws Exception {
		// Six bytes: a prefix of 2, which counts only the 2-byte message id 32000 that follows,
		// and no body.
		ChannelBuffer frame = LITTLE_ENDIAN.getBuffer(6);
		frame.writeInt(2);
		frame.writeShort(32000);
		try {
			decoder().offer(frame);
			fail("decoded an unknown message");
		} catch (CodecEmbedderException e) {
			// The embedder wraps the decoder's exception, so the check reads the cause, whose
			// message names the id.
			assertTrue(e.getCause().getMessage().contains("no message:32000"));
		}

		// 2 << 20 is 2,097,152 body bytes, plus the 4-byte prefix.
		ChannelBuffer huge = LITTLE_ENDIAN.getBuffer(4 + (2 << 20));
		huge.writeInt(2 << 20);
		// Moving the writer index to capacity makes the whole body readable without writing any of
		// it.
		huge.writerIndex(huge.capacity());
		try {
			decoder().offer(huge);
			fail("read a frame of 2 MB");
		} catch (CodecEmbedderException e) {
			// The frame decoder refuses the declared length before reading the body, so its limit
			// lies below 2 MB.
			assertTrue(e.getCause() instanceof TooLongFrameException);
		}
	}

	/**
	 * A new pipeline on each call, so the frame refused first leaves no buffered bytes in the
	 * decoder that gets the second.
	 */
	private static DecoderEmbedder<Message> decoder() throws Exception {
		return new DecoderEmbedder<Message>(LITTLE_ENDIAN, (ChannelUpstreamHandler) new MessageFactory().getPipeline().getFirst());
	}
}
