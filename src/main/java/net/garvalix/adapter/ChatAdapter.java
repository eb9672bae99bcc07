/*
 * Renders a chat list in which each message becomes a newly inflated row. Messages sent by anyone
 * other than the current liege use the left layout, and the user's own messages use the right
 * layout. Each row consumes its touch events and shows the sender, the text and the send time. A
 * row slides in only the first time its item is drawn, and the item's loaded flag records that
 * this has happened.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.po.ChatItem;

public class ChatAdapter extends BaseAdapter{
    List<ChatItem> mData;
    Context mContext;
    OnSendListener mListener;
    /**
     * Returns true for every event, so the row itself consumes any touch on it.
     */
    private View.OnTouchListener nullOnTouch = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };
    public ChatAdapter(Context context, List<ChatItem> data, OnSendListener listener) {
        this.mContext=context;
        this.mData = data;
        this.mListener = listener;
        setupInputView();
    }
    
    private void setupInputView() {
    	
    }
    public int getCount() {
        return this.mData.size();
    }
    public Object getItem(int position) {
        return this.mData.get(position);
    }
    public long getItemId(int position) {
        return position;
    }
	public List<ChatItem> getData() {
		return mData;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
        ChatItem item = this.mData.get(position);
        Animation ani=null;
        View v=null;
        // The slide direction matches the side: true makes the animation enter from the left for
        // others' messages, and false makes it enter from the right for one's own.
        if (item.getFromUser()!=RtUserData.getLiegeId()) {
        	ani=AnimationUtils.makeInAnimation(mContext, true);
        	v = View.inflate(mContext, R.layout.chat_left, null);
		}else {
			ani=AnimationUtils.makeInAnimation(mContext, false);
			v = View.inflate(mContext, R.layout.chat_right, null);
		}
        
        v.setOnTouchListener(this.nullOnTouch);
        TextView text = (TextView) v.findViewById(R.id.text);
        TextView time = (TextView) v.findViewById(R.id.time);
        TextView user = (TextView) v.findViewById(R.id.user);
		text.setText(item.getMessage());
		if (item.isDisplayDate()) {
			time.setVisibility(View.VISIBLE);
		}else {
			time.setVisibility(View.GONE);
		}
		// The time text is filled even when the view is GONE, so only isDisplayDate decides
		// whether the time shows.
		time.setText(item.getSendAt());
		user.setText(item.getFromUserName());
		// The loaded flag is set after the animation starts, so a later getView for the same item,
		// such as after scrolling back, draws the row without sliding again.
		if (!item.isLoaded()) {
			ani.setDuration(800);
			v.startAnimation(ani);
			item.setLoaded(true);
		}
		return v;
	}
	
	
	

	public interface OnSendListener {
		public void onSend(String text);
	}
}
