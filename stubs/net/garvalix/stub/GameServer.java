/*
 * Stand-in for the game's login and game servers, which cannot be had here. A plain program on
 * loopback built on the message library's own pipeline (MessageFactory) and message classes. It
 * answers each XxxMessageReq with its XxxMessageResp: header respStatus 1, the request's sequence
 * id echoed, session and login ids set, the fields that the request also has copied, the rest
 * zero or empty. It keeps only what a later answer must give back (the account's lord); no game
 * rules. Usage: GameServer <port>.
 */
package net.garvalix.stub;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.buffer.HeapChannelBufferFactory;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.country.vo.CorpsListMessageResp;
import com.garvalix.common.country.vo.IsJoinCorpsMessageReq;
import com.garvalix.common.fight.vo.FightMessageResp;
import com.garvalix.common.fight.vo.FightReplayMessageReq;
import com.garvalix.common.login.po.EveryDaySignInfo;
import com.garvalix.common.login.po.ProInfo;
import com.garvalix.common.login.po.ServerInfo;
import com.garvalix.common.login.vo.SelectServerMessageReq;
import com.garvalix.common.message.Message;
import com.garvalix.common.message.MessageFactory;
import com.garvalix.common.message.MessageType;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.transaction.vo.ProductInfoEquipmentMessageResp;
import com.garvalix.common.transaction.vo.ProductInfoMessageReq;

public class GameServer extends SimpleChannelUpstreamHandler {

	private static final String[] COUNTRIES = { "魏", "蜀", "吴" };
	/** The newest program edition that this server offers: the client's own, so no update. */
	private static final String PROGRAM_EDITION = "2.1.0";

	private final int port;
	private Channel channel;
	private int nextId = 1;
	/** What the account's lord is, by the setter names of the messages that give it back. */
	private final Map<String, Object> lord = new HashMap<String, Object>();
	/** What the server's data hold beyond the lord, by response type: property name to value. */
	private final Map<Class<?>, Map<String, Object>> held = new ConcurrentHashMap<Class<?>, Map<String, Object>>();
	/** Requests whose answer is not named after them, and what answers them. */
	private final Map<Class<?>, Class<?>> answers = new ConcurrentHashMap<Class<?>, Class<?>>();
	/** Every request received, in order. */
	public final List<Message> received = Collections.synchronizedList(new ArrayList<Message>());

	public GameServer(int port) {
		this.port = port;
		release();
	}

	public static void main(String[] args) throws Exception {
		System.out.println("game server stand-in on port " + new GameServer(Integer.parseInt(args[0])).start());
	}

	/** Binds to loopback (port 0: any free port) and returns the bound port. */
	@SuppressWarnings("unchecked")
	public int start() throws Exception {
		Field names = MessageType.class.getDeclaredField("messageNameMap");
		names.setAccessible(true);
		for (String name : ((Map<String, Integer>) names.get(null)).keySet()) {
			MessageType.registry((Class<? extends Message>) Class.forName(name));
		}
		ServerBootstrap bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(
				Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			public ChannelPipeline getPipeline() throws Exception {
				ChannelPipeline pipeline = new MessageFactory().getPipeline();
				pipeline.addLast("server", GameServer.this);
				return pipeline;
			}
		});
		bootstrap.setOption("child.bufferFactory", new HeapChannelBufferFactory(ByteOrder.LITTLE_ENDIAN));
		bootstrap.setOption("child.tcpNoDelay", true);
		channel = bootstrap.bind(new InetSocketAddress("127.0.0.1", port));
		return ((InetSocketAddress) channel.getLocalAddress()).getPort();
	}

	/** Has every later answer of this type carry the value under the property's setter. */
	public void hold(Class<? extends Message> respType, String property, Object value) {
		if (!held.containsKey(respType)) {
			held.put(respType, new ConcurrentHashMap<String, Object>());
		}
		held.get(respType).put(property, value);
	}

	/** Has requests of this type answered with this response type. */
	public void answerWith(Class<? extends Message> reqType, Class<? extends Message> respType) {
		answers.put(reqType, respType);
	}

	/** Drops every held value and answer type given since the start. */
	public void release() {
		held.clear();
		answers.clear();
		answerWith(IsJoinCorpsMessageReq.class, CorpsListMessageResp.class);
		answerWith(ProductInfoMessageReq.class, ProductInfoEquipmentMessageResp.class);
		answerWith(NewGuideGiftReceiveMessageReq.class, GiftReceiveMessageResp.class);
		answerWith(FightReplayMessageReq.class, FightMessageResp.class);
	}

	public void stop() {
		channel.close().awaitUninterruptibly();
	}

	@Override
	public synchronized void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
		Message req = (Message) e.getMessage();
		received.add(req);
		String name = req.getClass().getName();
		Class<?> respClass = answers.get(req.getClass());
		try {
			if (respClass == null) {
				respClass = Class.forName(name.replaceAll("Req$", "Resp"));
			}
		} catch (ClassNotFoundException ex) {
			return;
		}
		Message resp = (Message) respClass.newInstance();
		copy(req, resp);
		for (Map.Entry<String, Object> entry : lord.entrySet()) {
			set(resp, entry.getKey(), entry.getValue());
		}
		resp.setRespStatus(1);
		resp.setSequenceId(req.getSequenceId());
		resp.setLoginId(req.getLoginId());
		resp.setSessionId(req.getSessionId());
		resp.setServerId(req.getServerId());
		answer(req, resp);
		if (held.containsKey(respClass)) {
			for (Map.Entry<String, Object> entry : held.get(respClass).entrySet()) {
				set(resp, entry.getKey(), entry.getValue());
			}
		}
		fill(resp);
		ctx.getChannel().write(resp);
	}

	/** What the start needs beyond copied fields: accounts, the server list, the lord, the daily sign-in. */
	private void answer(Message req, Message resp) throws Exception {
		String kind = req.getClass().getSimpleName().replace("MessageReq", "");
		if (kind.equals("EditionUpdate")) {
			set(resp, "ProgramEdition", PROGRAM_EDITION);
		} else if (kind.equals("ChannelsLogin")) {
			resp.setLoginId(nextId++);
			resp.setSessionId("session" + resp.getLoginId());
			set(resp, "AccountId", resp.getLoginId());
		} else if (kind.equals("DefultServer")) {
			set(resp, "ServerName", "本机服务器");
			set(resp, "ServerId", 1);
		} else if (kind.equals("ServerList")) {
			ServerInfo server = new ServerInfo();
			server.setId(1);
			server.setServerName("本机服务器");
			server.setFlag((short) 1);
			List<ServerInfo> servers = new ArrayList<ServerInfo>();
			servers.add(server);
			set(resp, "ServerListInfo", servers);
		} else if (kind.equals("SelectServer")) {
			set(resp, "ServerIp", "127.0.0.1");
			set(resp, "ServerPort", ((InetSocketAddress) channel.getLocalAddress()).getPort());
			resp.setServerId(((SelectServerMessageReq) req).getId());
		} else if (kind.equals("ConnectServer") && !lord.containsKey("LiegeId")) {
			resp.setRespStatus(-29);
			List<CountryInfo> countries = new ArrayList<CountryInfo>();
			for (int i = 0; i < COUNTRIES.length; i++) {
				CountryInfo country = new CountryInfo();
				country.setCountryId(i + 1);
				country.setCountryName(COUNTRIES[i]);
				countries.add(country);
			}
			set(resp, "CountryInfoList", countries);
		} else if (kind.equals("EveryDaySign")) {
			// the lord's first day, and a reward for each of the 15 days
			EveryDaySignInfo signIn = new EveryDaySignInfo();
			signIn.setDays((byte) 1);
			set(resp, "EveryDaySignInfo", signIn);
			List<ProInfo> rewards = new ArrayList<ProInfo>();
			for (int day = 1; day <= 15; day++) {
				ProInfo reward = new ProInfo();
				reward.setProp_face((short) day);
				reward.setProp_num(day * 10);
				rewards.add(reward);
			}
			set(resp, "ProlistInfos", rewards);
		} else if (kind.equals("LoginInit")) {
			for (String field : new String[] { "LiegeName", "CountryId", "Sex", "LiegeFaceId" }) {
				lord.put(field, req.getClass().getMethod("get" + field).invoke(req));
			}
			lord.put("LiegeId", 100 + nextId);
			lord.put("ManorId", 200 + nextId++);
			set(resp, "LiegeId", lord.get("LiegeId"));
			set(resp, "ManorId", lord.get("ManorId"));
		}
	}

	/** Copies each field that the request has to the response's setter of the same name. */
	private static void copy(Object from, Object to) throws Exception {
		for (Method getter : from.getClass().getDeclaredMethods()) {
			if (getter.getName().startsWith("get") && getter.getParameterTypes().length == 0) {
				set(to, getter.getName().substring(3), getter.invoke(from));
			}
		}
	}

	private static void set(Object to, String property, Object value) throws Exception {
		if (value == null) {
			return;
		}
		for (Method setter : to.getClass().getMethods()) {
			if (setter.getName().equals("set" + property) && setter.getParameterTypes().length == 1
					&& box(setter.getParameterTypes()[0]).isInstance(value)) {
				setter.invoke(to, value);
				return;
			}
		}
	}

	/** Gives every boxed field still null a zero or empty value, so that encode can write it. */
	private static void fill(Object bean) throws Exception {
		for (Method setter : bean.getClass().getMethods()) {
			if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1) {
				continue;
			}
			Method getter;
			try {
				getter = bean.getClass().getMethod("get" + setter.getName().substring(3));
			} catch (NoSuchMethodException e) {
				continue;
			}
			Object value = getter.invoke(bean);
			if (value == null) {
				value = empty(setter.getParameterTypes()[0]);
				if (value != null) {
					setter.invoke(bean, value);
				}
			}
			if (value instanceof List) {
				for (Object item : (List<?>) value) {
					fill(item);
				}
			} else if (value != null && value.getClass().getName().startsWith("com.garvalix.common.")) {
				fill(value);
			}
		}
	}

	private static Object empty(Class<?> type) {
		if (type == Integer.class) return 0;
		if (type == Short.class) return (short) 0;
		if (type == Long.class) return 0L;
		if (type == Byte.class) return (byte) 0;
		if (type == Double.class) return 0d;
		if (type == Float.class) return 0f;
		if (type == Boolean.class) return false;
		if (type == String.class) return "";
		if (type == List.class) return new ArrayList<Object>();
		if (type.getName().startsWith("com.garvalix.common.")) {
			try {
				return type.newInstance();
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	private static Class<?> box(Class<?> type) {
		if (type == int.class) return Integer.class;
		if (type == short.class) return Short.class;
		if (type == long.class) return Long.class;
		if (type == byte.class) return Byte.class;
		if (type == boolean.class) return Boolean.class;
		if (type == double.class) return Double.class;
		if (type == float.class) return Float.class;
		return type;
	}
}
