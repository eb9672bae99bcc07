/*
 * Chat dialog variant titled as customer-service mail, requesting history with mail type 2 instead
 * of 3.
 */
package net.garvalix.activities;

public class DialogActivityChatKefu extends DialogActivityChat {
	@Override
	protected void addContentView() {
		super.addContentView();
		this.getTitleView().setText("客服邮件");
	}

	@Override
	protected short getMailType() {
		return 2;
	}

}
