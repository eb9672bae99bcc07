/*
 * Base adapter that binds a server response message to an Android ListView. setMessage stores the
 * message, raises a version counter and drops cached rows. It then re-attaches the adapter to each
 * registered ListView and posts reloadMessage plus notifyDataSetChanged through the activity.
 * Subclasses fill data in reloadMessage and draw each row in getNonEmptyView. getView shows a
 * single placeholder row while loading or when data is empty; otherwise it either keeps one weakly
 * held View per item or reuses recycled rows whose version tag matches.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.fight.po.MilitarySituationInfo;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralRecruitInfo;
import com.garvalix.common.po.ScienceInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.LogUtil;
import net.garvalix.sg.world.ModelSM;

/**
 * ListAdapter即继承了RemoteListAdapter
 * 对应android中ListView做绑定的adapter
 * 主要提供了缓存机制，加速ListView中的数据展示
 * 
 */
@SuppressWarnings("unchecked")
public abstract class RemoteListAdapter extends BaseAdapter{
	/**
	 * Every constructor sets this, even to a reference wrapping null, so the field itself is
	 * non-null after construction; get() returns null once the activity is collected.
	 */
	protected WeakReference<AbstractActivity> mCtxRef;
	/**
	 * changeLoadingStatus sets this: true for a null message, false otherwise; while it is true,
	 * getCount reports one row and getView draws the loading text.
	 */
	protected boolean mIsLoading = true;//标识当前图标是否在加载中
	protected boolean noData = true;//标识当前是否没有数据
	/**
	 * Stays -1 until a subclass calls setPage, for example with a response's page value.
	 */
	private int mPage = -1;
	public int mColor = -1;//对于可以变换color的list提供的更改color的方法

	/**
	 * Keyed by the item object from getItem, so lookups use the item's equals/hashCode and items
	 * that compare equal share one cached row; views are weakly held, and a cleared reference
	 * counts as a miss in getView.
	 */
	Map <Object, WeakReference<View>> mViewCache = new HashMap<Object, WeakReference<View>>();//以id为键值缓存View

	/**
	 * addReferenceListView prunes cleared references from this list; resetListViews re-sets the
	 * adapter on each entry that still shows this adapter.
	 */
	List<WeakReference<ListView>> mListViews = new ArrayList<WeakReference<ListView>>();//对该Adapter感兴趣的ListView，设置新消息时重新绑定adapter

    LinkedList<Runnable> mPostTasks = new LinkedList<Runnable>();//可用于设置添加UI绘制的任务，现在没有使用
    
    Object lock = new Object();//getView中使用的同步锁
    public List data = new ArrayList();//用于存储List中数据
    private boolean mCachable = true;//是否缓存生成的View
    /**
     * Each setMessage raises this value, and every data row built in getView is tagged with it. In
     * non-cachable mode a recycled row with a different tag is rebuilt with forceRecreateView
     * true: rows drawn at version 3 are redrawn once setMessage makes it 4.
     */
    private int mVersion = 0;//对于不可缓存的List需给所有View,setTag()设置一个version参数，在getView时判断，不一致则重画
    /**
     * -1 means no change is pending; only one position is remembered, so a second call before that
     * row is drawn replaces the first.
     */
    private int mChangeItem = -1;//对于可缓存的list，如果只有一条item改变则不需要调用全body的重画，只需调用此方法对item处理，再在thread的UI线程中调用notifyDataChanged(),即可

	public static final int UPDATE = 13;
	public static final int CLEAR = 14;
	
	
	  public void notifyChangeDataItem(int idx){
	    	mChangeItem = idx;
	    }
	    
	    /**
	     * Turning caching off empties the cache at once; turning it on leaves the cache as it is.
	     */
	    public void setCachable(boolean cache){
	    	mCachable = cache;
	    	if(!mCachable){
	    		mViewCache.clear();
	    	}
	    }
	    
	    public void clearCache(){
	    	mViewCache.clear();
	    	
	    }
	    
	    /**
	     * Does nothing if the activity is gone. The runnable reads tmpMessage when it runs, not
	     * when it is posted, so two setMessage calls before it runs both reload the later message.
	     */
	    private void updateList() {
	        if(mCtxRef.get() != null) {
	        	mCtxRef.get().postBlockRunner( new Runnable(){
					@Override
					public void run() {
						reloadMessage(tmpMessage);
						notifyDataSetChanged();
					}
				});
	        }
		}

	    private Message tmpMessage;
	    /**
	     * Returns early when called within 200 ms of the last setMessage, so a clear issued right
	     * after new data arrives does not wipe it: setMessage at t and clearData at t+150 ms is
	     * ignored, while clearData at t+250 ms clears. Before any setMessage the check is skipped.
	     */
	    public void clearData(){
	    	if(setMessageTime != null){
	    		Date now = new Date();
	    		if(now.getTime()-setMessageTime.getTime()<200){
	    			return;
	    		}
	    	}
	    	LogUtil.log("Adapter", "clearData");
	    	final Runnable clearTask = new Runnable(){
	    		@Override
	    		public void run() {
	    	// The cast fails when data holds some other List type taken from a message; the catch
	    	// then replaces data with a new empty ArrayList.
	    	try{
	    		((ArrayList)data).clear();
	    	}catch(Exception e){
	    		data = new ArrayList();
	    		LogUtil.log("Adapter,", "clearData .. error");
	    		e.printStackTrace();
	    	}
	    		}};
	    	// With a live activity the clear and the notify run together on the UI thread; without
	    	// one, data is cleared inline and no notify is sent.
	    	if(mCtxRef.get() != null) {
	    		mCtxRef.get().runOnUiThread( new Runnable(){
					@Override
					public void run() {
						LogUtil.log("Adapter", "clearData--ui");
						clearTask.run();
						notifyDataSetChanged();	
					}});
	    	
	    	} else {
	    		clearTask.run();
	    	}
	    }

		private Date setMessageTime;
	    /**
	     * The cache is cleared and the version raised before the reload is posted, so rows drawn
	     * for the old message are not reused for the new one.
	     */
	    public void setMessage(Message message){
	    	setMessageTime =new Date();
	    	clearCache();
	    	resetListViews();
	    	// Throws only when a message is given but the activity is gone; a null message with no
	    	// activity passes, and updateList then does nothing.
	    	if(message!= null ||mCtxRef.get()!= null) {
	    		if(message!= null && mCtxRef.get()==null)
	    			throw new RuntimeException(getClass().getSimpleName()+"需要提前调用setContext!!");
	    	}
	    	
	    	mVersion++;
	    	tmpMessage = message;
	    	
	    	updateList();
	    }
	    
	    public AbstractActivity getContext(){
	    	return mCtxRef == null ? null : mCtxRef.get();
	    }
	    
	    public void checkContext(){
	    	if(mCtxRef.get() == null ) throw new RuntimeException("context is not setup!!!");
	    }
	    
	    public void setContext(AbstractActivity context){
			mCtxRef = new WeakReference<AbstractActivity>(context);
	    }
	    
	    
	    /**
	     * Called from the constructors before subclass field initializers have run, and with null
	     * by the no-argument one, so implementations must accept null and must not rely on their
	     * own initialized fields at that point.
	     */
	    public abstract void reloadMessage(Message message);
	    
	    public RemoteListAdapter(){
	    	setContext(null);
	    	reloadMessage(null);
	    }
	    
	    public RemoteListAdapter(AbstractActivity context, Message message){
	    	setContext(context);
	    	reloadMessage(message);
	    }

	    @Override
	    public int getCount() {
	    	// Reports one row while loading or when data is empty, so getView can draw the single
	    	// placeholder: 0 loaded items give 1, and 3 loaded items give 3.
	    	return (!mIsLoading && data.size() != 0) ? data.size() : 1;
	    }

	    @Override
	    public Object getItem(int position) {
	    	// Returns Integer -1 for the placeholder row; otherwise it returns the item itself,
	    	// which getView also uses as the cache key.
	    	return (!mIsLoading  && data.size() != 0) ? data.get(position) : Integer.valueOf(-1);
	    }

	    @Override
	    public long getItemId(int position) {
	    	return (!mIsLoading  && data.size() != 0) ? position : 1;
	    }
	    
	    public void addReferenceListView(ListView listView){
	    	// Walks backward so that removing a cleared reference does not shift entries still to
	    	// be visited; returns early when the ListView is already registered, so each ListView
	    	// is stored at most once.
	    	for(int i=mListViews.size()-1; i>= 0; i--){
	    		WeakReference<ListView> ref = mListViews.get(i);
	    		if(ref.get() == null) mListViews.remove(i);
	    		else{
	    			if(ref.get() == listView) return;
	    		}
	    	}
	    	final WeakReference<ListView> ref = new WeakReference<ListView>(listView);
	    	mListViews.add(ref);
	    }

	    private void resetListViews(){
	    	for(WeakReference<ListView>ref : mListViews){
	    		final ListView list = ref.get();
	    		if(list == null) continue;
	    		try{
		    		// Only lists still showing this adapter are touched, and the work is posted to
		    		// each view so it runs on the UI thread; an exception from one list is ignored
		    		// and the loop moves on.
		    		if(list.getAdapter() == this){
		    			final RemoteListAdapter adapter1 = this;
		    			list.post(new Runnable(){
		    				public void run(){
		    					list.clearFocus();
		    					list.setAdapter(adapter1);
		    					notifyDataSetInvalidated();
		    				}
		    			});
		    			
		    		}
	    		}catch(Exception e){
	    		}
	    	}
	    }
	    
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	// Throws if the activity has been collected, because each branch below inflates or
	    	// binds views with it.
	    	checkContext();
	    	final View ret;
	    	View oldv = null;
    		boolean forceRecreateView = true;
    	synchronized (lock) {
	    	// Both placeholders return from inside the lock and never get the version tag; for
	    	// this reason the non-cachable branch treats a TextView convertView as a row to
	    	// rebuild.
	    	if(mIsLoading){
		    	TextView tv = (TextView) View.inflate(mCtxRef.get(), R.layout.common_empty_text, null);
		    	ret = tv;
		    	tv.setText("加载中...");
	    		return ret;
	    	}
	    	
	    	if(data.size() == 0){
            	LogUtil.log("Adapter", "---fuck--- empty?>>>");
            	TextView tv = (TextView) View.inflate(mCtxRef.get(), R.layout.common_empty_text, null);
            	ret = tv;
            	tv.setText(Html.fromHtml(getEmpytString()));
	    		return ret;
	    	}
	    	
	    	// In cachable mode convertView is ignored. A row is looked up by item and rebuilt with
	    	// a null convertView if its reference was cleared. It is also rebuilt once when its
	    	// position equals mChangeItem, after which mChangeItem is reset to -1.
	    	Object id = getItem(position);
	    	if(mCachable){
	    		WeakReference<View> ref = mViewCache.get(id);
	    		if(ref !=null) oldv = ref.get();
	    		if(ref == null || oldv ==null){
	    			ret = getNonEmptyView(position, null, parent, true);
	    			mViewCache.put(id, new WeakReference<View>(ret));
	    			LogUtil.log("Adapter", "create new view");
	    	    	
	    		}
	    		else {
	    			if(mChangeItem == position){
	    			ret = getNonEmptyView(position, null, parent, true);
	    			mViewCache.put(id, new WeakReference<View>(ret));
	    			mChangeItem = -1;
	    			LogUtil.log("Adapter", "update single view");
	    			}else{
	    				ret = oldv;
	    			}
	    			
	    		}
	    		
	    	}else{

	    		// Non-cachable mode reuses a recycled row in place only if its tag equals the
	    		// current mVersion. Placeholders, untagged rows and rows from an older version are
	    		// passed with forceRecreateView true. A TextView placeholder is replaced by null
	    		// so it is never bound as a data row.
	    		if(convertView != null ){
	    		if(convertView instanceof TextView)
	    			forceRecreateView = true;
	    		else{
	    			Object ver = convertView.getTag();
	    			if(ver instanceof Integer){
	    				Integer i = (Integer)ver;
	    				if(i.intValue() == mVersion){
	    					forceRecreateView=false;
	    				}else{
	    					forceRecreateView =true;
	    				}
	    			}else
	    				forceRecreateView = true;
	    		}
	    		// 空数据提示用的TextView不能复用
	    		ret = getNonEmptyView(position, convertView instanceof TextView ? null : convertView, parent, forceRecreateView);
	    		}else
	    			ret = getNonEmptyView(position, null, parent, forceRecreateView);
	    	}

    	}
    		// Every data row, cached or not, gets the current version here, which overwrites any
    		// tag that getNonEmptyView set.
    		ret.setTag(Integer.valueOf(mVersion));
    		return ret;
	    	
	    }

	    
	    /**
	     * Receives null when the row must be inflated; forceRecreateView tells whether a non-null
	     * convertView holds content from an older message.
	     */
	    public abstract View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean forceRecreateView);
	    
	    /**
	     * getView passes the returned text through Html.fromHtml, so simple HTML markup in it is
	     * rendered.
	     */
	    protected abstract String getEmpytString();
	    
	    protected void changeLoadingStatus(Message msg) {
	    	if(msg == null)
	    		mIsLoading = true;
	    	else
	    		mIsLoading = false;
	    }
	    
	    /**
	     * Changes the list in place before setting noData. It reads ModelSM's active task state
	     * path on each call, so the result depends on the global task state at reload time.
	     */
	    protected void changeEmptyStatus(List data) {
	    	// 新手军情任务时只显示固定的军情
	    	if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.junqing")) {
				MilitarySituationInfo militarySituationInfo = new MilitarySituationInfo();
				militarySituationInfo.setContent("匈奴大军正在攻击城池");
				militarySituationInfo.setStatus((short) 0);
				militarySituationInfo.setActionStatus((short) 0);
				militarySituationInfo.setMarchWarn((short) 0);
				data.clear();
				data.add(militarySituationInfo);
			}
	    	// The trailing else-if binds to the inner if, so the list is emptied for
	    	// task.recruit.archer only when it is non-empty, starts with a GeneralRecruitInfo, and
	    	// task.bar.recruit is not active.
	    	if (data.size() > 0 && data.get(0) instanceof GeneralRecruitInfo) if(ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")){
	    		GeneralRecruitInfo generalRecruitInfo = new GeneralRecruitInfo();
	    		generalRecruitInfo.setGeneralName("弓将");
	    		generalRecruitInfo.setSoldierType((short) 2);
	    		generalRecruitInfo.setBreakout(80);
	    		generalRecruitInfo.setCapacity(80);
	    		generalRecruitInfo.setDefence(80);
	    		generalRecruitInfo.setGrow(60);
	    		generalRecruitInfo.setPower(80);
	    		generalRecruitInfo.setIntellect(80);
	    		generalRecruitInfo.setGeneralFaceId((short) 104);
	    		generalRecruitInfo.setListId(0);
	    		
	    		data.clear();
	    		data.add(generalRecruitInfo);
	    	} else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")){
	    		data.clear();
			}
	    	
	    	// 科技升级任务时将第6项科技移到首位
	    	if (data.size() > 5 && data.get(5) instanceof ScienceInfo) if(ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")){
	    		ScienceInfo scienceInfo= (ScienceInfo)data.get(5);
	    		data.remove(5);
	    		data.add(0, scienceInfo);
			}
	    	
	    	// noData reflects the list after the overrides above, so a forced single entry counts
	    	// as data.
	    	if(data == null || data.size() == 0)
	    		noData = true;
	    	else 
	    		noData = false;
	    }
	    
	    public int getPage(){
	    	return mPage;
	    }
	    
	    /**
	     * Notifies observers at once; the sale adapters call it from reloadMessage before
	     * changeEmptyStatus has adjusted data.
	     */
	    public void setPage(int page){
	    	this.mPage = page;
	    	notifyDataSetChanged();
	    	
	    }
}
