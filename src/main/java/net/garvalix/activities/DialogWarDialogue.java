/*
 * Plays a short scripted exchange one line per tap and returns RESULT_OK once the last tap is
 * used. The dialogue type comes from the intent. onCreate sets num, the number of taps left before
 * closing, and initData fills strings and shows the first line. Each touch release lowers num and
 * then either finishes or swaps the visible text box, line and portrait for that type.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelLiege;

/**
 * 对话框
 * 
 */
public class DialogWarDialogue extends DialogActivityBase {

	@Override
	protected void addContentView() {
		mType = getIntent().getIntExtra("type", 0);
		tvOne = (TextView) findViewById(R.id.textview1);
		tvTwo = (TextView) findViewById(R.id.textview2);
		ivOne = (ImageView) findViewById(R.id.imageView1);
		ivTwo = (ImageView) findViewById(R.id.imageView2);
	}

	TextView tvOne,tvTwo;
	ImageView ivOne,ivTwo;
	private int mType = 0;
	private int num = 0;

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_war_dialogue;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here without reaching the base handler, so only taps close this dialog.
		boolean canClose = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.d("test", "测试 监听 返回键");
			canClose = true;
		} else{
			canClose = super.onKeyDown(keyCode, event);
		}
		return canClose;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// num counts taps: a type with two lines closes on the second tap, and a type with three
		// lines closes on the third.
		if (mType == 1) {
			num = 2;
			initData(mType);
		} else if (mType == 2) {
			num = 3;
			initData(mType);
		}else if (mType == 3) {
			num = 3;
			initData(mType);
		}else if (mType == 4) {
			// Type 4 sets a tap count but initData adds no lines for it, so no text or images are
			// set and two taps close it.
			num = 2;
			initData(mType);
		}
	}

	private List<String> strings = new ArrayList<String>();
	private void initData(int type) {
		Log.d("test","对白新对话框，type="+type);
		String liegeName = ModelLiege.getInstance().getLiegeName();
		if (type == 1) {
			strings.add("匈奴军：韩国老说什么都是他们的，所以我们把韩国灭亡了。你们就不要负隅顽抗了，放弃抵抗吧！哈哈哈...");
			strings.add(liegeName
					+ "：什么？韩国居然就这样被灭了？太不给力了，即便如此，我们六国一样能将你们虐的落荒而逃。我们六国绝不容许尔等蛮夷践踏中原！");
		}else if (type == 2) {
			strings.add("匈奴军：你们不要垂死挣扎了，准备城破国灭吧！");
			strings.add("屠·白起：蛮夷小贼休得猖狂，有我神将大军在，看何人能灭我六国？");
			strings.add("匈奴军：不好！快消灭这些神将！");
		}else if (type == 3) {
			strings.add("匈奴军：速速撤退，你们不用得意，匈奴王是不会放过你们的。");
			strings.add("屠·白起：我方大军正要乘胜追击消灭匈奴王，请将军召集兵马清剿匈奴溃兵。");
			strings.add(liegeName+"：自当如此。");
		}
		// Any type other than 1 to 3 adds no lines, so the views keep their layout content.
		if (strings.isEmpty()) {
			return;
		}
		tvOne.setText(strings.get(0));
		tvTwo.setVisibility(View.INVISIBLE);
		// The first line always shows in tvOne beside the sz_08 drawable, with the icon for the
		// liege face id in the second portrait.
		ivOne.setImageResource(R.drawable.sz_08);
		ivTwo.setImageResource(getIconDrawableByCode(ModelLiege.getInstance().getLiegeFaceId().shortValue()));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			num--;
			if (num <= 0 ) {
				setResult(RESULT_OK, getIntent());
				finish();
			}else {
				if (mType == 1) {
					tvTwo.setVisibility(View.VISIBLE);
					tvTwo.setText(strings.get(1));
					tvOne.setVisibility(View.INVISIBLE);
				}else if (mType == 2) {
					if (num==2) {
						ivTwo.setImageResource(R.drawable.tx_01_bq);
						tvTwo.setVisibility(View.VISIBLE);
						tvTwo.setText(strings.get(1));
						tvOne.setVisibility(View.INVISIBLE);
					}else {
						tvOne.setVisibility(View.VISIBLE);
						tvOne.setText(strings.get(2));
						tvTwo.setVisibility(View.INVISIBLE);
					}
				}else if (mType == 3) {
					if (num==2) {
						ivTwo.setImageResource(R.drawable.tx_01_bq);
						tvTwo.setVisibility(View.VISIBLE);
						tvTwo.setText(strings.get(1));
						tvOne.setVisibility(View.INVISIBLE);
					}else {
						// Type 3's last line restores the liege face icon, since the previous tap
						// replaced it with tx_01_bq.
						ivTwo.setImageResource(getIconDrawableByCode(ModelLiege
								.getInstance().getLiegeFaceId().shortValue()));
						tvTwo.setVisibility(View.VISIBLE);
						tvTwo.setText(strings.get(2));
						tvOne.setVisibility(View.INVISIBLE);
					}
				}
			}
			break;
		}
		// Every touch is reported as handled, including ACTION_DOWN and other actions that change
		// nothing.
		return true;
	}
}
