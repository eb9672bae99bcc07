/*
 * Draws the world map as a bitmap of semi-transparent coloured city squares, with a flag or marker
 * on some cities, and lets the user pick a map position. City positions are read from the
 * world.txt asset and normalized to fractions of the map. ModelCityMap then supplies each city's
 * country and size. drawMiniMap allocates the bitmap and paints it on a background thread; onDraw
 * calls it on every frame, which rebuilds the bitmap after destroyMinimap has cleared it. In clip
 * mode the view shows a window of the bitmap centred on the cursor. Otherwise it shows the whole
 * bitmap with a rectangle for the screen-sized area, and dragging moves the cursor, which is
 * reported to FakeGameArea when the finger lifts.
 */
package net.garvalix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.garvalix.common.country.po.CityInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.garvalix.activities.FakeGameArea;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.LogUtil;
import net.garvalix.sg.world.ModelCityMap;

public class MiniMap extends View {
	/**
	 * Guarded by synchronizing on the bitmap object itself, so destroyMinimap cannot recycle it
	 * while the drawing thread is in a locked section.
	 */
	Bitmap mini;
	boolean clip = true;// 是否只有街头窗口大小的部分区域
	boolean full = false;// 是否显示出全地图
	/**
	 * Cursor position as fractions of the map, 0 to 1 on each axis; 0.5 is the centre.
	 */
	float cursorX = 0.5f, cursorY = 0.5f;
	/**
	 * Fraction of the full map covered by one screen, used as the size of the rectangle marking
	 * the visible area.
	 */
	float displayWidth = 0, displayHeight = 0;
	/**
	 * Bitmap size in pixels; first set here from the screen size and overwritten in drawMiniMap
	 * when the bitmap is built.
	 */
	int width, height;
	final float MAP_WIDTH = 8800;
	final float MAP_HEIGHT = 4320;

	public MiniMap(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBackgroundColor(0x00000000);
		WindowManager dm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metr = new DisplayMetrics();
		Display disp = dm.getDefaultDisplay();
		disp.getMetrics(metr);

		int ww = metr.widthPixels;
		int hh = metr.heightPixels;
		// Uses the longer side for width and the shorter for height, whatever the orientation;
		// e.g. 1080x1920 gives width 1280 and height 720.
		width = Math.max(ww, hh) * 2 / 3;
		height = Math.min(ww, hh) * 2 / 3;

		// Screen size in density-scaled units over the map size; e.g. 1920 px at density 2 gives
		// 3840 / 8800 ≈ 0.436 of the map width.
		displayWidth = metr.widthPixels * metr.density / MAP_WIDTH;
		displayHeight = metr.heightPixels * metr.density / MAP_HEIGHT;

		setBackgroundColor(0x00000000);
		drawMiniMap();
		pRect.setStyle(Paint.Style.STROKE);
	}

	public MiniMap(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MiniMap(Context context) {
		this(context, null);
	}

	/**
	 * The constructor chain has already started building the bitmap by the time clip is set; clip
	 * only changes drawing and touch handling, so setting it afterwards is enough.
	 */
	public MiniMap(Context context, boolean clip) {// 外部调用，指定是否有裁剪
		this(context, null);
		this.clip = clip;
	}

	/**
	 * postInvalidate allows this to be called from any thread.
	 */
	public void setClip(boolean c) {
		this.clip = c;
		postInvalidate();
	}

	/**
	 * x and y are fractions of the map; color is the ARGB fill taken from CITY_COLORS; size is the
	 * city's size id; countryId indexes both colour and flag tables.
	 */
	static class City {
		public float x, y;
		public int color;
		int size;
		int countryId;
	}

	/**
	 * Indexed by country id, 1 to 14; index 0 stays 0, fully transparent. An id of 15 or more
	 * throws inside getCities, which then returns null.
	 */
	static int[] CITY_COLORS = new int[15];
	static {
		CITY_COLORS[1] = 0x78A01C9C;
		CITY_COLORS[2] = 0x78BC7E00;
		CITY_COLORS[3] = 0x785DAD00;
		CITY_COLORS[4] = 0x78007096;
		CITY_COLORS[5] = 0x78331977;
		CITY_COLORS[6] = 0x781C1F2D;
		CITY_COLORS[7] = 0x78151214;
		CITY_COLORS[8] = 0x784A4A4A;
		CITY_COLORS[9] = 0x780A1522;
		CITY_COLORS[10] = 0x78590219;
		CITY_COLORS[11] = 0x785A3901;
		CITY_COLORS[12] = 0x78353C00;
		CITY_COLORS[13] = 0x78212338;
		CITY_COLORS[14] = 0x78003C39;
	}

	/**
	 * Returns null on any exception, such as a missing asset, a short or non-numeric line, a
	 * CityInfo id absent from world.txt (null city, then NullPointerException) or an out-of-range
	 * country id.
	 */
	private SparseArray<City> getCities() {
		SparseArray<City> list = new SparseArray<City>();
		try {
			InputStream stream = getContext().getAssets().open("world.txt");
			BufferedReader br = new BufferedReader(new InputStreamReader(stream));
			// The first line is a header and is discarded.
			String str = br.readLine();// 跳过第一行

			while (true) {
				str = br.readLine();
				if (str == null)
					break;
				String[] tokens = str.split("\t");
				City city = new City();
				int id;

				id = Integer.parseInt(tokens[0]);
				// Column in token 2 over 160 and one-based row in token 1 over 47 give map
				// fractions; e.g. column 80, row 24 gives x 0.5 and y 23/47 ≈ 0.489.
				city.x = (float) (Integer.parseInt(tokens[2]) / 160.0);
				city.y = (float) ((Integer.parseInt(tokens[1]) - 1) / 47.0);
				list.put(id, city);
			}

			for (CityInfo info : ModelCityMap.getInstance().getCityInfoList()) {
				City city = list.get(info.getId());
				city.color = CITY_COLORS[info.getCountryId()];
				city.size = info.getSizeId();
				city.countryId = info.getCountryId();
			}
		} catch (Exception e) {
			// Clears the bitmap on failure so a later drawMiniMap call will attempt the build
			// again.
			mini = null;
			list = null;
		}
		return list;
	}

	/**
	 * Locking on the bitmap waits for the drawing thread to leave its current locked section; the
	 * thread checks isRecycled after each lock and stops. Clearing the field makes the next
	 * drawMiniMap or onDraw rebuild the bitmap.
	 */
	public void destroyMinimap() {
		if (mini != null) {
			synchronized (mini) {
				mini.recycle();
			}
		}
		mini = null;
	}

	/**
	 * Returns at once when a bitmap exists, so calling it from every onDraw costs almost nothing.
	 * A null or empty city list is logged and leaves the bitmap null, so the build is tried again
	 * on the next draw.
	 */
	public void drawMiniMap() {
		if (mini != null) {
			return;
		}
		final SparseArray<City> cityList;
		try {
			cityList = getCities();
		} catch (Exception e) {
			LogUtil.log("小地图", "城池的国家归属没有加载？？？");
			return;
		}
		if (cityList != null && cityList.size() != 0) {

			WindowManager dm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metr = new DisplayMetrics();
			Display disp = dm.getDefaultDisplay();
			disp.getMetrics(metr);
			int padding = getResources().getDimensionPixelSize(R.dimen.minimap_padding);// 调节小地图大小的变量
			// Two thirds of each screen side minus the padding, then swapped so width is the
			// longer side; e.g. 1920x1080 with padding 20 gives 1260x700.
			width = (metr.widthPixels * 2 / 3) - padding;
			height = (metr.heightPixels * 2 / 3) - padding;
			int w = Math.max(width, height);
			int h = Math.min(width, height);
			width = w;
			height = h;

			mini = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(mini);
			final Bitmap target = mini;
			canvas.drawColor(0x00000000);
			final Paint p = new Paint();
			p.setColor(0xffffffff);
			// SRC_OVER blends each semi-transparent square over what is already drawn, so
			// overlapping squares darken.
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

			// Drawing runs on a background thread while onDraw may already show the bitmap, so
			// cities appear gradually; a redraw is requested when this finishes.
			new Thread(new Runnable() {

				@Override
				public void run() {
					int i;
					// All squares are drawn under one lock; each is width/22 by height/22 with its
					// top-left at the city point, e.g. x 0.5 on a 1260 px bitmap starts at 630 and
					// is about 57 px wide.
					synchronized (target) {
					if (target.isRecycled())
						return;
					for (i = 0; i < cityList.size(); i++) {
						City c = cityList.valueAt(i);
						p.setColor(c.color);
						canvas.drawRect(c.x * width, c.y * height, c.x * width + width / 22.0f, c.y * height
								+ height / 22.0f, p);
					}
					}

					// The second pass locks once per city, so destroyMinimap can step in between
					// cities instead of waiting for every marker to decode.
					p.setColor(0xffffffff);
					for (i = 0; i < cityList.size(); i++) {
						City c = cityList.valueAt(i);
						synchronized (target) {
						if (target.isRecycled())
							return;

						// Size 0 draws the country's flag with its top-left at the city point;
						// size 5 draws one fixed marker centred on the point by offsetting half
						// its width and height; other sizes keep only the square.
						if (c.size == 0) {
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(), FLAG_COUNTRY[c.countryId]);
							if (bitmap != null) {
								canvas.drawBitmap(bitmap, c.x * width, c.y * height, p);
							}
						} else if (c.size == 5) {
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jiangqi);
							if (bitmap != null) {
								int w = bitmap.getWidth() / 2;
								int h = bitmap.getHeight() / 2;
								canvas.drawBitmap(bitmap, c.x * width - w, c.y * height - h, p);
							}
						}
						}
					}
					// Requests a redraw once both passes finish so the completed bitmap is shown.
					postInvalidate();
				}
			}).start();
		} else {
			LogUtil.log("小地图", "城池的国家归属为空？？？");
			return;
		}
	}

	/**
	 * Takes fractions of the map, not pixels; postInvalidate allows calls from any thread.
	 */
	public void cursorOn(float x, float y) {
		cursorX = x;
		cursorY = y;
		postInvalidate();
	}

	public boolean getClip() {
		return clip;
	}

	/**
	 * In clip mode touches go to the default View handling. In full mode the touch is clamped so
	 * the whole visible-area rectangle stays inside the view, then stored as the cursor. Returning
	 * true keeps move and up events coming.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		boolean rtn;
		if (clip)
			rtn = super.onTouchEvent(event);
		else {
			float x = event.getX();
			float y = event.getY();
			// Half the rectangle's size in view pixels; e.g. view width 1260 and displayWidth
			// 0.436 give about 275, so a touch at x 100 is moved to 275 and cursorX becomes about
			// 0.218.
			float w = displayWidth * getWidth() / 2;
			float h = displayHeight * getHeight() / 2;
			if (x - w < 0)
				x = w;
			if (x + w > getWidth())
				x = getWidth() - w;
			if (y - h < 0)
				y = h;
			if (y + h > getHeight())
				y = getHeight() - h;
			cursorX = x / getWidth();
			cursorY = y / getHeight();
			postInvalidate();
			// The new position is sent only on release, not on every move.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				FakeGameArea.getInstance().sendMoveMap(cursorX, cursorY);
			}
			rtn = true;
		}
		return rtn;
	}

	/**
	 * Set to stroke style in the constructor so the cursor rectangle is drawn as an outline.
	 */
	Paint pRect = new Paint();
	Rect rect = new Rect();
	Rect dest = new Rect();
	/**
	 * Indexed by country id like CITY_COLORS, with the same 15 entries; entries 0 and 1 point to
	 * the same drawable.
	 */
	static int FLAG_COUNTRY[] = { R.drawable.mqin, R.drawable.mqin, R.drawable.mzhao, R.drawable.mqi,
			R.drawable.myan, R.drawable.mchu, R.drawable.mwei, R.drawable.new_country_27, R.drawable.new_country_21,
			R.drawable.new_country_25, R.drawable.new_country_22, R.drawable.new_country_23, R.drawable.new_country_24,
			R.drawable.new_country_28, R.drawable.new_country_26 };

	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0x00000000);
		drawMiniMap();
		if (clip) {
			if (mini != null) {
				int w = getWidth();
				int h = getHeight();
				// Source window the size of the view, centred on the cursor in bitmap pixels and
				// clamped to the bitmap; e.g. bitmap width 1260, cursorX 0.5 and view width 400
				// give x 430. Source and destination are the same size, so there is no scaling.
				int x = (int) (width * cursorX - w / 2);
				int y = (int) (height * cursorY - h / 2);
				if (x < 0)
					x = 0;
				if (y < 0)
					y = 0;
				if (x + w > width)
					x = width - w;
				if (y + h > height)
					y = height - h;

				rect.set(x, y, x + w, y + h);
				dest.set(0, 0, w, h);
				canvas.drawBitmap(mini, rect, dest, null);
			}
		} else {
			if (mini != null) {
				// The full bitmap is drawn unscaled at the origin; the outline then marks the
				// screen-sized area centred on the cursor, in view pixels.
				canvas.drawBitmap(mini, 0, 0, pRect);
				pRect.setColor(0xffffffff);
				float x = cursorX * getWidth() - displayWidth * getWidth() / 2;
				float y = cursorY * getHeight() - displayHeight * getHeight() / 2;
				canvas.drawRect(x, y, x + displayWidth * getWidth(), y + displayHeight * getHeight(), pRect);
			}
		}

	}
}
