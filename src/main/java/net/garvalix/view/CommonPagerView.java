/*
 * Pager bar that shows "current/total" with previous and next buttons, a tappable page number and
 * a cancel button. Previous and next move one page within 1..totalPage, show a toast at either end
 * and otherwise tell the PageChangeListener. Tapping the number, when there is more than one page,
 * opens a full-screen dialog where a typed page can be chosen. The cancel button is forwarded to
 * the listener set by setOnCancelListener.
 */
package net.garvalix.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.garvalix.dangle.R;

public class CommonPagerView extends FrameLayout implements View.OnClickListener{

	private TextView pageNum;
	private int currentPage = 1;
	private int totalPage = 1;
	private PageChangeListener pageListener = null;
	private View v;
	private Dialog editPageDialog;
	private OnClickListener mFinishListener;
	
	public interface PageChangeListener{
		 void onPageChange(int pageIndex);
	}
	
	public CommonPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 v = View.inflate(context, R.layout.common_pager, null);
		 super.addView(v, new FrameLayout.LayoutParams(
				 FrameLayout.LayoutParams.FILL_PARENT, 
				 FrameLayout.LayoutParams.WRAP_CONTENT));
		 // setupViews must run before setCurrentPage, which writes into the pageNum view that
		 // setupViews finds.
		 setupViews();
		 setCurrentPage(currentPage);
		 setupEditDialog();
	}
	
	public void setOnCancelListener(OnClickListener finishListener) {
		mFinishListener = finishListener;
	}
	
	private void setupEditDialog() {
		editPageDialog = new Dialog(getContext(),
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		editPageDialog.setContentView(R.layout.common_input_pagenum);
		final DelayButton btnCancel = (DelayButton) editPageDialog.findViewById(R.id.cancel);
		final DelayButton sure = (DelayButton) editPageDialog.findViewById(R.id.ok);
		final EditText editText = (EditText) editPageDialog.findViewById(R.id.page_range);
		// This hint uses the total at construction time; onClick sets it again before each show so
		// it matches the current total.
		editText.setHint("请输入1～" + getTotalPage() + "的数字");
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				editPageDialog.dismiss();
			}
		});
		sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				String value = editText.getText().toString();
				try {
					int num = Integer.parseInt(value);
					// A number from 1 to the total is accepted. With total 5, entering 6 or 0
					// shows a range toast, and non-numeric input is caught as a format error.
					if (num > 0 && num <= getTotalPage()) {
						// The page only changes when a listener is set. Without one the dialog
						// still closes, but the pager stays where it was.
						if (pageListener != null) {
							currentPage = num;
							updatePageNum();
							pageListener.onPageChange(num);
						}
						editPageDialog.dismiss();
					} else {
						Toast.makeText(getContext(), "请输入1～" + getTotalPage(),
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(getContext(), "格式有误",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	public CommonPagerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public CommonPagerView(Context context) {
		this(context, null, 0);
	}

	private void setupViews(){
		DelayButton pageUp = (DelayButton) v.findViewById(R.id.pageup);
		DelayButton pageDown = (DelayButton) v.findViewById(R.id.pagedown);
		pageNum = (TextView) v.findViewById(R.id.pagenum);
		pageNum.setOnClickListener(this);
		pageUp.setOnClickListener(this);
		pageDown.setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}
	
	/**
	 * Neither setter checks the range or notifies the listener; each only updates the stored value
	 * and the label.
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		updatePageNum();
	}
	
	public int getCurrentPage() {
		return currentPage;
	}
	
	public int getTotalPage() {
		return totalPage;
	}
	
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
		updatePageNum();
	}
	
	public void setPageListener(PageChangeListener pageListener) {
		this.pageListener = pageListener;
	}
	
	private void updatePageNum(){
		pageNum.setText(currentPage + "/" + totalPage);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pagedown) {
			pageDown();
		} else if (v.getId() == R.id.pageup) {
			pageUp();
		} else if (v.getId() == R.id.pagenum) {
			if (getTotalPage() > 1) {
				EditText editText = (EditText) editPageDialog.findViewById(R.id.page_range);
				editText.setHint("请输入1～" + getTotalPage() + "的数字");
				editPageDialog.show();	
			}
		} else if (v.getId() == R.id.cancel) {
			if (mFinishListener != null) {
				mFinishListener.onClick(v);
			}
		}
	}
	
	private void pageUp(){
		if(currentPage <= 1){
			currentPage = 1;
			Toast.makeText(getContext(), "已经是第一页", Toast.LENGTH_SHORT).show();
		}else{			
			// Moving back from page 3 of 5 gives 2, the listener hears 2 and the label reads
			// "2/5".
			currentPage--;	
			if (pageListener !=null) {
				pageListener.onPageChange(currentPage);
			}
		}
		pageNum.setText(currentPage + "/" + totalPage);
	}
	
	private void pageDown(){
		// At or past the last page, the current page is pinned to the total and a toast is shown;
		// no listener call happens.
		if(currentPage >= totalPage){
			currentPage = totalPage;			
			Toast.makeText(getContext(), "已经是最后一页", Toast.LENGTH_SHORT).show();
		}else{						
			currentPage++;
			if (pageListener!=null) {
				pageListener.onPageChange(currentPage);
			}
		}
		pageNum.setText(currentPage + "/" + totalPage);
	}

}
