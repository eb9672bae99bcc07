/*
 * Enters the game once and checks that the start chain creates a new lord: positive liege id,
 * manor equal to base, the LoginInitMessageReq fields, and a shown main screen.
 */
package net.garvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garvalix.common.vo.LoginInitMessageReq;

import net.garvalix.activities.FakeGameArea;
import net.garvalix.rt.RtUserData;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

	@Test
	public void startReachesTheMainScreenWithANewLord() throws Exception {
		FakeGameArea area = GameHost.enterGame();
		assertTrue(RtUserData.getLiegeId() > 0);
		assertEquals(RtUserData.getManorId(), RtUserData.getBaseId());
		LoginInitMessageReq created = null;
		// Keeps the last LoginInitMessageReq the test server received; if none arrived, created
		// stays null and the name check below fails with a NullPointerException rather than an
		// assertion.
		for (Object msg : GameHost.server.received) {
			if (msg instanceof LoginInitMessageReq) {
				created = (LoginInitMessageReq) msg;
			}
		}
		assertEquals("测试君主", created.getLiegeName());
		assertEquals(Integer.valueOf(1), created.getCountryId());
		assertTrue(area.findViewById(android.R.id.content).isShown());
	}
}
