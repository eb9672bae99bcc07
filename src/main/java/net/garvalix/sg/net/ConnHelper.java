/*
 * Keeps one Netty client connection to a single server address and port. Connect attempts run on
 * the ExecutorThread, and each outcome reaches operationComplete, because this object listens on
 * every connect future. A failed attempt schedules a retry on the shared Timer until
 * RECONNECT_TIMES attempts have failed. A success resets the count and fires onConnected once per
 * listener, after a short delay. Outgoing messages go to EnsureSend or are queued by sequence id
 * in OneAfterOneTask, and receive closes that loop. heartbeat and receiveBeat run a watchdog that
 * reconnects if the channel is down when no reply has cancelled it.
 */
package net.garvalix.sg.net;

import android.util.Log;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.HeartBeatMessageResp;

import java.net.InetSocketAddress;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import net.garvalix.sg.utils.ExecutorThread;
import net.garvalix.task.ensure.EnsureSend;
import net.garvalix.task.oao.OneAfterOneTask;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;

public class ConnHelper extends TimerTask implements ChannelFutureListener {
/**
 * 常数：
 * CONNECTED_DELAY  当首次连接成功时，延迟多少毫秒 掉用Conn的onConnnectListener.onConnected()；
 * RECONNECT_DELAY 重新连接间隔多少毫秒
 * RECONNECT_TIMES 尝试重练上限
 * IMPATIENT_DELAY 不耐心，发信息后，最长等多少毫秒收到回应 
 */
	private static final int CONNECTED_DELAY = 100;
	/**
	 * Retry delay in milliseconds; operationComplete schedules a task that calls run(), so
	 * connect() runs again after this pause.
	 */
	private static final int RECONNECT_DELAY = 1000;
	private static final int RECONNECT_TIMES = 10;
	/**
	 * 200000 ms is 200 s; the heartbeat watchdog fires 1000 ms earlier, at 199000 ms.
	 */
	private static final int IMPATIENT_DELAY = 200000;
	
	
	/**
	 * Replaced on every connect, including those made through obtainNewChannel, and null until the
	 * first connect task has run.
	 */
	private Channel mChannel;
	private ClientBootstrap mBoot;//nett 实现的 TcpBootstrap
	private String mServer;//建立连接的服务器IP
	private int mPort;//建立连接的服务器Port
	private Timer mTimer;
	
	/**
	 * connect() increments it before each attempt, so it equals the attempt number; a successful
	 * connect and reconnect() reset it to 0.
	 */
	private int mConnectTimes = 0;//尝试重连次数
	
	/**
	 * Set by connect() and cleared by operationComplete; reconnect() and the retry task check it
	 * to avoid overlapping attempts.
	 */
	private boolean mIsConnecting = false;//是否正在重连
	
	
	private ExecutorThread executor;
	/**
	 * Guards writes of mChannel and the isConnected check in test().
	 */
	private ReentrantLock lock = new ReentrantLock();
	
	private OneAfterOneTask mOAOTask;
	private Conn.OnConnntedListener mOnConnnectListener;//连接监听器
	/**
	 * Cleared once onConnected is scheduled and set again by setOnConnnectListener, so later
	 * reconnects do not repeat the callback.
	 */
	private boolean mOnConnectedListerNotExecuted;//是否首次连接
	
	
	private boolean mStartBeat;//是否已开始心跳
	/**
	 * Time of the last heartbeat actually sent; later heartbeat calls are measured against it.
	 */
	private Date mLastBeat;
	private ReentrantLock lockBeat = new ReentrantLock();
	/**
	 * Watchdog scheduled by heartbeat() and cancelled by receiveBeat(); lockBeat guards the
	 * reference between the two.
	 */
	private TimerTask mImplatientTask;
	
	/**
	 * The constructor starts the first connect at once, so the executor should already be started,
	 * since ExecutorThread.exec drops tasks before start().
	 */
	public ConnHelper(ExecutorThread executor,Timer timer,
			ClientBootstrap boot,String address,
			int port,Conn.OnConnntedListener onConnnected) {
		this.executor = executor;
		this.mTimer = timer;
		this.mBoot = boot;
		this.mPort = port;
		this.mServer = address;
		this.mOnConnnectListener = onConnnected;
		mOnConnectedListerNotExecuted = true;
		mOAOTask = new OneAfterOneTask(timer);
		mStartBeat = false;
		connect();
	}
	

	
	public boolean isConnecting(){
		return mIsConnecting;
	}

	private void log(String msg){
		Log.e("--connection-helper--", msg);
	}
/**
 * channel连接
 */
	private void connect(){//启动一个线程连接Server地址与Port，连接成功回调OperationComplete
		this.log("connect " + mServer +":"+mPort );
		// The flag and the counter change on the caller's thread before the task runs, so a
		// reconnect() made right after sees a connect in progress.
		mIsConnecting = true;
		mConnectTimes ++;
		executor.exec(new Runnable() {
			
			@Override
			public void run() {
			ChannelFuture  future = mBoot.connect(new InetSocketAddress(mServer, mPort));
			// Registering this helper routes the outcome to operationComplete, which drives the
			// retries.
			future.addListener(ConnHelper.this);
			lock.lock();
			mChannel = future.getChannel();
			lock.unlock();
			}
		});
	
	}

/**
 * 设置连接监听
 */
	public void setOnConnnectListener(Conn.OnConnntedListener onConnnectListener) {
		this.mOnConnnectListener = onConnnectListener;
		this.mOnConnectedListerNotExecuted = true;
	}

/**
 * 重连函数
 */
	public void reconnect(){
		if(mIsConnecting){
			this.log("--is already connecting ,refuse reconnect--");
		}else{
			log("--reconnect");
			// Reset so that an explicit reconnect gets the full RECONNECT_TIMES budget.
			mConnectTimes = 0;
			connect();
		}
	}

/**
 * 重连
 */
	public void test() {
		boolean blnNeedReconnect = true;
		// With no channel yet, test() does nothing; only an existing, disconnected channel
		// triggers reconnect().
		if(mChannel !=null){
			this.lock.lock();
			if(mChannel.isConnected())
				blnNeedReconnect =false;
			lock.unlock();
			if(blnNeedReconnect)
				reconnect();
		}
	
	}
	
	@Override
	public void operationComplete(ChannelFuture future) throws Exception {
		// Cleared first so that the retry task's !mIsConnecting check can pass.
		this.mIsConnecting = false;//连接不是进行中
		if(future.isSuccess() || future.isCancelled()){
			if(future.isSuccess()){
				this.log("connect-success");
				this.mConnectTimes = 0;
				if(mOnConnnectListener != null && mOnConnectedListerNotExecuted){
					mOnConnectedListerNotExecuted = false;
					// onConnected runs on the Timer thread CONNECTED_DELAY (100 ms) later, not on
					// the Netty callback thread.
					mTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							if(mOnConnnectListener != null)
							mOnConnnectListener.onConnected();
						}
					}, CONNECTED_DELAY);
				}
				
			}else if (future.isCancelled()){
				this.log("connect-cancel");
			}else {
				this.log("connect failed !!!");
			}
		}else{
			// Example: the constructor's attempt sets the count to 1. Failures at counts 1 through
			// 9 each schedule one more attempt, and the failure at count 10 stops retrying, so
			// there are ten attempts in all. Connects made by obtainNewChannel do not raise the
			// count.
			if(this.mConnectTimes == RECONNECT_TIMES){//超过尝试重连次数
				this.log("connect-dead");
			}else{
				if(this.mTimer != null){//如果没有超过，尝试重连接，如果Timer线程正常，则执行函数为run()
					this.log("connect failed, schedule-reconnect");
					// A new TimerTask each time; java.util.Timer throws
					// IllegalStateException if a TimerTask is scheduled a second time.
					this.mTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							// Skips the retry if another connect has started meanwhile or the
							// channel is already up.
							if(!mIsConnecting && !isConnnected())
								ConnHelper.this.run();
						}
					}, RECONNECT_DELAY);
				}
			}	
		}
	}
	
	
	public void stop(){
		// After quit, exec drops every task, so send, connect and reconnect no longer do anything.
		this.executor.quit();
	}
	
	
/**
 * 发送 
 */
	public void send(final Message message) {
		log("send-message: "+message.getSequenceId()+":"+message.getClass().getSimpleName());
		// EnsureSend gets the timer, this helper and the message. obtainNewChannel opens a fresh
		// connection whose outcome also reaches operationComplete.
		executor.exec(new EnsureSend(mTimer ,this,message){
			@Override
			public Channel obtainNewChannel(){
		    	ChannelFuture  future = mBoot.connect(new InetSocketAddress(mServer, mPort));
		    	future.addListener(ConnHelper.this);
		    	lock.lock();
		    	mChannel = future.getChannel();
		    	lock.unlock();
				return mChannel;
		    }
		});
	}
	
	
	public void sendOneByOne(final Message message){
		// Keyed by sequence id; receive() passes each reply's sequence id to finishTask, so
		// matching relies on the reply carrying the request's id.
		this.mOAOTask.addTask(message.getSequenceId(),new Runnable() {
			public void run() {
				ConnHelper.this.send(message);
			}
		});
	}
	
	public void heartbeat(Message message){
		// Example: a beat is sent at 0 s. A call at 150 s returns without sending; a call at 200 s
		// sends and restamps mLastBeat.
		if(!mStartBeat){
			mLastBeat = new Date(); 
			mStartBeat = true;
		}else{
			Date now = new Date();
			if (now.getTime() - mLastBeat.getTime() < IMPATIENT_DELAY)
				return;
			else
				mLastBeat = new Date();
		}
		send(message);
		lockBeat.lock();
		mImplatientTask = new TimerTask() {
			@Override
			public void run() {
				if(!isConnnected())
					reconnect();
			}
		};
		// Reconnects only if the channel is down when the watchdog fires.
		mTimer.schedule(mImplatientTask, IMPATIENT_DELAY - 1000);
		lockBeat.unlock();
		
	}
	private void receiveBeat(Message msg){
		// Only a HeartBeatMessageResp cancels the watchdog; any other reply leaves it pending.
		if(msg instanceof HeartBeatMessageResp){
			lockBeat.lock();
			if(mImplatientTask != null)
				mImplatientTask.cancel();
			lockBeat.unlock();
		}
	}
	
	/**
	 * 当收到服务端返回的消息时，执行！
	 * 对心跳包做相应的应答，将等待队列中与发出的消息相对应的任务标记完成，下一任务执行
	 * @param msg
	 */
	public void receive(Message msg) {
		log("receive-message: "+msg.getSequenceId()+":"+msg.getClass().getSimpleName());
		this.mOAOTask.finishTask(msg.getSequenceId());
		receiveBeat(msg);
	}
	
	/**
	 * 执行connect
	 */
	@Override
	public void run() {
		// Entry point for the retry task in operationComplete, which calls run() directly instead
		// of scheduling this TimerTask.
		connect() ;
	}

	public Channel getChannel() {
		return mChannel;
	}

	public boolean isConnnected() {
		// False before any connect task has run.
		return mChannel == null ? false : mChannel.isConnected();
	}
	
}
