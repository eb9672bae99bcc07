/*
 * Checks that packed resources resolve under Robolectric once GameHost.enterGame() has brought up
 * the game screen. It looks up a string by its R id, reads one row of a string array through
 * StaticStringReader, and maps icon code 1 to its drawable.
 */
package net.garvalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import net.garvalix.activities.FakeGameArea;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.StaticStringReader;

/** The packed resources answer the given R numbers: a string, an array row, an icon of icon_map.txt. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void stringArrayRowAndIconResolve() throws Exception {
		FakeGameArea screen = GameHost.enterGame();
		assertEquals("农场", screen.getString(R.string.nongchang));
		Object row = new StaticStringReader(screen, R.array.nongchang_info_array).read(2);
		// The row object's private items field is read by reflection so that all six columns of
		// row 2 are compared at once, in order.
		assertArrayEquals(new String[] { "2", "大厅2级", "29", "72", "8", "50" }, (String[]) ReflectionHelpers.getField(row, "items"));
		int icon = screen.getIconDrawableByCode(1);
		assertEquals(R.drawable.mqin, icon);
		// Beyond the id matching, the drawable must also load from the resources, so the packed
		// file behind that id is present.
		assertNotNull(screen.getResources().getDrawable(icon));
	}
}
